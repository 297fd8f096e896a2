/*
 * Drives the app's home screen. It answers MainView.Listener callbacks by reading the stored
 * UserInfo and the local task stores, then tells the MainView.MainNavigator what to show or where
 * to go. Start-up runs init, which prepares the view and calls refreshPermission. Module lists
 * passed to setAppModules become grouped tiles and collect moduleCodes for a badge request, and
 * setBadge later writes the counts back into the same mainBeans. Switching organisation walks a
 * code hierarchy: setCommunityList caches the flat list, selectCommunity drills down or ends in
 * setHeadOffice, and back pops a level. Switching and downloading are diverted to the upload
 * screen while any local check, improvement, maintenance, patrol or plan record remains.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.BroadcastReceiver;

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
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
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
import tw.pelrolio.android.ui.Main.view.MainView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * <p>
 * 描述：主界面
 * <p>
 */

public class MainPresenter implements MainView.Listener {

    /**
     * Created on the first call to getWifiStatusReceiver and reused after that, so the receiver
     * registered in init is this one instance.
     */
    private WifiStatusReceiver wifiReceiver;
    /**
     * Set once in the constructor; every callback reports its outcome through this navigator
     * rather than returning a value.
     */
    private MainView.MainNavigator view;//主页面接口
    /**
     * Used only by setHeadOffice, which deletes its stored records under each of the three keys
     * passed there.
     */
    private EquipmentTaskBeanModel equipmentTaskModel;
    private MainDao settingCache;//配置信息数据支持
    /**
     * Local copy of the organisation list; setCommunityList empties it on every call and refills
     * it only from a non-empty list.
     */
    private CommunityDao communityCache;//项目列表信息数据支持
    /**
     * Source of the logged-in UserInfo; the callbacks re-read it each time instead of keeping a
     * copy, so what setHeadOffice saves is seen by every later call.
     */
    private UserDao userCache;//用户信息数据支持
    /**
     * Local quality checks and improvements; a non-empty list of either blocks switchOrgan and
     * downloadData.
     */
    private QualityDao taskCache;//品质任务数据支持
    /**
     * Local maintenance and patrol records; like the quality lists, any entry here diverts
     * switching and downloading to upload.
     */
    private EquipmentDao equipmentCache;//设备任务,
    private NewsDao workCache;//日常工作
    /**
     * Local inspection plans; they count toward the same pending-work test, and setHeadOffice
     * deletes them all.
     */
    private InspectionPlanDao inspectionCache;//巡查计划任务

    /**
     * Flat list of every organisation from the last non-empty setCommunityList; selectCommunity
     * finds children only by scanning it for code prefixes, so the hierarchy lives entirely in
     * organ code length and prefix.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * Stack of picker levels: the last element is the list on screen, back pops it to reveal the
     * one beneath, and a leaf choice in selectCommunity empties it.
     */
    private List<List<Community>> communityHistory = new ArrayList<>();//层级集合
    /**
     * Tile groups from the last non-empty setAppModules; setBadge changes counts inside these
     * objects and sends the same list to the view again.
     */
    private List<MainBean> mainBeans;
    /**
     * Comma-terminated list of submodule codes built by buildMainBean, e.g. codes A1 and B2 give
     * "A1,B2,"; as a String field it is null until setAppModules first runs, so refresh before
     * then passes null to getBadge.
     */
    private String moduleCodes;

    /**
     * Stores the view and takes the shared instance of each data source; the equipment task model
     * is the only collaborator created fresh for each presenter.
     */
    public MainPresenter(MainView.MainNavigator view) {
        this.view = view;
        this.settingCache = MainMenuProvider.getInstance();//配置信息数据支持
        this.communityCache = CommunityDaoImpl.getInstance();//项目列表信息数据支持
        this.userCache = UserDaoImpl.getInstance();//用户信息数据支持
        this.taskCache = QualityDataManager.getInstance();//品质任务数据支持
        this.equipmentCache = EquipmentDaoImpl.getInstance();//设备任务数据支持
        this.workCache = NewsDaoImpl.getInstance();//日常工作
        this.inspectionCache = InspectionPlanDaoImpl.getInstance();//巡查计划任务
        // Created here rather than fetched as a shared instance, so its lifetime matches this
        // presenter.
        this.equipmentTaskModel = new EquipmentTaskBeanModel();
    }

    /**
     * Re-reads the stored user. If none exists, the view shows a message and goes to login.
     * Otherwise the view is asked to load module permissions and is given the user's organ code,
     * and clearRequest runs only when that organ code is non-empty.
     */
    public void refreshPermission() {
        final UserInfo userInfo = userCache.findUserInfo();
        if (userInfo == null) {
            view.showMsg("");
            view.toLogin();
            return;
        } else {
            // Runs whatever the organ code is, so permissions are requested even before an
            // organisation has been chosen.
            view.getAppModulePermission(true);
            view.setCurrOrganCode(userInfo.getOrganCode());
            if (!CommonUtils.isStringEmpty(userInfo.getOrganCode())) {
                view.clearRequest();
            }
        }
    }

    /**
     * Sets up the action bar, list and listeners before touching user data, so the view is built
     * even when the user is then sent to login. With a stored user it may open the project picker,
     * sets the title, checks for updates, registers the network receiver and refreshes
     * permissions, in that order.
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        // Read here and again inside refreshPermission; both reads go to the store, so they see
        // the same saved state.
        final UserInfo userInfo = userCache.findUserInfo();
        if (userInfo == null) {
            view.showMsg("");
            view.toLogin();
            return;
        } else {
            // A user without an organ code is sent to pick a project, but the rest of start-up
            // below still runs.
            if (CommonUtils.isStringEmpty(userInfo.getOrganCode())) {
                view.getProject();
            }
            // The saved community name is written by setHeadOffice and reset by logout; the app
            // name is only the fallback.
            view.setTitle(AppPreferences.getInstance().getCommNameOrDefault(App.getApplication().getResources().getString(R.string.app_name)));
            view.checkUpdate();
            // Passes the lazily created receiver, so any later caller of getWifiStatusReceiver
            // gets this same registered object.
            view.registWifiStatusReceiver(getWifiStatusReceiver());
            // Called last, after the title and receiver are in place; it repeats the user lookup
            // and then requests module permissions.
            refreshPermission();
        }
    }

    /**
     * Routes a tapped tile by its funName label to a screen or to a message. Every label shares
     * one guard: when the tile's Momo equals "000000", a stored user with a non-zero CommID is
     * required, and otherwise a prompt to switch to a specific community is shown and nothing
     * opens. Tiles with any other Momo skip the check and open at once.
     */
    @Override
    public void onMainInfoClick(MainInfoBean info) {
        // A null tile is ignored, but funName itself must be non-null, because switching on a null
        // String throws NullPointerException.
        if (info == null) {
            return;
        }
        // Labels here match the submodule names that buildMainBean turns into tiles; a label with
        // no case reaches default and does nothing.
        switch (info.funName) {
            case "人员放行":
                // Only a Momo of exactly "000000" triggers the community check. The identical
                // guard is repeated in each case below, so changing the rule means changing every
                // copy.
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    // A missing user and a CommID of 0 both fail; setHeadOffice is where CommID is
                    // filled from the chosen organisation's InPopedom.
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // Reached when the guard passes or does not apply to this tile.
                view.toUserCheckActivity();
                break;
            case "人员申报":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toUserDeclareActivity();
                break;
            case "公区报事":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // The flag tells the shared report-accept screen which label opened it: false
                // here, true for the 户内报事 case.
                view.toReportAcceptActivity(false);
                break;
            case "户内报事":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // Same screen as 公区报事, opened with true.
                view.toReportAcceptActivity(true);
                break;
            case "设备监控":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "设备维保":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toEquipmentMaintenaceActivity();
                break;
            case "设备巡检":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toEquipmentPatrolActivity();
                break;
            case "设备查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toEquipmentSearchActivity();
                break;
            case "投诉查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // Shares its search screen with 报事查询; this label passes true and that one passes
                // false.
                view.toReportSearchActivity(true);
                break;
            case "单量查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toReportCountQueryActivity();
                break;
            case "报事预警":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toReportWarningActivity();
                break;
            case "报事查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // Opens the same search screen as 投诉查询, with false.
                view.toReportSearchActivity(false);
                break;
            case "报事关闭":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toReportCloseActivity();
                break;
            case "报事处理":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toReportDealActivity();
                break;
            case "工单池":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toReportOrderPoolActivity();
                break;
            case "品质核查":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toQualityCheckActivity();
                break;
            case "品质整改":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toQualityImprovementActivity();
                break;
            case "点位查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toPointSearchActivity();
                break;
            case "验房计划":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "验房整改":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "巡查计划":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toInspectionPlanActivity();
                break;
            case "巡查整改":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toInspectionReformActivity();
                break;
            case "公区巡查":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "空房巡查":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "装修巡查":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "户内抄表":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toMeterReaderRoomActivity();
                break;
            case "公区抄表":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toMeterAreaActivity();
                break;
            case "领料申请":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toMaterialSearchActivity();
                break;
            case "库存查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "工作日志":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "安全巡更":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "消防巡检":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "环境保洁":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "绿化养护":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "四害消杀":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "垃圾清运":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "业务审批":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "办公审批":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "请假申请":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "通讯查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "车位查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toParkSearchActivity();
                break;
            case "日常工作":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toDailyWorkActivity();
                break;
            case "客户调查":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "客户查询":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toCustomerSearchActivity();
                break;
            case "欠费管理":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.toArrearsSearchActivity();
                break;
            case "信息公告":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            case "个人中心":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                // Tiles with this label are built only inside the 其他 group in buildMainBean.
                view.toUserCenterActivity();
                break;
            case "装修放行":
                if (!CommonUtils.isStringEmpty(info.Momo) && info.Momo.equals("000000")) {
                    UserInfo userInfo = userCache.findUserInfo();
                    if (userInfo == null || userInfo.getCommID() == 0) {
                        view.showMsg("请先切换到具体小区");
                        return;
                    }
                }
                view.showMsg("功能暂未开放");
                break;
            // Labels not listed above are ignored without any message.
            default:
                break;
        }
    }

    /**
     * 根据是否有未上传的任务进行跳转
     */
    @Override
    public void switchOrgan() {
        // All five local stores are read before deciding; one non-empty list is enough to block
        // the switch.
        final List<QualityCheck> checks = taskCache.listAllChecks();
        final List<QualityImprovement> improvements = taskCache.listAllImprovements();
        final List<EquipmentMaintenance> maintenances = equipmentCache.listAllMaintenance();
        final List<EquipmentPatrol> patrols = equipmentCache.listAllPatrol();
        final List<InspectionPlanBean> plans = inspectionCache.listPlans();

        // Going ahead would reach setHeadOffice, which clears local tables and several of these
        // stores, so pending records are sent to upload instead of being lost.
        if (!CommonUtils.isListEmpty(checks) || !CommonUtils.isListEmpty(improvements)
                || !CommonUtils.isListEmpty(maintenances) || !CommonUtils.isListEmpty(patrols)
                || !CommonUtils.isListEmpty(plans)) {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // The message goes up first and the jump is scheduled 1000 ms later through the xUtils
            // task controller, leaving the message on screen for about a second before the screen
            // changes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toUpload();
                }
            }, 1000);
        } else {
            // With nothing pending, the view is asked for the project list.
            view.getProject();
        }
    }

    /**
     * 展示项目列表
     *
     * @param list
     */
    @Override
    public void setCommunityList(List<Community> list) {

        // The community cache is emptied before the list is checked, so an empty result leaves the
        // cache empty as well as showing the nothing-to-switch message.
        communityCache.deleteAll();

        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("没有机构可以切换");
        } else {
            // Kept as the flat source that selectCommunity searches for children.
            communities = list;
            communityCache.saveAll(list);
            List<Community> firmList = new ArrayList<>();//所属公司列表
            List<Community> projectList = new ArrayList<>();//小区列表
            // Codes encode the hierarchy by length: two characters mark a company and four a
            // project under it, e.g. 01 is a company and 0103 belongs to it. Each organ code must
            // be non-null for length() to work.
            for (Community info : list) {
                if (info.getOrganCode().length() == 2) {//公司
                    firmList.add(info);
                }
                // The VERSION_TYPE string resource picks the first picker level: four-character
                // codes normally, but two-character codes when it equals either value tested here.
                // The resource is read twice per item and gives the same result each time.
                if (!x.app().getString(R.string.VERSION_TYPE).equals("") && !x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                    if (info.getOrganCode().length() == 4) {
                        projectList.add(info);
                    }
                } else {
                    if (info.getOrganCode().length() == 2) {
                        projectList.add(info);
                    }
                }
            }
            // The firm list holds only the two-character codes, whichever level the project list
            // uses.
            view.setTvFirm(firmList);//公司目录

            // Pushed as the bottom level of the picker history; back never pops below one
            // remaining entry.
            communityHistory.add(projectList);
            view.showProjectList(projectList);
        }
    }

    /**
     * Applies a chosen organisation. It clears local tables, then writes the choice's InPopedom as
     * CommID and its organ code into both organ fields of the stored user. It saves the name for
     * the title and deletes local persons, quality checks, maintenance, plans and equipment tasks,
     * then refreshes permissions. A null choice only shows a message, and a missing user is sent
     * to login after the tables are already cleared.
     */
    @Override
    public void setHeadOffice(Community communityInfo) {

        if (communityInfo == null) {
            view.showMsg("");
        } else {
            // Runs before the user is read, so the tables are cleared even on the login fallback
            // path below.
            DatabaseHelper.getInstance().clearTables();
            final UserInfo userInfo = userCache.findUserInfo();
            if (userInfo == null) {
                view.showMsg("");
                view.toLogin();
            } else {
                // InPopedom must be a decimal integer string: "12" gives CommID 12, while a
                // non-numeric value throws NumberFormatException before the user is saved.
                userInfo.setCommID(Integer.parseInt(communityInfo.getInPopedom()));
                userInfo.setOrganCode(communityInfo.getOrganCode());
                // The corp code is set to the same organ code as OrganCode, not to a separate
                // parent code.
                userInfo.setOrganCorpCode(communityInfo.getOrganCode());
                // Saved before refreshPermission, which reads the user from the store again and so
                // needs the new organ code already there.
                userCache.saveUserInfo(userInfo);
                String commName = communityInfo.getOrganName();
                // Persisted so the next init restores this name as the title.
                AppPreferences.getInstance().setCommName(commName);
                view.showMsg("切换机构为：" + commName);
                view.setTitle(commName);
                userCache.deletePersons();
                taskCache.clearQualityChecks();
                equipmentCache.clearMaintenance();
                inspectionCache.deleteAllPlans();
                // Equipment task records are removed under each of the three keys in turn; records
                // under any other key are not touched.
                equipmentTaskModel.deleteAll("1");
                equipmentTaskModel.deleteAll("2");
                equipmentTaskModel.deleteAll("3");
                // Requests module permissions for the new organisation and, when its organ code is
                // non-empty, clears the view's pending request.
                refreshPermission();
            }
        }
    }


    /**
     * Same pending-work test as switchOrgan, inverted: download opens only when all five stores
     * are empty; otherwise the same message and one-second delayed jump to upload run.
     */
    @Override
    public void downloadData() {
        final List<QualityCheck> checks = taskCache.listAllChecks();
        final List<QualityImprovement> improvements = taskCache.listAllImprovements();
        final List<EquipmentMaintenance> maintenances = equipmentCache.listAllMaintenance();
        final List<EquipmentPatrol> patrols = equipmentCache.listAllPatrol();
        final List<InspectionPlanBean> plans = inspectionCache.listPlans();
        if (CommonUtils.isListEmpty(checks) && CommonUtils.isListEmpty(improvements)
                && CommonUtils.isListEmpty(maintenances) && CommonUtils.isListEmpty(patrols)
                && CommonUtils.isListEmpty(plans)) {
            view.toDownload();
        } else {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // As in switchOrgan, the navigation waits 1000 ms after the message is shown.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.toUpload();
                }
            }, 1000);
        }
    }

    /**
     * Upload has no precondition and opens directly.
     */
    @Override
    public void uploadData() {
        view.toUpload();
    }

    /**
     * Logs out only if deleting the stored user succeeds; on failure the user stays logged in and
     * is asked to retry. On success the saved community name goes back to the app name, so the
     * next init shows the default title.
     */
    @Override
    public void logout() {
        if (userCache.deleteUserInfo()) {
            AppPreferences.getInstance().setCommName(App.getApplication().getResources().getString(R.string.app_name));
            view.setAlias("");
            view.toLogin();
        } else {
            view.showMsg("退出失败,请重试");
        }
    }

    /**
     * Drills into the picker. It collects the tapped organisation's children from communities and
     * shows them as a new level; with no children it applies the choice through setHeadOffice and
     * empties the history. Before setCommunityList has stored a list, no children are found and
     * the choice is applied at once.
     */
    @Override
    public void selectCommunity(Community communityInfo) {
        List<Community> children = new ArrayList<>();

        // From four characters on, every longer code sharing the prefix counts as a child:
        // selecting 0101 returns both 010101 and 01010101, so deeper levels appear together in one
        // list.
        if (communityInfo.getOrganCode().length() >= 4) {
            for (Community info : communities) {
                // The length test runs first, so substring never reads past the end of a shorter
                // code.
                if (info.getOrganCode().length() > communityInfo.getOrganCode().length() && info.getOrganCode().substring(0, communityInfo.getOrganCode().length()).equals(communityInfo.getOrganCode())) {
                    children.add(info);
                }
            }
        } else {
            // Below four characters only four-character codes count: selecting 01 returns 0101 and
            // 0102 but not 010101.
            for (Community info : communities) {
                // Every compared code has length 4 and the tapped code is shorter here, so the
                // substring bounds stay in range.
                if (info.getOrganCode().length() == 4 && info.getOrganCode().substring(0, communityInfo.getOrganCode().length()).equals(communityInfo.getOrganCode())) {
                    children.add(info);
                }
            }
        }


        // A leaf choice ends the walk: the organisation is applied and the level stack emptied, so
        // the next picker session starts without old levels.
        if (CommonUtils.isListEmpty(children)) {
            setHeadOffice(communityInfo);
            communityHistory.clear();
        } else {
            // The shown list also becomes the new top of communityHistory, which is what back pops
            // later.
            view.showProjectList(children);
            communityHistory.add(children);
        }
    }

    /**
     * Steps the picker up one level by popping the current list and showing the one now on top.
     * With one or zero levels stored it does nothing. For example, history [root, children]
     * becomes [root] and root is shown again.
     */
    @Override
    public void back() {

        // Requires at least two levels, so one list always remains for the view to show after the
        // pop.
        if (communityHistory == null || communityHistory.size() - 1 <= 0) {
            return;
        }
        // The pop must come before the get, so the list shown is the level beneath the one
        // removed.
        communityHistory.remove(communityHistory.size() - 1);
        view.showProjectList(communityHistory.get(communityHistory.size() - 1));
    }

    /**
     * Lazy creation keeps one receiver per presenter, so every caller receives the same object.
     */
    @Override
    public BroadcastReceiver getWifiStatusReceiver() {
        //网络变化的广播监听器
        if (wifiReceiver == null)
            wifiReceiver = new WifiStatusReceiver();
        return wifiReceiver;
    }

    /**
     * Closes the view's dialog only when the stored user already has an organ code; otherwise a
     * message is shown and the dialog stays open until an organisation is chosen.
     */
    @Override
    public void cancel() {

        if (!CommonUtils.isStringEmpty(userCache.findUserInfo().getOrganCode())) {
            view.dialogDismiss();
        } else {
            view.showMsg("");
        }
    }

    /**
     * 显示菜单栏
     *
     * @param list
     */
    @Override
    public void setAppModules(List<AppModuleBean> list) {
        // Rebuilds the tile groups from the permitted modules. Each module becomes a group through
        // buildMainBean, which also appends codes to moduleCodes, and then a fixed extra group is
        // appended. The result is kept in mainBeans and badge counts are requested for the
        // collected codes. An empty list clears the view's tiles but leaves mainBeans and
        // moduleCodes as they were.
        if (!CommonUtils.isListEmpty(list)) {
            // Reset before the loop because buildMainBean appends to it; without the reset, codes
            // from earlier calls would pile up in the badge request.
            moduleCodes = "";
            List<MainBean> mainEntity = new ArrayList<>();
            for (AppModuleBean info : list) {
                // Groups keep the order of the incoming module list, and the fixed group added
                // below always comes last.
                mainEntity.add(buildMainBean(info.getName(), info.getSubmodules()));
            }
            List<AppModuleBean.SubmodulesBean> fixedModules = new ArrayList<>();
            AppModuleBean.SubmodulesBean bean1 = new AppModuleBean.SubmodulesBean();
            bean1.setName("");
            AppModuleBean.SubmodulesBean bean2 = new AppModuleBean.SubmodulesBean();
            bean2.setName("");
            fixedModules.add(bean1);
            fixedModules.add(bean2);
            mainEntity.add(buildMainBean("", fixedModules));
            // Stored only after the whole list is built, so setBadge never sees a half-filled set
            // of groups.
            mainBeans = mainEntity;
            view.setMainEntity(mainEntity);
            // Requested after the view has the groups; setBadge, which writes counts into these
            // groups, needs mainBeans to be set first.
            view.getBadge(moduleCodes);
        } else {
            // A fresh empty list is sent, so the view shows no tiles while mainBeans still holds
            // the previous groups.
            view.setMainEntity(new ArrayList<MainBean>());
        }
    }

    /**
     * Requests badge counts again with the codes from the last setAppModules, without rebuilding
     * any groups.
     */
    @Override
    public void refresh() {
        view.getBadge(moduleCodes);
    }

    /**
     * Parses a flat code-to-count object by plain string splitting, copies each count onto every
     * tile whose codes equal the key, then sends mainBeans again. Example: {"A1":3,"B2":0} loses
     * its braces and splits into "A1":3 and "B2":0, and the first pair gives key A1 and count 3.
     * Keys and counts must not contain commas or colons, and a non-numeric count throws
     * NumberFormatException.
     */
    @Override
    public void setBadge(String counts) {
        if (!CommonUtils.isStringEmpty(counts)) {
            // Drops the first and last characters, the enclosing braces in the expected format.
            counts = counts.substring(1, counts.length() - 1);
            for (String s : counts.split(",")) {
                if (!CommonUtils.isStringEmpty(s)) {
                    // Each pair is split on its colon twice, once here for the key and once below
                    // for the count.
                    String key = s.split(":")[0];
                    // Removes the quote character at each end of the key.
                    key = key.substring(1, key.length() - 1);
                    long count = Long.valueOf(s.split(":")[1]);

                    // Each pair scans every group and tile, so a code carried by tiles in two
                    // groups updates both; tiles whose code is absent from counts keep their
                    // earlier count.
                    for (MainBean bean : mainBeans) {
                        for (MainInfoBean info : bean.tagInfoList) {
                            if (key.equals(info.codes)) {
                                info.count = count;
                            }
                        }
                    }
                }
            }
            // Sent once after all pairs are applied; an empty counts string sends nothing.
            view.setMainEntity(mainBeans);
        }
    }


    /**
     * Turns one module into a tile group. Under a known group name, each submodule whose name is
     * listed for that group becomes a tile with its badge, name, icon, memo and code; names not
     * listed make no tile. Every group except 其他 appends each submodule's code and a comma to
     * moduleCodes, including submodules that get no tile. A group name matching no case returns an
     * empty group.
     */
    private MainBean buildMainBean(String groupName, List<AppModuleBean.SubmodulesBean> subList) {
        MainBean group = new MainBean(groupName);
        switch (groupName) {
            case "疫情管理":
                for (AppModuleBean.SubmodulesBean info : subList) {
                    // Appended before the name switch, so submodules without a tile still have
                    // their code in the badge request.
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "人员申报":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_shenbao, info.getMemo(), info.getCode()));
                            break;
                        case "人员放行":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_fangxing, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "办公管理":
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "业务审批":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_yewushenpi, info.getMemo(), info.getCode()));
                            break;
                        case "办公审批":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_bangongshenpi, info.getMemo(), info.getCode()));
                            break;
                        case "领料申请":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_lingliaoshenqing, info.getMemo(), info.getCode()));
                            break;
                        case "库存查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_kucunchaxun, info.getMemo(), info.getCode()));
                            break;
                        case "工作日志":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gongzuorizhi, info.getMemo(), info.getCode()));
                            break;
                        case "请假申请":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_qingjiashenqing, info.getMemo(), info.getCode()));
                            break;
                        case "信息公告":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_xinxigonggao, info.getMemo(), info.getCode()));
                            break;
                        case "通讯查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_tongxunchaxun, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "客户管理":
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "客户调查":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_kehudiaocha, info.getMemo(), info.getCode()));
                            break;
                        case "欠费管理":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_kehujiaofei, info.getMemo(), info.getCode()));
                            break;
                        case "客户查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_kehuchaxun, info.getMemo(), info.getCode()));
                            break;
                        case "车位查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_cheweichaxun, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "报事管理":
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "公区报事":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gongqubaoshi, info.getMemo(), info.getCode()));
                            break;
                        case "工单池":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gongdanchi, info.getMemo(), info.getCode()));
                            break;
                        case "报事处理":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_baoshichuli, info.getMemo(), info.getCode()));
                            break;
                        case "报事关闭":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_baoshiguanbi, info.getMemo(), info.getCode()));
                            break;
                        case "报事查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_baoshichaxun, info.getMemo(), info.getCode()));
                            break;
                        case "报事预警":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_baoshiyujing, info.getMemo(), info.getCode()));
                            break;
                        case "单量查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_danliangchaxun, info.getMemo(), info.getCode()));
                            break;
                        case "投诉查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_tousuchaxun, info.getMemo(), info.getCode()));
                            break;
                        case "户内报事":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_huneibaoshi, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "工程管理":
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "设备查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_shebeichaxun, info.getMemo(), info.getCode()));
                            break;
                        case "设备维保":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_shebeiweibao, info.getMemo(), info.getCode()));
                            break;
                        case "设备巡检":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_shebeixunjian, info.getMemo(), info.getCode()));
                            break;
                        case "设备监控":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_shebeijiankong, info.getMemo(), info.getCode()));
                            break;
                        case "户内抄表":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_huneichaobiao, info.getMemo(), info.getCode()));
                            break;
                        case "公区抄表":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gongquchaobiao, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "安全管理":
//                    安全巡更、消防巡检、装修放行
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "安全巡更":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_anquanxungeng, info.getMemo(), info.getCode()));
                            break;
                        case "消防巡检":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_xiaofangxunjian, info.getMemo(), info.getCode()));
                            break;
                        case "装修放行":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_decorate_pass, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "环境管理":
//                    环境保洁、绿化养护、四害消杀、垃圾清运
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "环境保洁":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_huanjingbaojie, info.getMemo(), info.getCode()));
                            break;
                        case "绿化养护":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_lvhuayanghu, info.getMemo(), info.getCode()));
                            break;
                        case "四害消杀":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_sihaixiaosha, info.getMemo(), info.getCode()));
                            break;
                        case "垃圾清运":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_lajiqingyun, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "巡查管理":
//                    公区巡查、空房巡查、装修巡查
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "公区巡查":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gongquxuncha, info.getMemo(), info.getCode()));
                            break;
                        case "空房巡查":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_kongfangxuncha, info.getMemo(), info.getCode()));
                            break;
                        case "装修巡查":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_zhuangxiuxuncha, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "验房管理":
//                    验房计划、验房整改
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "验房计划":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_yanfangjihua, info.getMemo(), info.getCode()));
                            break;
                        case "验房整改":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_yanfangzhenggai, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "品质管理":
//                    验房计划、验房整改、品质核查、品质整改、点位查询
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        // The same two names are also accepted under 验房管理 with the same icons, so
                        // either group can carry them.
                        case "验房计划":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_yanfangjihua, info.getMemo(), info.getCode()));
                            break;
                        case "验房整改":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_yanfangzhenggai, info.getMemo(), info.getCode()));
                            break;
                        case "品质核查":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_pinzhihecha, info.getMemo(), info.getCode()));
                            break;
                        case "品质整改":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_pinzhizhenggai, info.getMemo(), info.getCode()));
                            break;
                        case "点位查询":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_dianweichaxun, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "综合巡查":
//                    巡查计划、巡查整改
                for (AppModuleBean.SubmodulesBean info : subList) {
                    moduleCodes += info.getCode() + ",";
                    switch (info.getName()) {
                        case "巡查计划":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_xunchajihua, info.getMemo(), info.getCode()));
                            break;
                        case "巡查整改":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_xunchazhenggai, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "其他":
                // This group adds nothing to moduleCodes, so its submodules' codes are left out of
                // the badge request.
                for (AppModuleBean.SubmodulesBean info : subList) {
                    switch (info.getName()) {
                        case "日常工作":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_ricanggongzuo, info.getMemo(), info.getCode()));
                            break;
                        case "个人中心":
                            group.tagInfoList.add(buildTagInfo(info.getBadge(), info.getName(), R.mipmap.p_gerenzhongxin, info.getMemo(), info.getCode()));
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }

        // Returned even when no tile was added; setAppModules still adds it to the list.
        return group;
    }

    /**
     * Adapter for MainInfoBean's constructor, whose argument order differs: count first, then
     * image id, then name, memo and code.
     */
    private MainInfoBean buildTagInfo(long count, String funNm, int resImgId, String typeNm, String codes) {
        return new MainInfoBean(count, resImgId, funNm, typeNm, codes);
    }
}
