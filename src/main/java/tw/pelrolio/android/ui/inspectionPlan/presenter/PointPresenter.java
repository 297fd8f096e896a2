/*
 * Contract for a presenter that loads a point from an Intent, checks it before confirmation and
 * completes it.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointPresenter {
    void initFromIntent( Intent intent);
    void verifyPoint();
    InspectionPlanPointBean getPoint();
    void validateAndConfirm();
    void completePoint();
}
