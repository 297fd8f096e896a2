/*
 * Lists what an incident handling list screen offers. It covers setup of the action bar, list,
 * pull refresh and tabs, and setters that fill the list and turn paging on or off. It also covers
 * item actions such as arrive and receive, and navigation to the detail, delete, follow and
 * complete screens. setReportList and addReportList both require a non-null list; only
 * setReportList also takes subStatus.
 */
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

    void setReportList(@NonNull List<ReportDealBean> dealBeanList, int dealMode, int subStatus);

    void exit();

    /**
     * Only commId is a String; state, pageIndex, pageSize and canDeal are ints.
     */
    void getReportDealList(String commId, int state, int pageIndex, int pageSize, int canDeal);

    void setNoContentVisible(int visibility);

    /**
     * The list must not be null.
     */
    void addReportList(@NonNull List<ReportDealBean> dealBeanList, int dealMode);

    void setCanLoadMore(boolean canLoadMore);

    void onArrive(String commId, String id);

    void onReceiving(String commId, String id);

    /**
     * Unlike onArrive and onReceiving, this takes only the incident id and no community id.
     */
    void onJHOralReceiving(String id);

    void setCanAbandon(boolean canAbandon);

    void showMsg(String msg);

    void toReportWrittenActivity(ReportDealBean dealBean, int type);

    void showDelDialog(ReportDealBean dealBean);

    void showCallDialog(String phone);

    /**
     * Takes the same three arguments as toReportDealDetailActivity.
     */
    void toAreaIncidentDetailActivity(String commId, ReportDealBean dealBean, boolean isAll);

    void toReportDealDetailActivity(String commId, ReportDealBean dealBean, boolean isAll);

    void toReportDelActivity(String commId, String incidentId);

    void toReportFollowActivity(String commId, String incidentId, boolean isOverDue);

    void toReportCompleteActivity(String commId, String incidentId);
}
