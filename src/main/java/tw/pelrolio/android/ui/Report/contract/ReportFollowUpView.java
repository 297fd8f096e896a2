package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface ReportFollowUpView {
    /**
     * currentCount and pageIndex are separate ints, and both are passed with every load.
     */
    void loadFollowUps(String reportId, String reportStatus, int currentCount, int pageIndex);

    void showFollowUps(List<ReportFollowUpBean> d);

    void setEmptyVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void stopRefresh();

    void startRefresh();

    void appendFollowUps(List<ReportFollowUpBean> d);

    /**
     * The boolean sits between the content and status Strings.
     */
    void submitFollowUp(String reportId, String reportContent, boolean svReportOnepageSwitch, String status);

    void setTabIndex(int tag);

    void showEmpty();

}
