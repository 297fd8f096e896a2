package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

/**
 * View contract for follow-up records on a deal.
 */
public interface FollowUpView {
    void showLoading();

    /**
     * The parameter named detailBeen is a single bean, not a list.
     */
    void showFollowUp(String index, ReportDealDetailBean detailBeen, boolean flag);

    void showFollowUps(List<ReportFollowUpBean> list);

    /**
     * Two unnamed flags in fixed order; swapping them still compiles.
     */
    void setButtons(boolean flag, boolean flag1);

    void hideLoading();

    void showEmpty();

    void refresh();
}
