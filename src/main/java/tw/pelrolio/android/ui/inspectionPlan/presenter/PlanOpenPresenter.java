/*
 * Contract for a presenter that opens a given inspection plan.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface PlanOpenPresenter {
    void openPlan(InspectionPlanBean bean);
}
