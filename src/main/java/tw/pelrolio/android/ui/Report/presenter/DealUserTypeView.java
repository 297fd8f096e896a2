package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/**
 * View contract pairing a JhReportTypeBean report type with deal-user choices.
 */
public interface DealUserTypeView {
    void showLoading();

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showDealUsers(List<ReportDealUserBean> dealUserBeen);

    void showMessage(String message);

    /**
     * Three positional String arguments; order is not checked.
     */
    void showDetails(String code, String name, String title);

    void hideLoading();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);
}
