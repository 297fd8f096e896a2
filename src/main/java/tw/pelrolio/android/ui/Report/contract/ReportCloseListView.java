package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportCloseListView {
    /**
     * Only commId is a String. The page index, page size and close type ints follow in that order.
     */
    void getReportCloseList(String commId, int pageIndex, int pageSize, int closeType);

    void setList(List<ReportCloseBean> closes);

    void addList(List<ReportCloseBean> closes);

    void setRlNoContentVisible(int visibility);

    void initRecyclerView();

    void setCanLoadMore(boolean canLoadMore);

    void showCallDialog(String phone);

    void initMaterialRefresh();

    /**
     * canClose comes before the boolean isAll, and canFollow comes last.
     */
    void toReportCloseDetailActivity(String commId, String incidentId, int canClose, boolean isAll, int canFollow);

    void showMsg(String msg);

    void exit();

    void initTabLayout();

    void initActionBar();
}
