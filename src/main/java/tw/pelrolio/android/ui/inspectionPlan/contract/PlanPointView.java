/*
 * Callbacks for a plan's unfinished-points tab. They set up the list, then open the scan, camera,
 * photo editor, report and point screens, refresh or show the points, and warn when too many are
 * unqualified.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Unfinished points tab of a plan: scan, photo, incident and result of each point.
 */
public interface PlanPointView extends BaseView {
    void initRecyclerView();

    void initListener();

    void delayExit(int delay);

    void setPointList(List<InspectionPlanPointBean> list);

    void toScanView(int requestCode);

    /**
     * showPointDetail is given only the plan and point ids, while showPointInfo receives a whole
     * point bean the caller already holds.
     */
    void showPointDetail(String planId, String pointId);

    void toCameraView(int requestCode);

    void toPictureEditerView(String imagePath);

    void toReportView(String regionalId, String regionalPlace, String planFile, String planContent);

    void refreshPoints();

    void loadStandardInfo(String standardIds, String standardNames);

    void showTooManyUnqualified();

    void showPointInfo(InspectionPlanPointBean point);
}
