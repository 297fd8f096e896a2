/*
 * Lists what an incident transfer screen offers: loading assignable users for a corpTypeId and the
 * transfer call with the target users and a reason. It also has setters for the user text, the
 * category and the two responsible radios.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface RelayWrittenView {
    //图标栏设置
    void initActionBar();

    //初始化
    void initListener();

    //退出
    void exit();

    //获取可分派人员
    void getDispatchUser(String corpTypeId);

    //转单
    void getRelayWritten(String commId, String incidentId, String corpTypeId, String duty, String userNames,String userCodes,String reason);

    //提示信息
    void showMsg(String msg);

    void setTvDispatchUserText(String text);

    void setTvReportCategoryBackground(int resId);

    void setTvReportCategoryText(String text);

    /**
     * Each responsible radio has a CanChecked setter for whether it may be picked and a Checked
     * setter for its state.
     */
    void setRbReportResponsible1CanChecked(boolean enabled);

    void setRbReportResponsible1Checked(boolean isChecked);

    void setRbReportResponsible2CanChecked(boolean enabled);

    void setRbReportResponsible2Checked(boolean isChecked);

    void setTvReportCategoryEnable(boolean enable);

    void setDealUserList(List<ReportDealUserBean> list);

    void toSelectDispatchUser();

    void toSelectReportCategory(String place, int type, String duty, String commId);
}
