/*
 * Presenter for the home screen: it reads the stored user, pushes titles, tile groups and badge
 * counts to MainView, routes tile taps to screens, and runs the organization picker. Server module
 * data enters through showAppModules, which builds the tile groups into mainBeans and the badge
 * request string moduleCodes. showModuleBadges later writes counts into those same tile objects,
 * so it depends on showAppModules having run first. The picker uses communities as the full
 * organization set and projectLists as a stack of shown levels; showCommunities and
 * switchCommunity fill the stack, and it is emptied when a leaf is selected. Switching
 * organization and downloading both first check five local stores of unsent work, and send the
 * user to upload when any of them holds data.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.CommunityDao;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.MainDao;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.CommunityDaoImpl;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.dao.impl.MainMenuProvider;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.contract2.MainView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * Every result is pushed to the MainView given in the constructor rather than returned. The stores
 * are obtained once through their getInstance calls in the constructor and kept in fields for all
 * later calls.
 */
public class MainPresenter implements tw.pelrolio.android.ui.Main.contract.MainPresenter {
    /**
     * The only output channel; no method here hands data back to its caller except
     * createWifiReceiver.
     */
    private MainView view;
    /**
     * Full organization list from the last non-empty showCommunities call; switchCommunity finds
     * children here by organ-code prefix. It starts empty, so a switchCommunity call before any
     * showCommunities finds no children and selects the tapped entry straight away.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * This is a navigation stack of project lists. showCommunities pushes the root list,
     * switchCommunity pushes each drill-down level, showPreviousProjects pops one level, and
     * selecting a leaf clears it.
     */
    private List<List<Community>> projectLists = new ArrayList<>();
    /**
     * Created on first use by createWifiReceiver and then reused, so every refresh hands the view
     * the same receiver instance.
     */
    private WifiStatusReceiver wifiReceiver;

    /**
     * Holds the per-tile counters. Each load or show count method sets one counter here and then
     * pushes the whole listAllMain result to the view, so a counter keeps its last value until its
     * setter runs again.
     */
    private MainDao mainStats;
    /**
     * Stores community records; showCommunities deletes its contents on every call before saving
     * new data.
     */
    private CommunityDao communityStore;
    private UserDao userStore;
    /**
     * The quality and equipment stores feed both the pending-upload checks and several badge
     * counters.
     */
    private QualityDao qualityStore;
    private EquipmentDao equipmentStore;
    private NewsDao newsStore;
    /**
     * Checked for plans before switching or downloading, read for the pending-plan badge, and
     * emptied when a community is selected.
     */
    private InspectionPlanDao inspectionStore;
    /**
     * Comma-joined submodule codes with a trailing comma, used to request badges; for example,
     * codes A and B give "A,B,". It is rebuilt by a non-empty showAppModules call, set back to null
     * by an empty one, and it stays null until the first non-empty call.
     */
    private String moduleCodes;

    /**
     * This holds the tile groups last passed to the view. showModuleBadges updates counts in place on
     * these same objects and then re-renders them.
     */
    private List<MainBean> mainBeans;

    /**
     * Its records are cleared by the type keys "1", "2" and "3" each time a community is selected.
     */
    private EquipmentTaskBeanModel equipmentTaskModel;


    /**
     * Only wires dependencies; no view or store call happens until refresh or another contract
     * method is invoked.
     */
    public MainPresenter(MainView view) {
        this.view = view;
        this.mainStats = MainMenuProvider.getInstance();
        this.communityStore = CommunityDaoImpl.getInstance();
        this.userStore = UserDaoImpl.getInstance();
        this.qualityStore = QualityDataManager.getInstance();
        this.equipmentStore = EquipmentDaoImpl.getInstance();
        this.newsStore = NewsDaoImpl.getInstance();
        this.inspectionStore=InspectionPlanDaoImpl.getInstance();
        this.equipmentTaskModel = new EquipmentTaskBeanModel();
    }

    @Override
    public void refresh() {
        view.initActionBar();
        view.initRecyclerView();
        UserInfo user = userStore.findUserInfo();
        // A missing user ends refresh at the login screen; the title, update check, Wi-Fi
        // registration and reloadHome are all skipped.
        if (user == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        }
        // An empty organ code means no organization has been chosen yet, so the view is asked to
        // fetch the project list; the rest of refresh still runs.
        if (CommonUtils.isStringEmpty(user.getOrganCode())) {
            view.getProject();
        }
        // The stored community name becomes the title, with app_name passed as the default; logout
        // stores app_name itself, so after logout the title reads app_name either way.
        String commName = AppPreferences
                .getInstance()
                .getCommNameOrDefault(App.getApplication().getResources().getString(R.string.app_name));
        view.setTitle(commName);
        view.checkUpdate();
        // 注册wifi状态改变的广播
        view.registWifiStatusReceiver(createWifiReceiver());
        reloadHome();
    }

    @Override
    public void reloadHome() {
        UserInfo user = userStore.findUserInfo();
        if (user == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        }
        // The permission request is issued on every reload, which includes every community switch.
        view.getAppModulePermission(true);
        view.setCurrOrganCode(user.getOrganCode());
        // clearRequest is only issued once an organ code exists; with an empty code
        // setCurrOrganCode still receives the empty value.
        if (!CommonUtils.isStringEmpty(user.getOrganCode())) {
            view.clearRequest();
        }
    }

    @Override
    public void showMainInfo(MainInfoBean mainInfoBean) {

        if (mainInfoBean!=null){
            switch (mainInfoBean.funName){
                case "户内报事":
                    // Example: Momo "000000" with a stored commID of 0 shows the message and
                    // returns; Momo "000000" with commID 12 opens the accept screen; Momo "A1"
                    // opens it without reading the user at all.
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    // The accept screen serves both report kinds, with true here for 户内报事 and
                    // false under 公区报事.
                    view.toReportAcceptActivity(true);
                    break;
                case "公区报事":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportAcceptActivity(false);
                    break;
                case "报事处理":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportDealActivity();
                    break;
                case "报事关闭":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportCloseActivity();
                    break;
                case "工单池":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportOrderPoolActivity();
                    break;
                case "报事查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    // 报事查询 and 投诉查询 share one search screen, passing false here and true under
                    // 投诉查询.
                    view.toReportSearchActivity(false);
                    break;
                case "单量查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportCountQueryActivity();
                    break;
                case "投诉查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportSearchActivity(true);
                    break;
                case "报事预警":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toReportWarningActivity();
                    break;
                case "客户查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toCustomerSearchActivity();
                    break;
                case "车位查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toParkSearchActivity();
                    break;
                case "欠费管理":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toArrearsSearchActivity();
                    break;
                case "客户调查":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    // Cases that end in this message still run the guard first, so a tile with
                    // Momo "000000" and no community shows the switch prompt instead.
                    view.showMsg("功能暂未开放");
                    break;
                case "户内抄表":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toMeterReaderRoomActivity();
                    break;
                case "公区抄表":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toMeterAreaActivity();
                    break;
                case "设备巡检":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toEquipmentPatrolActivity();
                    break;
                case "设备维保":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toEquipmentMaintenaceActivity();
                    break;
                case "设备监控":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "设备查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toEquipmentSearchActivity();
                    break;
                case "安全巡更":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "消防巡检":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "装修放行":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "环境保洁":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "绿化养护":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "四害消杀":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "垃圾清运":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "公区巡查":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "空房巡查":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "装修巡查":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "验房计划":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "验房整改":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "品质核查":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toQualityCheckActivity();
                    break;
                case "品质整改":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toQualityImprovementActivity();
                    break;
                case "点位查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toPointSearchActivity();
                    break;
                case "巡查计划":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toInspectionPlanActivity();
                    break;
                case "巡查整改":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toInspectionReformActivity();
                    break;
                case "日常工作":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    // 日常工作 and 个人中心 tiles come from the 其他 group that showAppModules builds
                    // itself; their Momo comes from a SubmodulesBean whose memo is never set in
                    // this class.
                    view.toDailyWorkActivity();
                    break;
                case "信息公告":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "请假申请":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "领料申请":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toMaterialSearchActivity();
                    break;
                case "库存查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "办公审批":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "业务审批":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "工作日志":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "通讯查询":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.showMsg("功能暂未开放");
                    break;
                case "个人中心":
                    if (!CommonUtils.isStringEmpty(mainInfoBean.Momo) && mainInfoBean.Momo.equals("000000")) {
                        UserInfo user = userStore.findUserInfo();
                        if (user == null || user.getCommID() == 0) {
                            view.showMsg("请先切换到具体小区");
                            return;
                        }
                    }
                    view.toUserCenterActivity();
                    break;
            }
        }

    }

    @Override
    public void startOrganSwitch() {
        List<QualityCheck> qualityChecks = qualityStore.listAllChecks();
        List<QualityImprovement> improvements = qualityStore.listAllImprovements();
        List<EquipmentMaintenance> maintenances = equipmentStore.listAllMaintenance();
        List<EquipmentPatrol> patrols = equipmentStore.listAllPatrol();
        List<InspectionPlanBean> inspectionPlanBeans=inspectionStore.listPlans();

        // The same five-store condition appears in startDownload; a new store of unsent work has
        // to be added to both checks to keep them consistent.
        if (CommonUtils.isListEmpty(qualityChecks)
                && CommonUtils.isListEmpty(improvements)
                && CommonUtils.isListEmpty(maintenances)
                && CommonUtils.isListEmpty(patrols)
                && CommonUtils.isListEmpty(inspectionPlanBeans)) {
            view.getProject();
        } else {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toUpload();
                }
            }, 1000);
        }
    }

    @Override
    public void showCommunities(List<Community> data) {
        communityStore.deleteAll();
        if (CommonUtils.isListEmpty(data)) {
            view.showMsg("没有机构可以切换");
            return;
        }

        communities = data;
        // Only a non-empty list replaces communities and is saved.
        communityStore.saveAll(data);

        List<Community> showList = new ArrayList<>();
        List<Community> projectList = new ArrayList<>();

        // Organ-code length marks the level. Example with codes "01", "0101" and "010101":
        // showList gets "01"; projectList gets "0101" in the default build, or "01" when
        // VERSION_TYPE is "jh" or "jhtest"; "010101" lands in neither list.
        for (Community c : data) {
            if (c.getOrganCode().length() == 2) {
                showList.add(c);
            }
            // The VERSION_TYPE resource is read for each entry but does not change within the
            // loop, so every entry is sorted by the same rule.
            if (x.app().getString(R.string.VERSION_TYPE).equals("jh") ||
                    x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                if (c.getOrganCode().length() == 2) {
                    projectList.add(c);
                }
            } else {
                if (c.getOrganCode().length() == 4) {
                    projectList.add(c);
                }
            }
        }
        // The top-level list goes to setTvFirm regardless of the VERSION_TYPE rule used for
        // projectList.
        view.setTvFirm(showList);
        // The stack is cleared before the root list is pushed, so each call starts again at the
        // root level.
        projectLists.clear();
        projectLists.add(projectList);
        view.showProjectList(projectList);
    }

    @Override
    public void selectCommunity(final Community c) {
        if (c == null) {
            view.showMsg("数据异常");
            return;
        }
        // Tables are cleared before the user is read; if no user is found the method ends at login
        // with the tables already cleared.
        DatabaseHelper.getInstance().clearTables();
        UserInfo user = userStore.findUserInfo();
        if (user == null) {
            view.showMsg("身份验证出错,请重新登录");
            view.toLogin();
            return;
        }
        // The in-popedom value must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise, after clearTables has run but before the user is saved.
        user.setCommID(Integer.parseInt(c.getInPopedom()));

        // Organ code and organ corp code both take the selected code, so later reads of either see
        // the same value.
        user.setOrganCode(c.getOrganCode());
        user.setOrganCorpCode(c.getOrganCode());
        userStore.saveUserInfo(user);
        String commName = c.getOrganName();
        // Stored so the next refresh shows this name as the title.
        AppPreferences.getInstance().setCommName(commName);
        view.showMsg("切换机构为：" + commName);
        view.setTitle(commName);

        // These calls remove stored persons, quality checks, maintenance, plans and equipment
        // tasks of types 1 to 3. No pending-upload check is made here; startOrganSwitch is the
        // step that redirects to upload when unsent work exists.
        userStore.deletePersons();

        qualityStore.clearQualityChecks();
        equipmentStore.clearMaintenance();

        inspectionStore.deleteAllPlans();

        equipmentTaskModel.deleteAll("1");//请求前清除数据
        equipmentTaskModel.deleteAll("2");
        equipmentTaskModel.deleteAll("3");

        // reloadHome runs last, after the new organ code has been saved, so the permission request
        // and setCurrOrganCode see the new community.
        reloadHome();
    }

    @Override
    public void startDownload() {
        List<QualityCheck> qualityChecks = qualityStore.listAllChecks();
        List<QualityImprovement> improvements = qualityStore.listAllImprovements();
        List<EquipmentMaintenance> maintenances = equipmentStore.listAllMaintenance();
        List<EquipmentPatrol> patrols = equipmentStore.listAllPatrol();
        List<InspectionPlanBean> inspectionPlanBeans=inspectionStore.listPlans();

        if (CommonUtils.isListEmpty(qualityChecks)
                && CommonUtils.isListEmpty(improvements)
                && CommonUtils.isListEmpty(maintenances)
                && CommonUtils.isListEmpty(patrols)
        && CommonUtils.isListEmpty(inspectionPlanBeans)) {
            view.toDownload();
        } else {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toUpload();
                }
            }, 1000);
        }
    }

    @Override
    public void startUpload() {
        view.toUpload();
    }

    @Override
    public void logout() {
        if (userStore.deleteUserInfo()) {
            AppPreferences.getInstance().setCommName(App.getApplication().getResources().getString(R.string.app_name));
            view.setAlias("");
            view.toLogin();
        } else {
            view.showMsg("退出失败,请重试");
        }
    }

    @Override
    public void loadQualityCheckCount() {
        mainStats.setWarningCount(qualityStore.countAllQuality());
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void loadImprovementCount() {
        mainStats.setInspectionPlanCount(qualityStore.countUnregisteredImprovements());
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void loadMaintenanceCount() {
        mainStats.setEquipmentMaintenanceCount(equipmentStore.countAllMaintenance());
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void loadPatrolCount() {
        mainStats.setEquipmentInspectionCount(equipmentStore.countAllPatrol());
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showNews(List<NewsInfoBean> data) {
        if (data == null) data = new ArrayList<>();
        newsStore.saveNewsList(data);
    }

    @Override
    public void loadStoredNewsCount() {
        mainStats.setQualityCheckCount(newsStore.countUnreadNews());
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showUnreadCount(int count) {
        mainStats.setReportDisposeCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showNewsCount(int count) {
        mainStats.setWorkOrderPoolCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showTaskCount(int count) {
        Log.d("报事关闭数量", String.valueOf(count));
        mainStats.setReportClosedCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void switchCommunity(Community c) {
        List<Community> showData = new ArrayList<>();

        if (c.getOrganCode().length() >= 4) {
            for (Community com : communities) {
                // The length test keeps the substring within bounds and excludes c itself and its
                // peers.
                if (com.getOrganCode().length() > c.getOrganCode().length()) {

                    String prefix = com.getOrganCode().substring(0, c.getOrganCode().length());
                    if (prefix.equals(c.getOrganCode())) {
                        showData.add(com);
                    }
                }
            }
        } else {
            for (Community com : communities) {
                if (com.getOrganCode().length() == 4) {
                    // c is shorter than four characters in this branch, so cutting a
                    // four-character code to c's length stays within bounds.
                    String prefix = com.getOrganCode().substring(0, c.getOrganCode().length());
                    if (prefix.equals(c.getOrganCode())) {
                        showData.add(com);
                    }
                }
            }
        }

        // No children means c is a leaf, so it is selected and the navigation stack is emptied.
        // Otherwise the child list is shown and pushed so that showPreviousProjects can step back to the list
        // above it.
        if (CommonUtils.isListEmpty(showData)) {
            selectCommunity(c);
            // Because the stack is emptied here, showPreviousProjects does nothing until
            // showCommunities pushes a new root.
            projectLists.clear();
        } else {
            view.showProjectList(showData);
            projectLists.add(showData);
        }
    }

    @Override
    public void showPreviousProjects() {
        if (projectLists != null && projectLists.size() - 1 > 0) {
            projectLists.remove(projectLists.size() - 1);
            view.showProjectList(projectLists.get(projectLists.size() - 1));
        }
    }

    @Override
    public BroadcastReceiver createWifiReceiver() {
        if (wifiReceiver == null) {
            wifiReceiver = new WifiStatusReceiver();
        }
        return wifiReceiver;
    }

    @Override
    public void closeProjectDialog() {
        UserInfo user = userStore.findUserInfo();
        if (user == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        }
        if (CommonUtils.isStringEmpty(user.getOrganCode())) {
            view.showMsg("请选择机构");
            return;
        }
        view.dialogDismiss();
    }

    @Override
    public void showWarningCount(WarningCountBean data) {
        if (data != null) {
            mainStats.setWarningCount(data.getCount1() + data.getCount2() + data.getCount3());
            view.setMainEntity(mainStats.listAllMain());
        }
    }

    @Override
    public void loadPendingPlanCount() {
        List<InspectionPlanBean> plans = inspectionStore.listPendingPlans();
        int count=0;
        if (plans!=null){
            count= plans.size();
        }
        mainStats.setInspectionPlanCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showBadge(Integer count) {
        mainStats.setInspectionRectificationCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showNewsBadge(Integer count) {
        mainStats.setRevisitConfirmCount(count);
        view.setMainEntity(mainStats.listAllMain());
    }

    @Override
    public void showAppModules(List<AppModuleBean> data) {
        if (CommonUtils.isListEmpty(data)) {
            moduleCodes = null;
            mainBeans = new ArrayList<MainBean>();
            view.setMainEntity(mainBeans);
        } else {
            // moduleCodes must be reset to an empty string before buildModule appends to it; left
            // null, Java string concatenation would begin the result with "null".
            moduleCodes = "";
            List<MainBean> modules = new ArrayList<>();
            // A module whose name matches no buildModule case still adds a group, with no tiles
            // and no codes.
            for (AppModuleBean appModule : data) {
                modules.add(buildModule(appModule.getName(), appModule.getSubmodules()));
            }

            // 固定追加“其他”分组
            List<AppModuleBean.SubmodulesBean>list=new ArrayList<>();
            // The two submodules built here have only names set, and buildModule's 其他 case appends
            // no codes, so these tiles never take part in the badge request.
            AppModuleBean.SubmodulesBean lipinshenqing=new AppModuleBean.SubmodulesBean();
            lipinshenqing.setName("日常工作");
            AppModuleBean.SubmodulesBean gerenzhongxin=new AppModuleBean.SubmodulesBean();
            gerenzhongxin.setName("个人中心");
            list.add(lipinshenqing);
            list.add(gerenzhongxin);
            modules.add( buildModule("其他", list));

            mainBeans = modules;
            view.setMainEntity(modules);
            // Sent only after the loop, so the request covers every server submodule of a
            // recognised group, including ones that got no tile.
            view.getBadge(moduleCodes);
        }
    }

    @Override
    public void showKeys(List<MDKeyBean> data) {

    }

    @Override
    public void showPendingCount(int count) {

    }
    @Override
    public void loadModuleBadges() {
        view.getBadge(moduleCodes);
    }

    @Override
    public void showModuleBadges(String counts) {
        if (CommonUtils.isStringEmpty(counts)) {
            return;
        }
        // 形如 {"code":count,...} 的角标数量
        counts = counts.substring(1, counts.length() - 1);
        String[] splitCounts = counts.split(",");

        for (String entry : splitCounts) {
            if (CommonUtils.isStringEmpty(entry)) continue;
            // Each entry is split on the colon, once for the code and once for the count;
            // Long.valueOf throws NumberFormatException when the count part is not an integer.
            String code = entry.split(":")[0];
            // Strips the surrounding quotes from the code.
            code = code.substring(1, code.length() - 1);
            long itemCount = Long.valueOf(entry.split(":")[1]);
            // Every group is scanned, so a code shared by tiles in several groups updates each of
            // them.
            for (MainBean main : mainBeans) {
                for (MainInfoBean bean : main.tagInfoList) {
                    if (code.equals(bean.codes)) {
                        bean.count = itemCount;
                    }
                }
            }
        }

        // The same list objects, now changed in place, are rendered again.
        view.setMainEntity(mainBeans);
    }

    private MainBean buildModule(String type, List<AppModuleBean.SubmodulesBean> beans) {
        // Turns one server module into a group. For a recognised group name, every submodule's
        // code is appended to moduleCodes with a trailing comma, whether or not its name matches a
        // tile case; only matching names add a tile, each with its icon. An unrecognised group
        // name appends nothing and returns an empty group. Example: 报事管理 with 工单池 (code X) and an
        // unlisted name (code Y) appends "X,Y," and yields one tile.
        MainBean module = new MainBean(type);
        switch (type) {
            case "办公管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "办公审批":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_bangongshenpi, bean.getMemo(), bean.getCode()));
                            break;
                        case "业务审批":
                            //业务审批
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_yewushenpi, bean.getMemo(), bean.getCode()));
                            break;
                        case "信息公告":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_xinxigonggao, bean.getMemo(), bean.getCode()));
                            break;
                        case "请假申请":
                            //请假申请
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_qingjiashenqing, bean.getMemo(), bean.getCode()));
                            break;
                        case "领料申请":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_lingliaoshenqing, bean.getMemo(), bean.getCode()));
                            break;
                        case "库存查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_kucunchaxun, bean.getMemo(), bean.getCode()));
                            break;
                        case "工作日志":
                            //工作日志
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gongzuorizhi, bean.getMemo(), bean.getCode()));
                            break;
                        case "通讯查询":
                            //通讯录
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_tongxunchaxun, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "客户管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "欠费管理":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_kehujiaofei, bean.getMemo(), bean.getCode()));
                            break;
                        case "客户调查":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_kehudiaocha, bean.getMemo(), bean.getCode()));
                            break;
                        case "客户查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_kehuchaxun, bean.getMemo(), bean.getCode()));
                            break;
                        case "车位查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_cheweichaxun, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "报事管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "户内报事":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_huneibaoshi, bean.getMemo(), bean.getCode()));
                            break;
                        case "公区报事":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gongqubaoshi, bean.getMemo(), bean.getCode()));
                            break;
                        case "工单池":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gongdanchi, bean.getMemo(), bean.getCode()));
                            break;
                        case "报事处理":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_baoshichuli, bean.getMemo(), bean.getCode()));
                            break;
                        case "报事关闭":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_baoshiguanbi, bean.getMemo(), bean.getCode()));
                            break;
                        case "报事查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_baoshichaxun, bean.getMemo(), bean.getCode()));
                            break;
                        case "报事预警":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_baoshiyujing, bean.getMemo(), bean.getCode()));
                            break;
                        case "单量查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_danliangchaxun, bean.getMemo(), bean.getCode()));
                            break;
                        case "投诉查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_tousuchaxun, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "工程管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "设备巡检":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_shebeixunjian, bean.getMemo(), bean.getCode()));
                            break;
                        case "设备维保":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_shebeiweibao, bean.getMemo(), bean.getCode()));
                            break;
                        case "设备监控":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_shebeijiankong, bean.getMemo(), bean.getCode()));
                            break;
                        case "设备查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_shebeichaxun, bean.getMemo(), bean.getCode()));
                            break;
                        case "户内抄表":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_huneichaobiao, bean.getMemo(), bean.getCode()));
                            break;
                        case "公区抄表":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gongquchaobiao, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "安全管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "安全巡更":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_anquanxungeng, bean.getMemo(), bean.getCode()));
                            break;
                        case "消防巡检":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_xiaofangxunjian, bean.getMemo(), bean.getCode()));
                            break;
                        case "装修放行":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_decorate_pass, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "环境管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "环境保洁":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_huanjingbaojie, bean.getMemo(), bean.getCode()));
                            break;
                        case "绿化养护":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_lvhuayanghu, bean.getMemo(), bean.getCode()));
                            break;
                        case "四害消杀":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_sihaixiaosha, bean.getMemo(), bean.getCode()));
                            break;
                        case "垃圾清运":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_lajiqingyun, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "巡查管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "公区巡查":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gongquxuncha, bean.getMemo(), bean.getCode()));
                            break;
                        case "空房巡查":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_kongfangxuncha, bean.getMemo(), bean.getCode()));
                            break;
                        case "装修巡查":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_zhuangxiuxuncha, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "验房管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "验房计划":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_yanfangjihua, bean.getMemo(), bean.getCode()));
                            break;
                        case "验房整改":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_yanfangzhenggai, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "品质管理":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        // 品质管理 also accepts 验房计划 and 验房整改, with the same icons as 验房管理.
                        case "验房计划":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_yanfangjihua, bean.getMemo(), bean.getCode()));
                            break;
                        case "验房整改":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_yanfangzhenggai, bean.getMemo(), bean.getCode()));
                            break;
                        case "品质核查":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_pinzhihecha, bean.getMemo(), bean.getCode()));
                            break;
                        case "品质整改":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_pinzhizhenggai, bean.getMemo(), bean.getCode()));
                            break;
                        case "点位查询":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_dianweichaxun, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
            case "综合巡查":
                for (AppModuleBean.SubmodulesBean bean : beans) {

                    moduleCodes += (bean.getCode() + ",");
                    switch (bean.getName()) {
                        case "巡查计划":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_xunchajihua, bean.getMemo(), bean.getCode()));
                            break;
                        case "巡查整改":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_xunchazhenggai, bean.getMemo(), bean.getCode()));
                            break;

                    }
                }
                break;
            case "其他":
                // Unlike every other case, 其他 appends no codes to moduleCodes.
                for (AppModuleBean.SubmodulesBean bean : beans) {
                    switch (bean.getName()) {
                        case "日常工作":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_ricanggongzuo, bean.getMemo(), bean.getCode()));
                            break;
                        case "个人中心":
                            module.tagInfoList.add(createTagInfo(bean.getBadge(), bean.getName(),
                                    R.mipmap.p_gerenzhongxin, bean.getMemo(), bean.getCode()));
                            break;
                    }
                }
                break;
        }
        return module;
    }

    private MainInfoBean createTagInfo(long count, String name, int resID, String Momo, String codes) {
        // Reorders its arguments for the MainInfoBean constructor as count, icon, name, memo,
        // code. The memo becomes the Momo that showMainInfo checks, and the code becomes the codes
        // field that showModuleBadges matches.
        return new MainInfoBean(count, resID, name,Momo,codes);
    }
}
