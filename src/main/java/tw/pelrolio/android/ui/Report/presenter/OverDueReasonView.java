package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * View contract for choosing an overdue reason and showing its detail fields.
 */
public interface OverDueReasonView {
    void showLoading();

    void setPosition(int index);

    void handleIntent(Intent intent);

    void showMessage(String message);

    /**
     * Both arguments are Strings and positional, so a swapped pair still compiles.
     */
    void showPair(String code, String value);

    void showReasons(List<ReportOverDueReasonBean> reasonBeen);

    void showReason(ReportOverDueReasonBean reasonBean);

    void setEnabled(boolean enabled);

    void hideLoading();

    void showTitle(String title);

    void setCount(int count);

    void showContent(String content);

    void showDate(String date);

    void showRemark(String remark);
}
