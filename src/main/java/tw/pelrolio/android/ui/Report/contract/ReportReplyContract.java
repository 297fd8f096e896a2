/*
 * Two nested interfaces: one for what the reply list screen displays, and one for the list actions
 * it forwards, such as init, refresh, load more and item clicks.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportReplyBean;

/**
 * Groups the reply screen contract with the list operations its presenter offers.
 */
public interface ReportReplyContract {

    interface ReportReplyView {

        /**
         * Pages by skip and take counts after a job id String, not by page index.
         */
        void getReportDealList(String jobId, int skip, int take);

        void exit();

        void initActionBar();

        void initRecyclerView();

        void addReportList(@NonNull List<ReportReplyBean> replies);

        void setNoContentVisible(int visibility);

        void setReportList(@NonNull List<ReportReplyBean> replies);

        void setCanLoadMore(boolean canLoadMore);

        void showMsg(String msg);

        void initMaterialRefresh();

        void toReportDealDetailActivity(String commId, ReportReplyBean incidentBean);
    }

    interface ReplyListOperations {
        void loadMore();

        void onReportClick(ReportReplyBean reply);

        void onReportListLoaded(List<ReportReplyBean> replies);

        void init();

        void refresh();
    }
}
