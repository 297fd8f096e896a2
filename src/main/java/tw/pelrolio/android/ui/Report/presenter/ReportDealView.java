package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * View contract for the deal list and deal actions. Each action takes the ReportDealBean it
 * applies to.
 */
public interface ReportDealView {
    void showLoading();

    /**
     * Takes the list and an int index in one call.
     */
    void showDeals(List<ReportDealBean> dealBeen, int index);

    void showDeal(ReportDealBean dealBean);

    void setPosition(int index);

    void hideLoading();

    void showDealEdit(ReportDealBean dealBean);

    void setStatus(int index);

    void showEmpty();

    void showDealDetail(ReportDealBean dealBean);

    void acceptDeal(ReportDealBean dealBean);

    void rejectDeal(ReportDealBean dealBean);

    void transferDeal(ReportDealBean dealBean);

    void completeDeal(ReportDealBean dealBean);

    void cancelDeal(ReportDealBean dealBean);

    void closeDeal(ReportDealBean dealBean);

    void reopenDeal(ReportDealBean dealBean);
}
