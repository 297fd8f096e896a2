/*
 * Contract for a presenter that sets up and loads the plan list and opens one plan's detail.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface PlanListPresenter {
    void init();
    void loadPlanList();
    void openPlanDetail(InspectionPlanBean bean);
}
