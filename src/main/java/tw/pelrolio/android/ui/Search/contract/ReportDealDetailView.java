package tw.pelrolio.android.ui.Search.contract;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

/**
 * Presenter of the incident information page: shows one incident's ReportDealDetailBean.
 */
public interface ReportDealDetailView {
    void init();

    void setReportDealDetail(String incidentId, ReportDealDetailBean detailBean);
}
