/*
 * Declares init, a detail setter, two operate flags, and loading, paging and adding follow-up
 * entries.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface FollowUpView {
    void init();

    /**
     * Takes the community id as a String, the deal detail and a finished flag.
     */
    void setDetail(String commId, ReportDealDetailBean dealDetail, boolean isFinished);

    void onFollowUpListLoaded(List<ReportFollowUpBean> list);

    void setOperateStatus(boolean followUpEnable, boolean isInHouse);

    void loadFollowUpList();

    void onAddFollowUpClick();

    void loadMore();
}
