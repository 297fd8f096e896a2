/*
 * Callbacks for a point's paged scan history. requestVisitors asks for a page, and the first or
 * later results are set or appended.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Scan history (visitors) of one inspection point, paged from the server.
 */
public interface VisitorView extends BaseView {
    void initRecyclerView();

    void initListener();

    void delayExit(int delay);

    /**
     * Takes the same point id, page index and page size as InspectionPlanApi.getPointScanHistory.
     */
    void requestVisitors(String pointId, int pageIndex, int pageSize);

    void setNoContentVisible(int visibility);

    void setVisitorList(List<PlanVisitorBean> list);

    void addVisitorList(List<PlanVisitorBean> list);
}
