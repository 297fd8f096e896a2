package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Same callbacks as the report action view minus the edit entry, with no nullability annotations.
 * Implementations get no stated null contract.
 */
public interface ReportListView {
    void showLoading();

    void showMessage(String message);

    void showReports(List<ReportBean> reportBeen);

    void showReport(ReportBean reportBean);

    void hideLoading();

    void showReportDetail(ReportBean reportBean);

    void showEmpty();
}
