/*
 * Contract for a presenter that takes a plan, then lists its points or submits it.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface PlanPresenter {
    void setPlan( InspectionPlanBean bean);
    void loadPointList();
    void submitPlan();
}
