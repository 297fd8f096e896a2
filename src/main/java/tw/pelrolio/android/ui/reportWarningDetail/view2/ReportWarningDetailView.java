package tw.pelrolio.android.ui.reportWarningDetail.view2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

/**
 * Contract for the report warning detail screen. The presenter calls these to set the title, show
 * the task details and schedule, offer contact numbers and close the page.
 */
public interface ReportWarningDetailView {

    String getAppName();

    void hintDialog(String cycleName);

    void initActionBar(String title);

    void getTaskDetails(String taskName, String taskId);

    void exit();

    void setTaskDetails(ReportDealDetailBean reportDealDetailBean, String taskName);

    void setScheduleList(List<ScheduleBean> scheduleBeanList);

    // 显示联系方式
    void showPhoneDialog(String[] content);

    // 电话
    void callPhone(String phoneNumber);

    void showMsg(String msg);
}
