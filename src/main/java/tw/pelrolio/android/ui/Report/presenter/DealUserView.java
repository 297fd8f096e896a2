/*
 * Covers the same Intent handling, category, duty, report type and deal-user calls as
 * DealUserTypeView, but submits only two Strings.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface DealUserView {
    void selectCategory();

    void handleIntent(Intent intent);

    /**
     * Both arguments are Strings and positional, so their order is not checked by the compiler.
     */
    void submit(String categoryText, String content);

    void onDealUsersSelected(List<ReportDealUserBean> dealUserBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void setDuty(String duty);

    void selectResponsibleUser();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);
}
