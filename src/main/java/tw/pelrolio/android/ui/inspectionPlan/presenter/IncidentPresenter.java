package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface IncidentPresenter {
    void init();
    void setPoint(InspectionPlanPointBean point);
    void showIncident(InspectionPlanIncidentBean incident);
    void setIncidentNumber(String number);
    void submit();
}
