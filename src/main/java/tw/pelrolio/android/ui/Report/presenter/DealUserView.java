package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/**
 * View contract for choosing a deal user for a JhReportTypeBean report type.
 */
public interface DealUserView {
    void showLoading();

    void handleIntent(Intent intent);

    /**
     * Both arguments are positional Strings; order is not checked by the compiler.
     */
    void showPair(String code, String value);

    void showDealUsers(List<ReportDealUserBean> dealUserBeen);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showMessage(String message);

    void hideLoading();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);
}
