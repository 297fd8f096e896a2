package tw.pelrolio.android.ui.Report.contract;

/**
 * Deletion screen. del needs the community id, the incident id and the reason.
 */
public interface DealDelView {
    //图标栏设置
    void initActionBar();

    //初始化
    void initListener();

    //退出
    void exit();

    //删除
    void del(String commId,String incidentId,String reason);

    //提示信息
    void showMsg(String msg);
}
