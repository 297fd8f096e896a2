/*
 * Contract for a rob list screen: two paged loaders, one per list, background color setters for
 * their tabs, and set and add receivers for reports.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportRobListView {

    /**
     * Both loaders take only a page number, with no page size.
     */
    void getRobSingleAllList(int page);

    void getRobSingleMyList(int page);

    void exit();

    void initActionBar();

    void setCanLoadMore(boolean canLoadMore);

    void addReportList(List<ReportBean> reports);

    void setNoContentVisible(int visibility);

    void initRecyclerView();

    void setAllBg(int color);

    void setMyBg(int color);

    void toRobSingleDetailActivity(ReportBean report);

    void showCallDialog(String phone);

    void setReportList(List<ReportBean> reports);

    void showMsg(String msg);

    void initMaterialRefresh();
}
