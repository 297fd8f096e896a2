package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * Forward list contract with the same paging, refresh and empty-state members as
 * ReportFollowUpView.
 */
public interface ReportForwardView {

    void loadForwards(String commId, String incidentId, int startIndex, int maxCount);

    void showForwards(List<ReportForwardBean> items);

    void setEmptyVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void stopRefresh();

    void startRefresh();

    void appendForwards(List<ReportForwardBean> items);

    /**
     * drClass is the only int. duty, bigTypeName and corpTypeId follow it, then the boolean.
     */
    void submitForward(String commId, String incidentId, String incidentPlace, int drClass, String duty, String bigTypeName, String corpTypeId, boolean isTouSu);

    void setTabIndex(int index);

    void showEmpty();
}
