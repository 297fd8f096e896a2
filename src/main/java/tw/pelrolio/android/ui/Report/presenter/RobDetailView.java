/*
 * Declares the rob detail screen contract: category, report type, rob and deal detail lists,
 * dispatch with two Strings, and a dispatch mode int. It also covers duty, deletion, responsible
 * and assistant user pickers, and phone dialogs with confirm and dial steps.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

public interface RobDetailView {
    void selectCategory();

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showRobDetails(List<ReportRobSingleDetailBean> detailBeen);

    void openPicture(String message);

    /**
     * Category and remark are positional Strings.
     */
    void dispatch(String category, String remark);

    /**
     * Phone numbers arrive as an array.
     */
    void showPhoneDialog(String phones[]);

    /**
     * The dispatch mode is a plain int.
     */
    void setDispatchMode(int type);

    void callPhone();

    void showDealDetails(List<ReportDealDetailBean> detailBeen);

    /**
     * Changing the duty also clears the chosen category.
     */
    void setDuty(String duty);

    void deleteReport();

    void onDealUsersSelected(List<ReportDealUserBean> dealUserBeen);

    /**
     * The permission is a String, not a boolean.
     */
    void setAbandonPermission(String permission);

    void selectResponsibleUser();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    /**
     * Asks before dialling the given number.
     */
    void confirmCall(String phone);

    void selectAssistantUser();

    void dial(String phone);
}
