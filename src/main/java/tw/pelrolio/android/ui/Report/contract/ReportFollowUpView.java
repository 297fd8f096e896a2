package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface ReportFollowUpView {
    /**
     * startIndex and maxCount are separate ints, and both are passed with every load.
     */
    void loadFollowUps(String commId, String incidentId, int startIndex, int maxCount);

    void showFollowUps(List<ReportFollowUpBean> items);

    void setEmptyVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void stopRefresh();

    void startRefresh();

    void appendFollowUps(List<ReportFollowUpBean> items);

    /**
     * The boolean sits between the incident id and the dispose label.
     */
    void submitFollowUp(String commId, String incidentId, boolean isOverDue, String dispose);

    void setTabIndex(int index);

    void showEmpty();

}
