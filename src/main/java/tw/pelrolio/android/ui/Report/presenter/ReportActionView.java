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
    void init();

    void callPhone(String number);

    void showReports(@Nullable List<ReportBean> reportBeen);

    /**
     * The report may be null, so implementations must not dereference it without a check.
     */
    void openReport(@Nullable ReportBean reportBean);

    void loadList();

    /**
     * The report must be non-null, which is stricter than openReport.
     */
    void toRobSingle(@NonNull ReportBean reportBean);

    void loadMore();

    /**
     * Must be non-null like toRobSingle; passing a possibly-null bean from openReport here
     * breaks the contract.
     */
    void toDispatchSingle(@NonNull ReportBean reportBean);
}
