package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Incidents reported at one inspection point.
 */
public interface IncidentView extends BaseView {
    void showLoading();

    void hideLoading();

    void setLoadingState(int delay);

    void setIncidentList(List<InspectionPlanIncidentBean> list);

    void showRectifyDetail(String eventId, String address, String paths, String standardId);

    void showRectifyResult(String checkId, String itemName);

    void refreshList();
}
