/*
 * Contract for a presenter that is given a point and its object standards, saves a normal or
 * abnormal result and reports whether the point was scanned.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface ObjectStandardPresenter {
    void init();
    void setPoint( InspectionPlanPointBean point);
    void setStandards( List<InspectionPlanObjectStandardBean> standards);
    void saveResult(boolean isNormal);
    boolean isScanned();
}
