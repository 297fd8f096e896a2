package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * There are two loaders: one takes no arguments, and the other needs a report id and a String
 * flag.
 */
public interface ServiceFeeProjectView {
    void getReportServiceFeeProject();

    void setReportServiceFeeProjectList(final List<ReportServiceFeeProjectBean> list);

    void exit();

    void initActionBar();

    void initRecyclerView();

    void setNoContentVisible(int visibility);

    /**
     * final on bean restricts only the implementation body.
     */
    void onSelect(final ReportServiceFeeProjectBean bean);

    void setTitle(String title);

    void showMsg(String msg);

    void getLinePaymentFeeProject(String reportId, String isOffLinePayment);

    /**
     * The boolean follows the bean. Check the implementation for what it switches.
     */
    void showSelectDialog(ReportServiceFeeProjectBean bean, boolean b);
}
