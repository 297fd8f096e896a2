/*
 * Contract for a presenter that, given an inspection point, reports, saves and loads its incidents
 * or forwards a description for reporting.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface IncidentPresenter {
    void reportIncident();
    void setPoint(InspectionPlanPointBean point);
    void saveIncident(InspectionPlanIncidentBean incident);
    void toReport(String description);
    void loadIncidents();
}
