package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportDealDetailView {

    void initActionBar();

    void initViewPager();

    void initCursorPos();

    void setTvDealInfoTextColor(int colorId);

    void setTvDealFollowUpTextColor(int colorId);

    void setTvDealForwordTextColor(int colorId);

    void setTvServiceFeeTextColor(int colorId);

    void initServiceFeeView();

    void addServiceFeeView();

    void getTaskDetails(String commId, String incidentId);

    void showMsg(String msg);

    /**
     * withServiceFee is true for indoor incidents, whose service fee page also gets the bean.
     */
    void setReportDealDetailBean(String commId, ReportDealDetailBean reportDealDetailBean,
                                 boolean withServiceFee);

    void switchView(int position);

    void showDialog(List<ReportPublicAreaBean> items);

    /**
     * Both retreat targets and the material target take the same (commId, bean) pair.
     */
    void toRetreatVisitActivity(String commId, ReportDealDetailBean bean);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean bean);

    void toMaterialActivity(String commId, ReportDealDetailBean bean);

    void initListener();

    void exit();
}
