/*
 * Contract for a presenter that takes a point and pages through visitors arriving as JSON.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface PointSelectPresenter {
    void init();
    void setPoint( InspectionPlanPointBean point);
    void onVisitorsLoaded( String json);
    void loadNextPage();
}
