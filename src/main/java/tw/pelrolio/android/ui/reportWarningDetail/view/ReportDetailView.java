/*
 * Declares the report detail presenter contract: take the launching Intent, build the timeline
 * from loaded detail records, and forward phone dialog, hint and dialing requests.
 */
package tw.pelrolio.android.ui.reportWarningDetail.view;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDetailView {

    /**
     * 根据传值得处理task
     * @param intent
     */
    void handleIntent(Intent intent);


    /**
     * 设置详情
     * @param list
     */
    void showDetails(List<ReportDealDetailBean> list);
    /**
     * 显示联系弹框
     */
    void showPhoneDialog(String[] strings);
    /**
     * 显示提示框
     */
    void showHint(String phone);
    /**
     * 拨号
     */
    void callPhone(String phone);

}
