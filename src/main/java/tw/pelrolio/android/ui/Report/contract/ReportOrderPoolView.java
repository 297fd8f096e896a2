/*
 * Contract for a paged order pool screen: a loader by user id and page, set and add receivers for
 * report lists, a call dialog, a confirm window for one report, and dispatch or rob navigation by
 * ids and int type.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportOrderPoolView {
    /**
     * Paging takes a page number and a page size, with the user id first.
     */
    void getOrderPoolList(String userId, int pageIndex, int pageSize);

    void exit();

    void initActionBar();

    void initRecyclerView();

    void addOrderPoolList(@NonNull List<ReportBean> reports);

    void setNoContentVisible(int visibility);

    void setOrderPoolList(@NonNull List<ReportBean> reports);

    void setLoadMore(boolean canLoadMore);

    void showMsg(String msg);

    void showCallDialog(String phoneNum);

    void showAskWindow(@NonNull ReportBean bean);

    void initMaterialRefresh();

    void toReportDispatchSingleActivity(String commId, String incidentId, int type);

    void toReportRobSingleActivity(String commId, String incidentId, int type);
}
