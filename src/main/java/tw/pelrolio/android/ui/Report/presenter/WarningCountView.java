package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;

/**
 * Declares hideLoading with no matching showLoading.
 */
public interface WarningCountView {
    void setCount(int index);

    void handleIntent(Intent intent);

    /**
     * The index is a String here while setPosition takes an int; the two do not share a type.
     */
    void showCountFor(String index, int count);

    void showWarning(ReportWarningBean warningBean);

    void showWarningCount(WarningCountBean countBean);

    void hideLoading();

    void showEmpty();
}
