/*
 * Builds the daily-work menu and routes taps on it. The constructor takes the singleton menu
 * provider and user store. loadEntry works out an isAbnormal flag from the build's VERSION_TYPE
 * string and the logged-in user, then hands the menu list produced for that flag to the view.
 * onMenuClick dispatches on the tapped item's funName text to a view navigation call, with some
 * entries gated on stored user info.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.MainDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.MainMenuProvider;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.DailyWork.presenter.MainPresenter;
import tw.pelrolio.android.ui.DailyWork.view.DailyWorkView;

public class MainPresenterImpl implements MainPresenter {

    private DailyWorkView view; // View
    private MainDao menuFactory;
    private UserDao userManager;

    public MainPresenterImpl(DailyWorkView view) {
        this.view = view;
        menuFactory = MainMenuProvider.getInstance();
        userManager = UserDaoImpl.getInstance();
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // 初始化标题栏
        view.initActionBar();

        // 初始化列表
        view.initRecyclerView();
    }

    /**
     * 加载首页数据
     */
    @Override
    public void loadEntry() {
        LoginUser user = userManager.findLoginUser();
        // 默认
        boolean isAbnormal = false;
        // The flag becomes true only when VERSION_TYPE is "tw", a login user exists, the username
        // begins with "1000" and getNet() returns 2; every other case keeps the default menu.
        if ("tw".equals(x.app().getString(R.string.VERSION_TYPE))) {
            if (user != null && user.getUsername().startsWith("1000") && user.getNet() == 2) {
                isAbnormal = true;
            }
        }
        // 加载数据
        view.setDailyWorkEntity(menuFactory.listPropertyMenus(isAbnormal));
    }

    /**
     * 菜单点击事件
     * @param gridDailyWork 实例
     */
    @Override
    public void onMenuClick(MainInfoBean gridDailyWork) {

        // Matching uses the exact funName text; a label with no case below does nothing, and
        // funName must be non-null because a string switch on null throws NullPointerException.
        switch (gridDailyWork.funName) {

            case "报事查询":
                // The same search screen serves two labels: false here, true for the complaint
                // query case.
                view.toReportSearchActivity(false);
                break;

            case "投诉查询":
                view.toReportSearchActivity(true);
                break;

            case "户内报事":
                view.toReportIndoorActivity();
                break;

            case "公区报事":
                view.toReportPublicActivity();
                break;

            case "工作日志":
                view.toJobLogActivity();
                break;

            case "请假申请":
                // This label and the decoration inspection label only show a not-yet-available
                // message.
                view.showMsg("暂未开放该功能");
                break;

            case "公区抄表":
                // Both meter-reading screens open only when user info is stored; without it the
                // tap does nothing and shows no message.
                if (userManager.findUserInfo() != null) {
                    view.toMeterAreaActivity();
                }
                break;

            case "户内抄表":
                if (userManager.findUserInfo() != null) {
                    view.toMeterReaderRoomActivity();
                }
                break;

            case "客户查询":
                UserInfo sInfo = userManager.findUserInfo();
                // Customer search needs stored user info with a nonzero community ID; otherwise
                // the user is asked to switch to a community first.
                if (sInfo != null && sInfo.getCommID() != 0) {
                    view.toCustomerSearchActivity();
                } else {
                    view.showMsg("请先切换到小区再操作");
                }
                break;

            case "通讯查询":
                view.toCommunicationSearchActivity();
                break;

            case "车位查询":
                view.toParkSearchActivity();
                break;

            case "物料查询":
                view.toMaterialSearchActivity();
                break;

            case "装修巡查":
                view.showMsg("暂未开放该功能");
                break;

            case "工作情况":
                view.toOaWorkActivity();
                break;

            case "综合巡查点位查询":
                view.toInspectionSearchActivity(); // 综合巡查点位查询
                break;

            case "设备查询":
                view.toEquipmentSearchActivity(); // 设备查询
                break;

            case "品质点位查询":
                view.toPointSearchActivity(); // 品质点位查询
                break;
        }
    }

}
