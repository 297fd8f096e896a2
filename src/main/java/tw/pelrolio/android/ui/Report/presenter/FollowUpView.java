package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

/**
 * View contract for follow-up records on a deal.
 */
public interface FollowUpView {
    void showLoading();

    void showFollowUp(String commId, ReportDealDetailBean dealDetail, boolean isFinished);

    void showFollowUps(List<ReportFollowUpBean> list);

    /**
     * Two unnamed flags in fixed order; swapping them still compiles.
     */
    void setButtons(boolean followUpEnable, boolean isInHouse);

    void hideLoading();

    void showEmpty();

    void refresh();
}
