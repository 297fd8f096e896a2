package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * There are two loaders: one takes no arguments, and the other needs a customer id and a room
 * id.
 */
public interface ServiceFeeProjectView {
    void getReportServiceFeeProject();

    void setReportServiceFeeProjectList(final List<ReportServiceFeeProjectBean> projects);

    void exit();

    void initActionBar();

    void initRecyclerView();

    void setNoContentVisible(int visibility);

    /**
     * final on bean restricts only the implementation body.
     */
    void onSelect(final ReportServiceFeeProjectBean projectBean);

    void setTitle(String title);

    void showMsg(String msg);

    void getLinePaymentFeeProject(String customerId, String roomId);

    /**
     * hasNext says whether the project has sub-projects to pick from.
     */
    void showSelectDialog(ReportServiceFeeProjectBean projectBean, boolean hasNext);
}
