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

    /**
     * The parameter named detailBeen is a single bean; the boolean is unnamed.
     */
    void showServiceFeeDetail(String index, ReportDealDetailBean detailBeen, boolean flag);

    /**
     * Two unnamed flags, positional.
     */
    void setButtons(boolean flag, boolean flag1);

    void hideLoading();

    void showEmpty();
}
