/*
 * Declares the rob screen contract: Intent handling, rob mode, details, report type, category,
 * title, picture opening, a call, deletion and the rob submit.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

public interface RobSingleView {
    void callPhone();

    /**
     * The rob mode is a plain int.
     */
    void setRobMode(int robMode);

    void handleIntent(Intent intent);

    void openPicture(String message);

    /**
     * Both arguments are Strings and positional, so swapping them still compiles.
     */
    void submitRob(String categoryText, String content);

    void showRobDetails(List<ReportRobSingleDetailBean> detailBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void selectCategory();

    void showTitle(String title);

    void deleteReport();
}
