/*
 * Declares Intent handling, category and responsible-user pickers, a report type display, and a
 * choice list plus a selected list of ReportDealUserBean. It also covers a duty String and a
 * three-String submit.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface DealUserTypeView {
    void selectCategory();

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void onDealUsersSelected(List<ReportDealUserBean> dealUserBeen);

    void setDuty(String duty);

    /**
     * The three Strings are positional and share one type, so callers must keep this order, since
     * any swap still compiles.
     */
    void submit(String relayType, String chooseresponsible, String relayWrittenDetail);

    void selectResponsibleUser();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);
}
