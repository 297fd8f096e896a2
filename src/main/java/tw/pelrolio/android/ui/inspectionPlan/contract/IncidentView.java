/*
 * Callbacks that drive the incident screen: setting up its list and listeners, filling it, and
 * opening the report screen with region and plan values.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Incidents reported at one inspection point.
 */
public interface IncidentView extends BaseView {
    void initRecyclerView();

    void initListener();

    void delayExit(int delay);

    void setIncidentList(List<InspectionPlanIncidentBean> list);

    void toReportView(String regionalId, String regionalPlace, String planFile, String planContent);

    /**
     * Receives the standard ids and names as two separate strings, in the same single-string form
     * InspectionPlanApi.getStandardInfo takes.
     */
    void loadStandardInfo(String standardIds, String standardNames);

    void showTooManyUnqualified();
}
