package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * View contract for service fee records on a deal.
 */
public interface ServiceFeeView {
    void showLoading();

    void showServiceFees(List<ReportServiceFeeBean> feeBeen);

    void showServiceFee(ReportServiceFeeBean feeBean);

    void showServiceFeeDetail(String commId, ReportDealDetailBean item, boolean canReceive);

    /**
     * Two unnamed flags, positional.
     */
    void setButtons(boolean incident, boolean isHainan);

    void hideLoading();

    void showEmpty();
}
