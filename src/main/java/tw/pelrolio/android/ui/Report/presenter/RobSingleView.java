package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * View contract for the rob-single screen, which shows a report type and a list of
 * ReportRobSingleDetailBean rows.
 */
public interface RobSingleView {
    void showLoading();

    void setPosition(int index);

    void handleIntent(Intent intent);

    void showMessage(String message);

    /**
     * Both arguments are Strings and positional, so swapping index and value still compiles.
     */
    void showPair(String index, String value);

    void showRobDetails(List<ReportRobSingleDetailBean> detailBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void hideLoading();

    void showTitle(String title);

    void showEmpty();
}
