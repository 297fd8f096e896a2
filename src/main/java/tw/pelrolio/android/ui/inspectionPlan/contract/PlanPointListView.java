package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Finished points tab of a plan, with the submit button.
 */
public interface PlanPointListView extends BaseView {
    void initListener();

    void initRecyclerView();

    void setPointList(List<InspectionPlanPointBean> beanList);

    void exit();
}
