/*
 * Declares init, loading and showing ReportServiceFeeBean lists, item and add clicks, a detail
 * setter and two operate flags.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

public interface ServiceFeeView {
    void init();

    void onServiceFeeListLoaded(List<ReportServiceFeeBean> feeBeen);

    void onServiceFeeClick(ReportServiceFeeBean feeBean);

    void setDetail(String commId, ReportDealDetailBean item, boolean canReceive);

    /**
     * Two positional booleans, so their order must follow this declaration.
     */
    void setOperateStatus(boolean incident, boolean isHainan);

    void onAddFeeClick();

    void loadServiceFeeList();
}
