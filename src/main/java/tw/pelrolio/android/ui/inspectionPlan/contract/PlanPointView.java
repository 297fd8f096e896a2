package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Unfinished points tab of a plan: scan, photo, incident and result of each point.
 */
public interface PlanPointView extends BaseView {
    void showLoading();

    void initListener();

    void setPointStatus(int delay);

    void setPointList(List<InspectionPlanPointBean> list);

    void setPointCount(int requestCode);

    void showPointDetail(String planId, String pointId);

    void setCheckedPosition(int requestCode);

    void setPointId(String imagePath);

    void submitPointResult(String planId, String planTitle, String pointIds, String pointNames);

    void refreshPoints();

    void showInputResult(String standardId, String standardName);

    void showEmptyPoints();

    void showPointInfo(InspectionPlanPointBean point);
}
