package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * View contract for a report edit form: selections, public areas, deal users, text fields and
 * submit or finish actions.
 */
public interface ReportEditView {
    void showLoading();

    void setPosition(int index);

    void handleIntent(Intent intent);

    void showMessage(String message);

    /**
     * All four arguments are Strings, index included, while setPosition and setStatus take an int.
     * Callers must convert the index to text before passing it.
     */
    void showSelection(String index, String code, String name, String value);

    void showPublicAreas(List<ReportPublicAreaBean> publicAreaBeanList);

    void showPublicArea(ReportPublicAreaBean publicAreaBean);

    void showReportType(JhReportTypeBean reportTypeBean);

    void hideLoading();

    void setStatus(int index);

    void showTitle(String title);

    /**
     * Two list callbacks share one element type: showDealUsers for the list itself,
     * showDealUserChoices for picking from it.
     */
    void showDealUsers(List<ReportDealUserBean> dealUserBeen);

    void showEmpty();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    void showContent(String content);

    void clearForm();

    void showDate(String date);

    void submitForm();

    void showAddress(String address);

    void finishPage();

    void showPhone(String phone);

    void showRemark(String remark);

    void showImage(String image);
}
