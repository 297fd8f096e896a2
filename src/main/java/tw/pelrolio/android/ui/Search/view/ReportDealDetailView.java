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

    void getTaskDetails(String reportNo, String fid);

    void showMsg(String msg);

    /**
     * fromScan is passed with the report number and the detail bean.
     */
    void setReportDealDetailBean(String reportNo, ReportDealDetailBean reportDealDetailBean, boolean fromScan);

    void switchView(int position);

    void showDialog(List<ReportPublicAreaBean> set);

    /**
     * Both retreat targets and the material target take the same (id, bean) pair.
     */
    void toRetreatVisitActivity(String commId, ReportDealDetailBean bean);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean bean);

    void toMaterialActivity(String commId, ReportDealDetailBean bean);

    void initListener();

    void exit();
}
