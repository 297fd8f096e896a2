/*
 * Runs the home screen. It reads the stored user, maps each menu label to a screen or web page,
 * and keeps badge counts in the shared menu store, sending the whole menu list back to the view
 * after each count changes. The view calls refresh once to build the screen, then passes network
 * results back through the show and load callbacks. Switching organisation goes from
 * showCommunities to switchCommunity, which drills down level by level through projectStack, and
 * ends in selectCommunity, which clears local data, rewrites the user's organisation fields and
 * calls reloadHome. Switching and downloading are blocked while any local quality, equipment or
 * plan record is still stored.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.BroadcastReceiver;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.MD5;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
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
import tw.pelrolio.android.service.WifiStatusReceiver;
import tw.pelrolio.android.ui.Main.contract.MainPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.Md5Utils;

public class HomePresenter implements MainPresenter {
    private UserDao userStore;
    private MainDao mainEntityStore;
    private CommunityDao communityStore;
    private QualityDao qualityRepo;
    private EquipmentDao equipmentRepo;
    private InspectionPlanDao inspectionRepo;
    private NewsDao newsRepo;
    private tw.pelrolio.android.ui.Main.contract2.MainView view;
    /**
     * Set only by refresh; showPendingCount reads it, so refresh must run before a pending count
     * arrives.
     */
    private UserInfo userInfo;
    private MdOpenModel openModel;
    /**
     * Full community list from the last showCommunities call; switchCommunity searches it for
     * child nodes by code prefix.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * Each entry is one level of the project dialog and the last entry is the level on screen;
     * switchCommunity pushes levels, showPreviousProjects pops them, and reaching a leaf clears
     * the stack.
     */
    private List<List<Community>> projectStack = new ArrayList<>();
    /**
     * Created lazily by createWifiReceiver, so repeated refresh calls hand the view the same
     * receiver instance.
     */
    private WifiStatusReceiver wifiReceiver;

    /**
     * The DAOs are shared singletons obtained here, so counts written to the menu store are
     * visible to anything else using it.
     */
    public HomePresenter(tw.pelrolio.android.ui.Main.contract2.MainView view) {
        this.view = view;

        this.mainEntityStore = tw.pelrolio.android.dao.impl.MainMenuProvider.getInstance();
        this.communityStore = tw.pelrolio.android.dao.impl.CommunityDaoImpl.getInstance();
        this.userStore = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();
        this.qualityRepo = tw.pelrolio.android.dao.impl.QualityDataManager.getInstance();
        this.equipmentRepo = tw.pelrolio.android.dao.impl.EquipmentDaoImpl.getInstance();
        this.newsRepo = tw.pelrolio.android.dao.impl.NewsDaoImpl.getInstance();
        this.inspectionRepo = tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl.getInstance();
        this.openModel = new MdOpenModel();
    }

    @Override
    public void refresh() {
        // The view widgets are set up before the user check, so the login redirect below runs on
        // an initialised screen.
        view.initActionBar();

        view.initRecyclerView();

        view.initListener();

        userInfo = userStore.findUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        } else {
            // An empty organisation code means no community is chosen yet, for example right after
            // login. The view is asked to fetch the project list so the user picks one.
            if (CommonUtils.isStringEmpty(userInfo.getOrganCode())) {

                view.getProject();

            }
            // The title is the saved community name, falling back to the app name when none is
            // saved.
            view.setTitle(AppPreferences.getInstance().getCommNameOrDefault(App.getApplication().getResources().getString(R.string.app_name)));
        }

        String appType = App.getApplication().getResources().getString(R.string.VERSION_TYPE);
        // Only the "jh" and "jhtest" builds show the fourth, open-door button, using a weight sum
        // of 4, and fetch the user's door keys by user code. Every other build hides the button
        // and lays out 3 weights.
        switch (appType) {
            case "jhtest":
            case "jh":
                view.setLinearLayoutWeightSum(4);
                view.setTvOpenVisible(View.VISIBLE);
                String url = App.getApplication().getString(R.string.DOOR_SERVICE_URL) + "MdDoor/GetKeyByUserCode?UserCode=" + userInfo.getUserCode();

                view.getMdList(url);
                break;
            default:
                view.setLinearLayoutWeightSum(3);
                view.setTvOpenVisible(View.GONE);
                break;
        }

        view.checkUpdate();

        // The receiver comes from createWifiReceiver, so calling refresh again registers the
        // cached instance rather than a new one.
        view.registWifiStatusReceiver(createWifiReceiver());
    }

    @Override
    public void reloadHome() {
        // Re-reads the user from storage instead of using the field, so it sees the organisation
        // fields that selectCommunity just saved.
        UserInfo userInfo = userStore.findUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        } else {
            // Pushes the menu and the current organisation code first, then triggers the static
            // counts, news and online state loads, whose results come back through the callbacks
            // below.
            view.setMainEntity(mainEntityStore.listAllMain());
            view.setCurrOrganCode(userInfo.getOrganCode());
            CommonUtils.isStringEmpty(userInfo.getOrganCode());
            view.loadStatic();
            view.loadNews();

            view.getUserOnlineState();
        }
    }

    @Override
    public void showMainInfo(MainInfoBean mainInfoBean) {
        // A null bean does nothing. funName must not be null, because a switch on a null String
        // throws NullPointerException. Labels with no matching case fall to default and do
        // nothing.
        if (mainInfoBean == null) {
            return;
        }

        String url;

        String value = mainInfoBean.funName;
        switch (value) {
            case "日常工作":
                view.toDailyWorkActivity();
                return;

            case "报事受理":
                view.toReportAcceptActivity();
                return;

            case "工单池":
                view.toReportOrderPoolActivity();
                return;

            case "办公审批":
                view.toWebView(x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/OAWorkList.aspx");
                return;

            case "待阅新闻":
                view.toNewsAtivity();
                return;

            case "报事查询":
                view.toReportSearchActivity(false);
                return;

            case "投诉查询":
                view.toReportSearchActivity(true);
                return;

            case "人力系统":
                view.toManpowerSystemActivity();
                return;

            case "决策支撑":
                UserInfo userInfo = userStore.findUserInfo();
                // The "dafa", "jh" and "jhtest" builds open a web desk page keyed by the user's
                // organisation corp code and commID. Other builds open the native decision support
                // screen.
                String versionType = x.app().getString(R.string.VERSION_TYPE);
                switch (versionType) {
                    case "dafa":
                    case "jh":
                    case "jhtest":
                        if (userInfo == null) {
                            view.showMsg("请切换小区!");
                        } else {
                            view.toMyWebViewActivity(App.getApplication().getResources().getString(R.string.entry1) + "/Frame/deskNewPhonePage.aspx?OrganCode=" + userInfo.getOrganCorpCode() + "&CommID=" + userInfo.getCommID());
                        }
                        return;
                    default:
                        view.toDecisionSupportActivity();
                        return;
                }

            case "在线短信":
                view.toOnLineSMSActivity();
                return;

            case "报事抢单":
                view.toReportRobSingleActivity();
                return;

            case "报事预警":
                view.toReportWarningActivity();
                return;


            case "报事分派":
                view.toReportDispatchSingleActivity();
                return;

            case "新闻公告":
                view.toNewsAtivity();
                return;

            case "回访/确认":
                view.toReportReplyActivity();
                return;

            case "报事关闭":
                view.toReportCloseActivity();
                return;

            case "报事处理":
                view.toReportDealActivity();
                return;

            case "设备巡检":
                view.toEquipmentPatrolActivity();
                return;

            case "设备维保":
                view.toEquipmentMaintenaceActivity();
                return;

            case "品质整改":
                view.toQualityImprovementActivity();
                return;

            case "品质检查":
                view.toQualityCheckActivity();
                return;

            case "品质点位查询":
                view.toPointSearchActivity();
                return;

            case "OA系统":
                UserInfo uInfo = userStore.findUserInfo();
                String pwd = MD5.md5("123");
                String pwdMd5 = Md5Utils.md5("123");
                // The pwd field of the link is the MD5 of today's date in yyyy-MM-dd form, a dash,
                // and the login code. It changes daily and depends only on the stored login code.
                String time = DateUtils.formatNow("yyyy-MM-dd");
                String md5 = Md5Utils.md5(time + "-" + uInfo.getLoginCode());
                url = "http://oa.example/Portal/sso.html?user=" + uInfo.getLoginCode() + "&pwd=" + md5 + "&url=/Portal/mobile/#/tab/home";
                view.toWebView(url);
                return;

            case "个人中心":
                view.toUserCenterActivity();
                return;

            case "设备查询":
                view.toEquipmentSearchActivity();
                return;

            case "业务审批":
                UserInfo user = userStore.findUserInfo();
                if (user == null) {
                    view.toLogin();
                    return;
                }
                view.toWebView(x.app().getString(R.string.SERVICE_WEB_URL) + "AndroidPhone/BussCheckList.aspx?CommID=" + user.getCommID());
                return;

            case "蓝牙开门":
                view.toBlueToothDeviceListActivity();
                return;

            case "员工自查":
                view.toSelfExaminationActivity();
                return;

            case "单量查询":
                view.toReportCountQueryActivity();
                return;

            case "巡查计划":
                view.toInspectionPlanActivity();
                return;

            case "巡查整改":
                view.toInspectionReformActivity();
                return;

            case "内部信息":
                view.toInternalInformationActivity();
                return;

            case "在线收费":
                view.toLinePaymentActivity();
                return;

            case "专家团队":
                UserInfo userInfo_jh = userStore.findUserInfo();
                if (userInfo_jh != null) {
                    String account_jh = userInfo_jh.getLoginCode();
                    // The user code is the second dash-separated part of the login code, so
                    // "0001-tw" gives "tw" and "a-b-c" gives "b". A code without a dash is used
                    // whole, and an empty one becomes "".
                    String userCode_jh = CommonUtils.isStringEmpty(account_jh) ? "" : (account_jh.contains("-") ? account_jh.split("-")[1] : account_jh);
                    view.toArActivity(userInfo_jh.getUserName(), userCode_jh);
                }
                return;

            case "户内抄表":
                // Both meter-reading screens open only when a user is stored; otherwise the tap is
                // ignored.
                if (userStore.findUserInfo() != null) {

                    view.toMeterReaderRoomActivity();

                }
                return;

            case "公区抄表":
                if (userStore.findUserInfo() != null) {

                    view.toMeterAreaActivity();

                }
                return;

            case "客户缴费":
                view.toArrearsSearchActivity();
                return;

            case "访客通行":
                view.toThVisitorActivity();
                return;

            case "基础信息":
                UserInfo currentUser = userStore.findUserInfo();
                if (currentUser == null) {
                    view.toLogin();
                    return;
                }
                String organCode = currentUser.getOrganCode();
                if (CommonUtils.isStringEmpty(organCode)) {
                    view.showMsg("请选择机构");
                    return;
                }
                // Codes of 6 or more characters pass the user's commID as a string, and shorter
                // codes pass the organisation code itself. For example, "0101" passes "0101" and
                // "010101" passes the commID.
                String commcode = organCode.length() >= 6 ? String.valueOf(currentUser.getCommID()) : organCode;
                view.toResourceThemeActivity(commcode);
                return;

            default:
                return;
        }
    }

    @Override
    public void startOrganSwitch() {
        // The same five pending-data checks as startDownload. Only when every list is empty may
        // the user leave the current organisation.
        List<QualityCheck> qualityCheckList = qualityRepo.listAllChecks();
        List<QualityImprovement> qualityImprovementList = qualityRepo.listAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenanceList = equipmentRepo.listAllMaintenance();
        List<EquipmentPatrol> equipmentPatrolList = equipmentRepo.listAllPatrol();
        List<InspectionPlanBean> inspectionPlanBeanList = inspectionRepo.listPlans();

        if (CommonUtils.isListEmpty(qualityCheckList)
                && CommonUtils.isListEmpty(qualityImprovementList)
                && CommonUtils.isListEmpty(equipmentMaintenanceList)
                && CommonUtils.isListEmpty(equipmentPatrolList)
                && CommonUtils.isListEmpty(inspectionPlanBeanList)
                ) {

            view.getProject();
        } else {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // The 1000 ms delay keeps the message on screen before the view moves to the upload
            // page.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toUpload();
                }
            }, 1000);
        }
    }

    @Override
    public void showCommunities(List<Community> result) {
        // Stored communities are deleted before the empty check, so an empty or null result leaves
        // the local store empty.
        communityStore.deleteAll();
        if (CommonUtils.isListEmpty(result)) {
            view.showMsg("没有机构可以切换");
            return;
        }

        // Kept as the search space for switchCommunity's drill-down.
        communities = result;

        // 保存Comm
        communityStore.saveAll(result);

        // 刷新公司和项目列表
        List<Community> firms = new ArrayList<>();
        List<Community> projects = new ArrayList<>();
        // 拆分数据源
        for (Community comm :
                result) {
            // 刷新公司信息
            if (comm.getOrganCode().length() == 2) {
                firms.add(comm);//公司
            }

            // 刷新项目信息
            if (x.app().getString(R.string.VERSION_TYPE).equals("jh") ||
                    x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                if (comm.getOrganCode().length() == 2) {
                    projects.add(comm);//项目
                }
            } else {
                if (comm.getOrganCode().length() == 4) {
                    projects.add(comm);//项目
                }
            }
        }

        view.setTvFirm(firms);

        // The first level is pushed without clearing the stack, so entries from an earlier dialog
        // stay underneath it.
        projectStack.add(projects);
        view.showProjectList(projects);
    }

    @Override
    public void selectCommunity(Community community) {
        if (community == null) {
            view.showMsg("数据异常");
            return;
        }

        // 清除数据库
        tw.pelrolio.android.util.DatabaseHelper.getInstance().clearTables();

        UserInfo user = userStore.findUserInfo();
        if (user == null) {
            view.showMsg("身份验证出错,请重新登录");
            view.toLogin();
            return;
        }

        // inPopedom is parsed as the commID. A non-numeric value throws NumberFormatException
        // after the tables have already been cleared.
        user.setCommID(Integer.parseInt(community.getInPopedom()));
        user.setOrganCode(community.getOrganCode());
        // Both the organisation code and the corp code take the community's organisation code,
        // which later feeds the decision support URL.
        user.setOrganCorpCode(community.getOrganCode());

        userStore.saveUserInfo(user);

        String commName = community.getOrganName();

        AppPreferences.getInstance().setCommName(commName);

        view.showMsg("切换机构为：" + commName);
        view.setTitle(commName);

        // Per-organisation local data is wiped before reloadHome, so the badge loads it triggers
        // start from empty stores.
        userStore.deletePersons();
        qualityRepo.clearQualityChecks();
        equipmentRepo.clearMaintenance();
        inspectionRepo.deleteAllPlans();
        reloadHome();
    }

    @Override
    public void startDownload() {
        List<QualityCheck> qualityCheckList = qualityRepo.listAllChecks();
        List<QualityImprovement> qualityImprovementList = qualityRepo.listAllImprovements();
        List<EquipmentMaintenance> equipmentMaintenanceList = equipmentRepo.listAllMaintenance();
        List<EquipmentPatrol> equipmentPatrolList = equipmentRepo.listAllPatrol();
        List<InspectionPlanBean> inspectionPlanBeanList = inspectionRepo.listPlans();

        // Same gate as startOrganSwitch: any stored check, improvement, maintenance, patrol or
        // plan record sends the user to upload instead of download.
        if (CommonUtils.isListEmpty(qualityCheckList)
                && CommonUtils.isListEmpty(qualityImprovementList)
                && CommonUtils.isListEmpty(equipmentMaintenanceList)
                && CommonUtils.isListEmpty(equipmentPatrolList)
                && CommonUtils.isListEmpty(inspectionPlanBeanList)
                ) {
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
        // Preferences and the push alias are reset only when deleting the user succeeds. On
        // failure the user stays logged in and sees a retry message.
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
        // 质检badge
        long checkCount = qualityRepo.countAllQuality();
        mainEntityStore.setWarningCount(checkCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void loadImprovementCount() {
        // 质检badge
        long improvementCount = qualityRepo.countUnregisteredImprovements();
        mainEntityStore.setInspectionPlanCount(improvementCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void loadMaintenanceCount() {
        // 设备badge
        long maintenanceCount = equipmentRepo.countAllMaintenance();
        mainEntityStore.setEquipmentMaintenanceCount(maintenanceCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void loadPatrolCount() {
        // 设备badge
        long patrolCount = equipmentRepo.countAllPatrol();
        mainEntityStore.setEquipmentInspectionCount(patrolCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showNews(List<NewsInfoBean> listNews) {
        // A null list is saved as an empty one, so the save call always runs.
        if (listNews == null) {
            listNews = new ArrayList<>();
        }
        newsRepo.saveNewsList(listNews);
    }

    @Override
    public void loadStoredNewsCount() {
        // 新闻badge
        long newsCount = newsRepo.countUnreadNews();
        mainEntityStore.setQualityCheckCount(newsCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showUnreadCount(int result) {
        mainEntityStore.setReportDisposeCount(result);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showNewsCount(int result) {
        mainEntityStore.setWorkOrderPoolCount(result);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showTaskCount(int result) {
        // 待关闭任务
        Log.d("报事关闭数量", "" + result);
        mainEntityStore.setReportClosedCount(result);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void switchCommunity(Community community) {
        List<Community> projects = new ArrayList<>();

        //如果是按项目选择那么则
        if (community.getOrganCode().length() >= 4) {
            //向下层找组织code得对application进行过滤
            for (Community comm :
                    communities) {
                if (comm.getOrganCode().length() > community.getOrganCode().length()) {
                    //根据长度进行裁剪对比就能准确找到于之相连的下层节点
                    String code = comm.getOrganCode().substring(0, community.getOrganCode().length());
                    if (code.equals(community.getOrganCode()))
                        projects.add(comm);//项目
                }
            }
        } else {
            for (Community comm :
                    communities) {
                // For firms, meaning codes shorter than four characters, only four-character codes
                // are considered. "01" yields "0101" and "0102" but not "010101".
                if (comm.getOrganCode().length() == 4) {
                    //向下层找组织code得对application进行过滤
                    //根据长度进行裁剪对比就能准确找到于之相连的下层节点
                    String code = comm.getOrganCode().substring(0, community.getOrganCode().length());
                    if (code.equals(community.getOrganCode()))
                        projects.add(comm);//项目
                }
            }
        }

        // A node with no children is a leaf. Selecting it finishes the switch, and the stack is
        // cleared so the next dialog starts fresh.
        if (CommonUtils.isListEmpty(projects)) {
            selectCommunity(community);//如果没有下层, 那么选定自己
            projectStack.clear();
            return;
        } else {
            view.showProjectList(projects);
            projectStack.add(projects);
        }
    }

    @Override
    public void showPreviousProjects() {
        // Pops only when at least two levels exist, so the first level always stays. With three
        // levels, the top is removed and level two is shown.
        if (projectStack != null && projectStack.size() - 1 > 0) {
            projectStack.remove(projectStack.size() - 1);
            view.showProjectList(projectStack.get(projectStack.size() - 1));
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
        // The project dialog can be closed only once a user exists and has an organisation code.
        // Otherwise the user is told to choose one and the dialog stays open.
        UserInfo userInfo = userStore.findUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        }
        if (CommonUtils.isStringEmpty(userInfo.getOrganCode())) {
            view.showMsg("请选择机构");
            return;
        } else {
            view.dialogDismiss();
        }
    }

    @Override
    public void showWarningCount(WarningCountBean warningCountBean) {
        if (warningCountBean != null) {

            String appType = App.getApplication().getString(R.string.VERSION_TYPE);
            // The "jh" builds add only count1 and count3; other builds add all four. Counts 2, 5,
            // 1 and 0 give 3 for "jh" and 8 otherwise.
            switch (appType) {
                case "jh":
                case "jhtest":
                    mainEntityStore.setWarningCount(warningCountBean.getCount1() + warningCountBean.getCount3());
                    break;
                default:
                    mainEntityStore.setWarningCount(warningCountBean.getCount1() + warningCountBean.getCount2() + warningCountBean.getCount3() + warningCountBean.getCount4());
                    break;
            }

            view.setMainEntity(mainEntityStore.listAllMain());
        }
    }

    @Override
    public void loadPendingPlanCount() {
        List<InspectionPlanBean> inspectionPlanBeans = inspectionRepo.listPendingPlans();
        // A null plan list counts as 0.
        int inspectionCount = inspectionPlanBeans == null ? 0 : inspectionPlanBeans.size();
        mainEntityStore.setInspectionPlanCount(inspectionCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showBadge(Integer dailyPatrolCount) {
        mainEntityStore.setInspectionRectificationCount(dailyPatrolCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showNewsBadge(Integer unreadCount) {
        mainEntityStore.setRevisitConfirmCount(unreadCount);
        view.setMainEntity(mainEntityStore.listAllMain());
    }

    @Override
    public void showAppModules(List<AppModuleBean> appModuleBeans) {
    }

    @Override
    public void showKeys(List<MDKeyBean> keyList) {
        // Null or empty key lists are saved as an empty list, so the save always runs.
        if (CommonUtils.isListEmpty(keyList)) {
            keyList = new ArrayList<>();
        }
        openModel.saveMDKeyList(keyList);
    }

    @Override
    public void showPendingCount(int count) {
        boolean hasOrder;
        // Only a count of exactly 1 turns the line state on; 0, 2 or any other value turns it off.
        if (1 == count) {
            hasOrder = true;
        } else {
            hasOrder = false;
        }

        boolean isHasOrder = AppPreferences.getInstance().isLineStateOn();
        // Nothing happens when the state already matches the stored one, so the push alias changes
        // only on a transition. On a transition it becomes the user's mobile number, or "" when
        // switching off.
        if (hasOrder == isHasOrder) {
            return;
        } else {
            AppPreferences.getInstance().setLineState(hasOrder);
            if (1 == count) {
                setPushAlias(userInfo.getMobileTel());
            } else {
                setPushAlias("");
            }
        }
    }

    @Override
    public void loadModuleBadges() {
    }

    @Override
    public void showModuleBadges(String counts) {
    }

    private void setPushAlias(String strAlias) {
        // Push is resumed first if it was stopped, then the alias is set.
        if (JPushInterface.isPushStopped(App.getApplication())) {
            JPushInterface.resumePush(App.getApplication());
        }
        JPushInterface.setAlias(App.getApplication(), 222, strAlias);
    }
}
