/*
 * Contract for a presenter that reads a point from an Intent, shows it and reacts to page changes
 * by position.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointPagePresenter {
    void initFromIntent(Intent intent);
    void showPoint( InspectionPlanPointBean bean);
    void init();
    void onPageSelected(int position);
}
