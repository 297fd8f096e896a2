/*
 * Builds the home-screen menus for the app variant named by the VERSION_TYPE string resource. Each
 * menu is a MainBean titled with a section name, and its tagInfoList holds MainInfoBean entries
 * made of a count, an icon and a title. Callers get the provider through a double-checked
 * singleton, push pending-task numbers in through the set...Count methods, and then call
 * listAllMain, listPropertyMenus or listDecisionMenus to get freshly built lists. The counts live
 * in static volatile fields shared by every caller, and each one is copied into its entry as a
 * plain long at build time. The variant string decides both which sections appear and which
 * entries each section holds; variants no case names fall to the default branches.
 */
package tw.pelrolio.android.dao.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.dao.MainDao;

/**
 * 首页菜单数据提供者
 * 根据版本类型生成首页功能菜单，使用单例模式
 */
public class MainMenuProvider implements MainDao {
    /**
     * Assigned once, under lock, in getInstance. Being volatile, a thread that reads it as
     * non-null outside the lock also sees the constructor's write to versionType.
     */
    private static volatile MainMenuProvider instance;
    /**
     * Monitor that guards only the creation of the singleton; the builders and setters run without
     * taking it.
     */
    private static final Object lock = new Object();

    // 当前应用版本
    private static volatile String versionType;

    // 各类业务数量统计
    private static volatile long reportPending = 0L;
    /**
     * Read only by the 业务审批 entry of the 更多应用 section, in the zdyl, hailiang and default variants.
     */
    private static volatile long businessApproval = 0L;        // 业务审批数量
    private static volatile long reportAccepted = 0L;
    /**
     * Read only by the 品质整改 entry of the huayu and default 我的工作 grids.
     */
    private static volatile long qualityImprovement = 0L;      // 品质整改数量
    private static volatile long equipmentMaintenance = 0L;    // 设备维保任务数量
    private static volatile long inspectionDone = 0L;
    private static volatile long equipmentInspection = 0L;     // 设备巡检任务数量
    private static volatile long qualityCheck = 0L;
    private static volatile long repairDone = 0L;
    private static volatile long reportDispose = 0L;           // 报事处理数量
    private static volatile long complaintCount = 0L;
    /**
     * Put on the 工单池 entry of every 我的工作 variant and of the 报事管理 section.
     */
    private static volatile long workOrderPool = 0L;           // 工单池数量
    /**
     * Feeds 报事关闭 in every 我的工作 variant except hailiang, whose fourth entry carries revisitConfirm
     * instead.
     */
    private static volatile long reportClosed = 0L;            // 报事关闭数量
    /**
     * Feeds 报事预警 in every 我的工作 variant and in 报事管理, though its position in the list differs by
     * variant.
     */
    private static volatile long warning = 0L;                 // 报事预警数量
    /**
     * Feeds 巡查整改 in every 我的工作 variant except jh and jh_test, and in the 综合巡查 section.
     */
    private static volatile long inspectionRectification = 0L; // 巡查整改数量
    private static volatile long inspectionPlan = 0L;          // 巡查计划数量
    private static volatile long revisitCount = 0L;
    private static volatile long revisitConfirm = 0L;          // 回访/确认数量

    // 私有构造函数
    private MainMenuProvider() {
        // Runs once per process, so versionType holds the value read at the first getInstance
        // call. It drives buildMainMenus and the 更多应用, 物业服务 and 决策支撑 branches; a value no switch
        // names lands in that switch's default branch.
        versionType = x.app().getString(R.string.VERSION_TYPE);
    }

    /**
     * 获取单例实例
     */
    public static MainMenuProvider getInstance() {
        // The first check runs without locking, so the usual path, where the instance already
        // exists, needs no synchronization.
        if (instance == null) {
            synchronized (lock) {
                // Re-checked under the lock because another thread may have created the instance
                // between the first check and taking the lock; without it two providers could be
                // built, each rereading versionType.
                if (instance == null) {
                    instance = new MainMenuProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public List<MainBean> listAllMain() {
        // Builds a new list on each call from the current counts, so after changing counts a
        // caller must call again to see them.
        return buildMainMenus();
    }

    @Override
    public List<MainBean> listPropertyMenus(boolean hasPropertyService) {
        // Always returns a one-element list whose 物业服务 menu holds four entries for lichuang and
        // ten for every other variant.
        return buildPropertyMenus(hasPropertyService);
    }

    @Override
    public List<MainBean> listDecisionMenus() {
        // One-element list whose 决策支撑 menu holds four entries for hailiang and lichuang and six
        // for every other variant.
        return buildDecisionMenus();
    }

    @Override
    public void setReportAcceptedCount(long count) {
        reportAccepted = count;
    }

    @Override
    public void setQualityImprovementCount(long count) {
        // The new value reaches only menus built after this call, because each build copies the
        // long into its entries.
        qualityImprovement = count;
    }

    @Override
    public void setEquipmentMaintenanceCount(long count) {
        // Feeds 设备维保 in every 我的工作 variant and in 设备管理.
        equipmentMaintenance = count;
    }

    @Override
    public void setWorkOrderPoolCount(long count) {
        // As with the other setters, this is a single volatile write with no lock, so a build
        // running at the same moment may use either the old or the new value.
        workOrderPool = count;
    }

    @Override
    public void setReportClosedCount(long count) {
        reportClosed = count;
    }

    @Override
    public void setEquipmentInspectionCount(long count) {
        // Feeds 设备巡检 in every 我的工作 variant and in 设备管理.
        equipmentInspection = count;
    }

    @Override
    public void setQualityCheckCount(long count) {
        qualityCheck = count;
    }

    @Override
    public void setReportDisposeCount(long count) {
        // Feeds 报事处理 in every 我的工作 variant and in 报事管理.
        reportDispose = count;
    }

    @Override
    public void setWarningCount(long count) {
        warning = count;
    }

    @Override
    public void setInspectionPlanCount(long count) {
        // Feeds 巡查计划 in every 我的工作 variant except jh and jh_test, and in 综合巡查.
        inspectionPlan = count;
    }

    /**
     * Any non-null Integer widens to long without loss.
     */
    @Override
    public void setInspectionRectificationCount(Integer count) {
        // Unboxes the Integer, so a null count throws NullPointerException and the count keeps its
        // old value.
        inspectionRectification = count;
    }

    @Override
    public void setRevisitConfirmCount(Integer count) {
        // Unboxes the Integer as setInspectionRectificationCount does, so null throws before
        // revisitConfirm changes. The value feeds the 回访/确认 count, which only the hailiang 我的工作
        // grid shows.
        revisitConfirm = count;
    }

    /**
     * 构建主功能菜单列表
     */
    private List<MainBean> buildMainMenus() {
        // A fresh ArrayList per call, so a caller that keeps or edits it does not affect later
        // builds.
        List<MainBean> result = new ArrayList<>();

        // Picks which sections appear. For example, lichuang gives six menus, jh, jh_test and
        // jindi give only 我的工作, and any other value, such as hailiang, gives 我的工作 followed by
        // 更多应用.
        switch (versionType) {
            case "lichuang":
                result.add(createMenu("报事管理"));
                result.add(createMenu("设备管理"));
                result.add(createMenu("综合巡查"));
                result.add(createMenu("抄表管理"));
                result.add(createMenu("门禁管理"));
                result.add(createMenu("更多应用"));
                break;

            // These variants get no 更多应用 section. Instead, their 我的工作 grids carry 决策支撑, 个人中心 and
            // 日常工作, which other variants place under 更多应用.
            case "jh":
            case "jh_test":
            case "jindi":
                result.add(createMenu("我的工作"));
                break;

            default:
                // 默认版本
                result.add(createMenu("我的工作"));
                result.add(createMenu("更多应用"));
                break;
        }

        return result;
    }

    /**
     * 构建物业服务菜单列表
     */
    private List<MainBean> buildPropertyMenus(boolean hasPropertyService) {
        List<MainBean> result = new ArrayList<>();
        // The entries come from the 物业服务 branch of createMenu, which switches only on versionType.
        result.add(createMenu("物业服务"));
        return result;
    }

    /**
     * 构建决策支撑菜单列表
     */
    private List<MainBean> buildDecisionMenus() {
        List<MainBean> result = new ArrayList<>();
        // Reuses the 决策支撑 branch of createMenu. That title is also used as a separate entry title
        // inside some 我的工作 and 更多应用 grids.
        result.add(createMenu("决策支撑"));
        return result;
    }

    /**
     * 创建菜单（简化调用）
     */
    private MainBean createMenu(String title) {
        // Every builder in this class goes through this overload, so each menu is produced by the
        // title switch below.
        return createMenu(title, false);
    }

    /**
     * 根据标题和版本创建对应的功能菜单
     *
     * @param title 菜单标题
     * @return 配置好的MainBean
     */
    private MainBean createMenu(String title, boolean hasPropertyService) {
        // Entries are appended to tagInfoList in insertion order, and that order is the order of
        // the lines in each branch below.
        MainBean menuBean = new MainBean(title);

        // Switches on the exact title string, so the titles the builders pass must match these
        // literals character for character.
        switch (title) {
            case "我的工作":
                // Rereads the resource instead of using the cached versionType. Both come from
                // VERSION_TYPE, so they agree.
                String versionFlag = x.app().getString(R.string.VERSION_TYPE);
                // For example, jindi yields 15 entries with 在线收费 sixth; jh yields 13 ending in
                // 人力系统; an unlisted variant such as shidi falls to the default branch and yields
                // 16.
                switch (versionFlag) {
                    case "jh":
                    case "jh_test":
                        // 报事受理 is built with count 0 in every variant. Entries that carry a number
                        // take it from a static counter field at this moment.
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "人力系统", R.mipmap.manpower_system));
                        break;

                    // Eleven entries. 报事预警 comes last here, not right after 报事关闭.
                    case "lichuang":
                    case "zhuguang":
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        break;
                    // Fifteen entries. This is the only 我的工作 grid with 在线收费, and it also holds
                    // 决策支撑, 个人中心 and 日常工作, because jindi gets no 更多应用 section.
                    case "jindi":
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        menuBean.tagInfoList.add(createTagInfo(0L, "在线收费", R.mipmap.line_payment));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        break;

                    // Twelve entries. 回访/确认, fed by revisitConfirm, takes the slot that 报事关闭 holds
                    // in the other variants, and 报事关闭 is left out.
                    case "hailiang":
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(revisitConfirm, "回访/确认", R.mipmap.report_reply));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "投诉查询", R.mipmap.complaints_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        break;

                    // Sixteen entries, tied with default for the longest list. 单量查询 reuses the
                    // complaints_query icon of 投诉查询, and 客户缴费 uses line_payment.
                    case "huayu":
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(0L, "品质检查", R.mipmap.decorate_query));
                        menuBean.tagInfoList.add(createTagInfo(qualityImprovement, "品质整改", R.mipmap.quality_improvement));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "投诉查询", R.mipmap.complaints_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        menuBean.tagInfoList.add(createTagInfo(0L, "单量查询", R.mipmap.complaints_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "客户缴费", R.mipmap.line_payment));
                        break;

                    // Twelve entries. Here the 巡查 entries come before the 设备 entries, the reverse
                    // of the other variants that list both.
                    case "dafa":
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "投诉查询", R.mipmap.complaints_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        break;

                    // Covers every variant not named above, including zdyl, shidi and shidi_test.
                    // It is the only branch with both 报事分派 and 报事抢单.
                    default:
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事分派", R.mipmap.report_dispatch_single));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事抢单", R.mipmap.report_rob_single));
                        menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                        menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                        menuBean.tagInfoList.add(createTagInfo(0L, "品质检查", R.mipmap.decorate_query));
                        menuBean.tagInfoList.add(createTagInfo(qualityImprovement, "品质整改", R.mipmap.quality_improvement));
                        menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                        menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                        menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                        menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                        menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "投诉查询", R.mipmap.complaints_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                        menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                        break;
                }
                // Without this break, control would fall into the 更多应用 case and append its entries
                // to this grid as well.
                break;

            case "更多应用":
                // For example, zdyl yields five entries ending in 蓝牙开门 and any unlisted variant
                // yields the eight-entry default. jh and jindi never reach this case through
                // buildMainMenus.
                switch (versionType) {
                    case "zdyl":
                        menuBean.tagInfoList.add(createTagInfo(businessApproval, "业务审批", R.mipmap.business_approval));
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "蓝牙开门", R.mipmap.bluetooth_open_door));
                        break;

                    case "zhuguang":
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "OA系统", R.mipmap.oa));
                        break;

                    // lichuang, shidi and shidi_test share the three-entry list of 日常工作, 决策支撑 and
                    // 个人中心.
                    case "lichuang":
                    case "shidi":
                    case "shidi_test":
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        break;

                    case "hailiang":
                        menuBean.tagInfoList.add(createTagInfo(businessApproval, "业务审批", R.mipmap.business_approval));
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "基础信息", R.mipmap.basis));
                        break;

                    default:
                        // Eight entries. 新闻公告, 在线短信 and 内部信息 reuse the daily_work icon, and 员工自查
                        // reuses user_center.
                        menuBean.tagInfoList.add(createTagInfo(businessApproval, "业务审批", R.mipmap.business_approval));
                        menuBean.tagInfoList.add(createTagInfo(0L, "日常工作", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "新闻公告", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "在线短信", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "内部信息", R.mipmap.daily_work));
                        menuBean.tagInfoList.add(createTagInfo(0L, "决策支撑", R.mipmap.decision_support));
                        menuBean.tagInfoList.add(createTagInfo(0L, "个人中心", R.mipmap.user_center));
                        menuBean.tagInfoList.add(createTagInfo(0L, "员工自查", R.mipmap.user_center));
                        break;
                }
                break;

            case "物业服务":
                // lichuang gets four query entries. Every other variant gets ten, adding 通讯查询,
                // both meter-reading entries, 综合巡查点位查询, 工作情况 and 工作日志.
                switch (versionType) {
                    case "lichuang":
                        menuBean.tagInfoList.add(createTagInfo(0L, "客户查询", R.mipmap.customer_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "车位查询", R.mipmap.parking_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "品质点位查询", R.mipmap.position_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "物料查询", R.mipmap.material_query));
                        break;

                    default:
                        menuBean.tagInfoList.add(createTagInfo(0L, "客户查询", R.mipmap.customer_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "通讯查询", R.mipmap.p_tongxunchaxun));
                        menuBean.tagInfoList.add(createTagInfo(0L, "车位查询", R.mipmap.parking_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "户内抄表", R.mipmap.meter_read_indoor));
                        menuBean.tagInfoList.add(createTagInfo(0L, "公区抄表", R.mipmap.meter_read_public));
                        menuBean.tagInfoList.add(createTagInfo(0L, "品质点位查询", R.mipmap.position_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "物料查询", R.mipmap.material_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "综合巡查点位查询", R.mipmap.position_query));
                        menuBean.tagInfoList.add(createTagInfo(0L, "工作情况", R.mipmap.oa));
                        menuBean.tagInfoList.add(createTagInfo(0L, "工作日志", R.mipmap.p_gongzuorizhi));
                        break;
                }
                break;

            case "决策支撑":
                // The entry titles in this branch end in a space, so any code that matches them by
                // title must include it.
                menuBean.tagInfoList.add(createTagInfo(0L, "资源动态 ", R.mipmap.resource_dynamic));
                menuBean.tagInfoList.add(createTagInfo(0L, "收费动态 ", R.mipmap.charge_dynamic));
                menuBean.tagInfoList.add(createTagInfo(0L, "客服动态 ", R.mipmap.service_dynamic));

                // For example, hailiang or lichuang gives 资源, 收费, 客服 and 设备 dynamics, four
                // entries. Any other variant inserts 人事 and 品质 before 设备, for six.
                if (!versionType.equals("hailiang") && !versionType.equals("lichuang")) {
                    menuBean.tagInfoList.add(createTagInfo(0L, "人事动态 ", R.mipmap.persionnel_dynamic));
                    menuBean.tagInfoList.add(createTagInfo(0L, "品质动态 ", R.mipmap.quality_dynamic));
                }

                menuBean.tagInfoList.add(createTagInfo(0L, "设备动态 ", R.mipmap.equipment_dynamic));
                break;

            // buildMainMenus asks for the sections from here through 门禁管理 only in its lichuang
            // branch, and their entries do not depend on versionType.
            case "报事管理":
                menuBean.tagInfoList.add(createTagInfo(0L, "报事受理", R.mipmap.report_dispatch_single));
                menuBean.tagInfoList.add(createTagInfo(workOrderPool, "工单池", R.mipmap.report_rob_single));
                menuBean.tagInfoList.add(createTagInfo(reportDispose, "报事处理", R.mipmap.report_dispose));
                menuBean.tagInfoList.add(createTagInfo(reportClosed, "报事关闭", R.mipmap.report_close));
                menuBean.tagInfoList.add(createTagInfo(warning, "报事预警", R.mipmap.warning));
                menuBean.tagInfoList.add(createTagInfo(0L, "报事查询", R.mipmap.report_query));
                break;

            case "设备管理":
                menuBean.tagInfoList.add(createTagInfo(equipmentInspection, "设备巡检", R.mipmap.equipment_inspection));
                menuBean.tagInfoList.add(createTagInfo(equipmentMaintenance, "设备维保", R.mipmap.equipment_maintenace));
                menuBean.tagInfoList.add(createTagInfo(0L, "设备查询", R.mipmap.equipment_query));
                break;

            // Two entries, both with counts: inspectionPlan and inspectionRectification.
            case "综合巡查":
                menuBean.tagInfoList.add(createTagInfo(inspectionPlan, "巡查计划", R.mipmap.inspection_plan));
                menuBean.tagInfoList.add(createTagInfo(inspectionRectification, "巡查整改", R.mipmap.inspection_rectification));
                break;

            case "抄表管理":
                menuBean.tagInfoList.add(createTagInfo(0L, "户内抄表", R.mipmap.meter_read_indoor));
                menuBean.tagInfoList.add(createTagInfo(0L, "公区抄表", R.mipmap.meter_read_public));
                break;

            // A title that matches no case leaves the bean with no entries added here.
            case "门禁管理":
                menuBean.tagInfoList.add(createTagInfo(0L, "访客通行", R.mipmap.visitor));
                break;
        }

        // The caller receives the bean with every entry's count already fixed at the values read
        // during this call.
        return menuBean;
    }

    /**
     * 创建标签信息
     *
     * @param count 数量
     * @param title 标签标题
     * @param icon  图标资源ID
     */
    private MainInfoBean createTagInfo(long count, String title, int icon) {
        // Reorders the arguments into the bean constructor's (count, icon, title) order. The count
        // is passed as a primitive copy, so later changes to the static counters do not reach
        // beans already built.
        return new MainInfoBean(count, icon, title);
    }
}
