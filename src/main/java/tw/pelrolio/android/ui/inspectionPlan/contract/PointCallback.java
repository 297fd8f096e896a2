package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

/**
 * Route tab of a plan: receives the plan's points in route order.
 */
public interface PointCallback {
    void clearList();

    void setPointList(List<InspectionPlanPointBean> points);

    void addPointList(List<InspectionPlanPointBean> points);
}
