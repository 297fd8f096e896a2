package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.ColorRes;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportDealDetailView {
    void getReportDetail(String reportId, String tag);

    void exit();

    void initActionBar();

    void setReportDealDetailBean(String reportStatus, ReportDealDetailBean reportCanDeal, boolean sHow);

    void setTvDealInfoTextColor(@ColorRes int colorResId);

    void switchView(int tag);

    void initViewPager();

    void setTvDealFollowUpTextColor(@ColorRes int colorResId);

    void addServiceFeeView();

    void setTvServiceFeeTextColor(@ColorRes int colorResId);

    void initCursorPos();

    void setTvDealForwordTextColor(@ColorRes int colorResId);

    void toRetreatVisitActivity(String reportId, ReportDealDetailBean data);

    void toRetreatCloseActivity(String reportId, ReportDealDetailBean data);

    void toMaterialActivity(String reportId, ReportDealDetailBean data);

    void showMsg(String msg);

    /**
     * Two booleans follow isWarning in a row. urlStr and the warning bean come after them.
     */
    void setReportCanDealPermission(boolean isWarning, boolean canDeal, boolean isCanDealWithService, String urlStr, ReportWarningBean warningBean);

    void showDialog(List<ReportPublicAreaBean> area);

    void initServiceFeeView();

    void initListener();


}
