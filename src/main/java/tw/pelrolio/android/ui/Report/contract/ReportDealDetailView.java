/*
 * Contract for the deal detail screen. It loads by community and incident id, and receives the
 * loaded bean with a service fee flag. It switches tabs by int index, with a text color setter per
 * tab. It opens the revisit, close and material screens, each taking the community id and the
 * bean.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.ColorRes;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportDealDetailView {
    void getReportDetail(String commId, String incidentId);

    void exit();

    void initActionBar();

    void setReportDealDetailBean(String commId, ReportDealDetailBean dealDetailBean, boolean isServiceFee);

    void setForwardTextColor(@ColorRes int colorResId);

    void switchView(int index);

    void initViewPager();

    void setDealInfoTextColor(@ColorRes int colorResId);

    void addServiceFeeView();

    void setTvServiceFeeTextColor(@ColorRes int colorResId);

    void initCursorPos();

    void setFollowUpTextColor(@ColorRes int colorResId);

    void toRetreatVisitActivity(String commId, ReportDealDetailBean bean);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean dealDetailBean);

    void toMaterialActivity(String commId, ReportDealDetailBean bean);

    void showMsg(String msg);

    /**
     * Three booleans come first, then activityFrom and the warning bean.
     */
    void setReportCanDealPermission(boolean canDeal, boolean isServiceFee, boolean forward, String activityFrom, ReportWarningBean warningBean);

    void showDialog(List<ReportPublicAreaBean> areas);

    void initServiceFeeView();

    void initListener();


}
