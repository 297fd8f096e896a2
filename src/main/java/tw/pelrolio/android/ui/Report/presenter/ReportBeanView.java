package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Same shape as ReportListView, but with an edit callback instead of a detail callback.
 */
public interface ReportBeanView {
    void showLoading();

    void showMessage(String message);

    void showReports(List<ReportBean> itemBeen);

    void showReport(ReportBean itemBean);

    void hideLoading();

    void showReportEdit(ReportBean itemBean);

    void showEmpty();
}
