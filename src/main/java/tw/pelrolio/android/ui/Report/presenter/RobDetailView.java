package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/**
 * View contract for the rob detail screen: report type, detail rows, deal users and images.
 */
public interface RobDetailView {
    void showLoading();

    void handleIntent(Intent intent);

    void showReportType(JhReportTypeBean reportTypeBean);

    void showRobDetails(List<ReportRobSingleDetailBean> detailBeen);

    void showMessage(String message);

    /**
     * Both arguments are positional Strings.
     */
    void showPair(String code, String value);

    /**
     * C-style array syntax; the parameter type is String[].
     */
    void showImages(String image[]);

    void setPosition(int index);

    void hideLoading();

    void showDealDetails(List<ReportDealDetailBean> detailBeen);

    /**
     * The parameter is named name, but the method shows a title.
     */
    void showTitle(String name);

    void showEmpty();

    void showDealUsers(List<ReportDealUserBean> dealUserBeen);

    void showContent(String content);

    void refresh();

    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    /**
     * The parameter is named recommend, but the method shows a remark.
     */
    void showRemark(String recommend);

    void finishPage();

    void showAddress(String address);
}
