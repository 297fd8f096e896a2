package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface ReportFollowUpView {
    /**
     * startIndex and maxCount are separate ints, and both are passed with every load.
     */
    void loadFollowUps(String commId, String incidentId, int startIndex, int maxCount);

    void showFollowUps(List<ReportFollowUpBean> items);

    void setAddVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void initList();

    void initRefresh();

    void appendFollowUps(List<ReportFollowUpBean> items);

    /**
     * The boolean sits between the incident id and the dispose label.
     */
    void toReportFollowActivity(String commId, String incidentId, boolean isOverDue, String dispose);

    void setNoContentVisible(int visibility);

    void initAddButton();

}
