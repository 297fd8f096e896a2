package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportOrderPoolView {
    /**
     * Paging takes a page number and a page size, with the loading text first.
     */
    void getOrderPoolList(String loadingText, int page, int pageSize);

    void exit();

    void initActionBar();

    void initRecyclerView();

    void addOrderPoolList(@NonNull List<ReportBean> list);

    void setNoContentVisible(int visibility);

    void setOrderPoolList(@NonNull List<ReportBean> list);

    void setLoadMore(boolean canLoadMore);

    void showMsg(String msg);

    void showCallDialog(String phone);

    void showAskWindow(@NonNull ReportBean bean);

    void initMaterialRefresh();

    /**
     * Both navigation methods share one signature, so swapping the calls compiles unnoticed.
     */
    void toReportDispatchSingleActivity(String tag, String tag_name, int statusTag);

    void toReportRobSingleActivity(String tag, String tag_name, int statusTag);
}
