package tw.pelrolio.android.ui.Report.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * View contract for acting on reports. Unlike ReportListView, its list and item callbacks carry
 * nullability annotations, so each method states its own null contract.
 */
public interface ReportActionView {
    void showLoading();

    void showMessage(String message);

    void showReports(@Nullable List<ReportBean> reportBeen);

    /**
     * The report may be null, so implementations must not dereference it without a check.
     */
    void showReport(@Nullable ReportBean reportBean);

    void hideLoading();

    /**
     * The report must be non-null, which is stricter than showReport.
     */
    void showReportDetail(@NonNull ReportBean reportBean);

    void showEmpty();

    /**
     * Must be non-null like showReportDetail; passing a possibly-null bean from showReport here
     * breaks the contract.
     */
    void showReportEdit(@NonNull ReportBean reportBean);
}
