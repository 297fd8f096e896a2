package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * Forward list contract with the same paging, refresh and empty-state members as
 * ReportFollowUpView.
 */
public interface ReportForwardView {

    void loadForwards(String reportId, String reportStatus, int currentCount, int pageIndex);

    void showForwards(List<ReportForwardBean> d);

    void setEmptyVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void stopRefresh();

    void startRefresh();

    void appendForwards(List<ReportForwardBean> d);

    /**
     * level is the only int. name, areaId and areaName follow it, then the boolean.
     */
    void submitForward(String reportId, String reportStatus, String reportContent, int level, String name, String areaId, String areaName, boolean svReportOnepageSwitch);

    void setTabIndex(int tag);

    void showEmpty();
}
