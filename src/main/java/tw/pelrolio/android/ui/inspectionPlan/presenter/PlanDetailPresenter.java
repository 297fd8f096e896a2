/*
 * Contract for a presenter that loads a plan from an Intent, shows its summary and hands the plan
 * out.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

public interface PlanDetailPresenter {
    void initFromIntent(Intent intent);
    void showPlanInfo();
    InspectionPlanBean getPlan();
}
