package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * Detail screen contract. The three to...Activity methods share the same report id and bean
 * signature.
 */
public interface ReportDetailView {

    void initTitleBar();

    void getReportDetail(String reportId, String tag);

    void switchView(int tag);

    void initViewPager();

    /**
     * Nine mixed parameters. The two booleans sit next to each other, so swapping them compiles.
     */
    void setShutFragment(String reportId, String reportStatus, int report_source, ReportDealDetailBean responsus, boolean permission, boolean isCanDealWithService, String serviceFeeEditFlag, ReportWarningBean reOrderPool, int overDueReport);

    void exit();

    void initActionBar();

    void addServiceFee();

    void toRetreatVisitActivity(String reportId, ReportDealDetailBean data);

    void toRetreatCloseActivity(String reportId, ReportDealDetailBean data);

    void toMaterialActivity(String reportId, ReportDealDetailBean data);

    void showMsg(String msg);

    void showDialog(List<ReportPublicAreaBean> showList);
}
