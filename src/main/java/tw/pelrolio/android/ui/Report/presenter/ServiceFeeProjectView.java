package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * View contract for picking a ReportServiceFeeProjectBean level by level; back goes up one level.
 */
public interface ServiceFeeProjectView {
    void back();

    void handleIntent(Intent intent);

    void showProjects(List<ReportServiceFeeProjectBean> projectBeen);

    void showProject(ReportServiceFeeProjectBean projectBean);

    /**
     * The second argument is an unnamed boolean; its meaning comes from the implementing class,
     * not from this contract.
     */
    void showProjectSelection(ReportServiceFeeProjectBean bean, boolean toNext);

}
