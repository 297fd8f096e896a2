/*
 * Declares back, Intent handling, a type selection with a next flag, and two list displays of
 * JhReportTypeBean.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

public interface ReportTypeView {
    void back();

    void handleIntent(Intent intent);

    /**
     * The boolean says whether selection moves on to a next level.
     */
    void showReportTypeSelection(JhReportTypeBean type, boolean isNext);

    void showReportTypes(List<JhReportTypeBean> reportTypeBeen);

    void showReportTypeChoices(List<JhReportTypeBean> reportTypeBeen);
}
