/*
 * Lists what the fee list tab offers: loading and showing the fees of an incident, turning edit
 * and operate controls on or off, and opening add or delete for a fee.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * View of the incident fee tab, as ReportDetailPresenter drives it.
 */
public interface ServiceFeeListView {

    void initView();

    void setEditable(boolean editable);

    void getServiceFeeList(String incidentId, String commId);

    void setNoContentVisible(int visibility);

    void setServiceFeeList(List<ReportServiceFeeBean> items);

    void setOperateVisible(int visibility);

    void setOperateEnable(boolean enable);

    void toAddServiceFee(String customId, String roomId, String incidentId, String meterId, String commId);

    /**
     * The fee amount goes as a double next to the fee id.
     */
    void delServiceFee(String commId, String feeId, double amount);
}
