package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportCloseListView {
    /**
     * Only type is a String. The page index, status and source ints follow in that order.
     */
    void getReportCloseList(String type, int currentPageIndex, int status, int source);

    void setList(List<ReportCloseBean> list);

    void addList(List<ReportCloseBean> list);

    void setRlNoContentVisible(int visibility);

    void initRecyclerView();

    void setCanLoadMore(boolean canLoadMore);

    void showCallDialog(String phone);

    void initMaterialRefresh();

    /**
     * power comes before the boolean flag, and isAllocation comes last.
     */
    void toReportCloseDetailActivity(String reportId, String tag_name, int power, boolean flag, int isAllocation);

    void showMsg(String msg);

    void exit();

    void initTabLayout();

    void initActionBar();
}
