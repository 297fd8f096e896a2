/*
 * Contract for the report detail screen: a loader by community and incident id, paging by int
 * index, a fragment setup call that carries the loaded detail, and an area chooser fed a list of
 * public areas.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * Detail screen contract. The three to...Activity methods share the same community id and bean
 * signature.
 */
public interface ReportDetailView {

    void initTitleBar();

    void getReportDetail(String commId, String incidentId);

    void switchView(int index);

    void initViewPager();

    /**
     * Nine arguments in fixed order: two id Strings, the int canClose, the detail bean, two
     * booleans, activityFrom, the warning bean, and the int canFollow last.
     */
    void setShutFragment(String commId, String incidentId, int canClose, ReportDealDetailBean dealDetail, boolean hasFeeInfo, boolean isAll, String activityFrom, ReportWarningBean warningBean, int canFollow);

    void exit();

    void initActionBar();

    void addServiceFee();

    void toRetreatVisitActivity(String commId, ReportDealDetailBean detailBean);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean detailBean);

    void toMaterialActivity(String commId, ReportDealDetailBean detailBean);

    void showMsg(String msg);

    void showDialog(List<ReportPublicAreaBean> publicAreaBeanList);
}
