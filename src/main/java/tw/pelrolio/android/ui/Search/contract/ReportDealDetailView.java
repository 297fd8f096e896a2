package tw.pelrolio.android.ui.Search.contract;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

/**
 * Shows one ReportDealDetailBean under the given page name.
 */
public interface ReportDealDetailView {
    void init();

    void showDetail(String pageName, ReportDealDetailBean item);
}
