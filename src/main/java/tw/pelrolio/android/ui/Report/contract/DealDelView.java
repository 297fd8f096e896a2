package tw.pelrolio.android.ui.Report.contract;

/**
 * Deletion screen. del needs the user id and incident code as Strings.
 */
public interface DealDelView {
    //图标栏设置
    void initActionBar();

    //初始化
    void initListener();

    //退出
    void exit();

    //删除
    void del(String userID,String incidentCode,String test);

    //提示信息
    void showMsg(String msg);
}
