package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * 设备处理列表
 */
public interface DealListView {
    void initActionBar();
    //初始化RecyclerView
    void initRecyclerView();

    //初始化下拉刷新
    void initMaterialRefresh();

    void initTab();

    /**
     * The list must not be null. An empty list is passed instead.
     */
    void setReportList(@NonNull List<ReportDealBean> list, int cur, int count);

    void exit();

    /**
     * The page position and page count appear twice, as curPage and tooCurPage and as
     * tooPageCount.
     */
    void getReportDealList(String status, int curPage, int requestTAG, int tooCurPage, int tooPageCount);

    void setNoContentVisible(int visible);

    /**
     * The list must not be null, and the page count comes with each appended page.
     */
    void addReportList(@NonNull List<ReportDealBean> list, int pageCount);

    void setCanLoadMore(boolean isClickable);

    void onArrive(String id, String status);

    void onReceiving(String id, String status);

    /**
     * Unlike onArrive and onReceiving, this takes only a status and no id.
     */
    void onJHOralReceiving(String status);

    void setCanAbandon(boolean isEable);

    void showMsg(String msg);

    void showWrittenDialog(ReportDealBean ReportDealBean, int position);

    void showDelDialog(ReportDealBean ReportDealBean);

    void showCallDialog(String phone);

    void toAreaIncidentDetailActivity(String o, ReportDealBean ReportDealBean, boolean isOralReceiving);

    void toReportDealDetailActivity(String dealStatus, ReportDealBean ReportDealBean, boolean isOralReceiving);

    void toReportDelActivity(String o, String id);

    void toReportFollowActivity(String o, String reportCode, boolean isOralReceiving);

    void toReportCompleteActivity(String o, String id);
}
