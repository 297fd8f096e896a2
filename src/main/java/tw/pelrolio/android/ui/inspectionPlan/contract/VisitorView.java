package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Scan history (visitors) of one inspection point, paged from the server.
 */
public interface VisitorView extends BaseView {
    void showLoading();

    void hideLoading();

    void setSelectionCount(int delay);

    void submitVisitor(String pointId, int pageIndex, int pageSize);

    void setVisitorCount(int visibility);

    void setVisitorList(List<PlanVisitorBean> list);

    void addVisitorList(List<PlanVisitorBean> list);
}
