package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Track screen: the points of one plan, each opening its inspection object screen.
 */
public interface PlanObjectView extends BaseView {
    void initActionBar();

    void initTabLayoutBar();

    void initRecyclerView();

    void setList(List<InspectionPlanPointBean> pointList);

    void toInspectionObjectActivity(String taskId, String pointId);

    void delayExit(int delayMillis);
}
