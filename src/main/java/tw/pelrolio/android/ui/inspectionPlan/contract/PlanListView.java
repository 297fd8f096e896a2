package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Inspection plan list screen: the plans waiting to be done, each opening its detail.
 */
public interface PlanListView extends BaseView {
    void initActionBar();

    void initRecyclerView();

    void setRlNoContentVisible(int visibility);

    void setInspectionPlanList(List<InspectionPlanBean> list);

    void toInspectionPlanDetail(String planId);
}
