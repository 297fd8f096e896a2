package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * View contract for forward records on a deal.
 */
public interface ForwardView {
    void showLoading();

    void showForwards(List<ReportForwardBean> forwardBeen);

    void showForward(String commId, ReportDealDetailBean dealDetail);

    /**
     * Three unnamed boolean flags; their order is the only thing that tells them apart.
     */
    void setButtons(boolean forwardEnable, boolean forwardButtonEnable, boolean isInHouse);

    void hideLoading();

    void showEmpty();

    void refresh();
}
