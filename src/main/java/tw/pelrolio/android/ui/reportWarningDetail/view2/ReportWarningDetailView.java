/*
 * Declares the calls a report warning detail screen answers: giving the app name, showing hint,
 * phone and message dialogs, setting up its action bar from a string, two task detail calls, a
 * schedule list, dialing a number and closing.
 */
package tw.pelrolio.android.ui.reportWarningDetail.view2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

public interface ReportWarningDetailView {

    String getAppName();

    void hintDialog(String phone);

    void initActionBar(String from);

    void getTaskDetails(String commId, String incidentId);

    void exit();

    void setTaskDetails(ReportDealDetailBean reportDealDetailBean, String from);

    void setScheduleList(List<ScheduleBean> scheduleBeans);

    // 显示联系方式
    void showPhoneDialog(String[] phone);

    // 电话
    void callPhone(String phone);

    void showMsg(String msg);
}
