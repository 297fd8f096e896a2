/*
 * Drives the maintenance task list. Tab selection, the space filter and the finished toggle each
 * update filterType, spaceId, oneKeyScan or showFinished and then call loadTasks. loadTasks
 * queries and counts on an xUtils background task and posts the results back to the main thread.
 * onOpenScan, onComplete and onAccept store taskId before any check, and onScanResult later
 * compares the scanned space against that stored record. Completion and acceptance both write the
 * register state with the current user's code and then reload the list.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentFormView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentMaintenanceView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 设备维保任务列表的Presenter
 */
public class EquipmentListPresenter implements EquipmentFormView {

    private EquipmentMaintenanceView view;
    private EquipmentDao maintenanceService;
    private UserDao userService;
    /**
     * Values 1 to 4 pick the day, week, more and other tab backgrounds in loadTasks and are passed
     * to searchMaintenance; the default of 1 selects the first tab.
     */
    private int filterType = 1;
    /**
     * toggleFinished toggles this flag and isShowingFinished returns it. While it is true,
     * onOpenScan, onComplete and onAccept refuse to act.
     */
    private boolean showFinished;
    private String spaceId;
    /**
     * Set only by setSpaceFilter and passed to searchMaintenance; the four tab counts do not use
     * it.
     */
    private boolean oneKeyScan;
    private String taskId;
    /**
     * Written and read in the runnable that loadTasks posts back to the main thread.
     */
    private List<EquipmentMaintenance> maintenances;

    public EquipmentListPresenter(EquipmentMaintenanceView view) {
        this.view = view;
        maintenanceService = EquipmentDaoImpl.getInstance();
        userService = UserDaoImpl.getInstance();
        oneKeyScan=false;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initEtScanResult();
    }

    @Override
    public void onTabSelect(int type) {
        filterType = type;
        loadTasks();
    }

    @Override
    public void onScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void setSpaceFilter(String spaceId, boolean isOneKeyScan) {
        this.spaceId = spaceId;
        oneKeyScan=isOneKeyScan;
        view.setSpaceId(spaceId);
        if (isOneKeyScan) {
            long num = maintenanceService.countEquipmentMaintenance(spaceId);
            view.showMsg("一键扫描了" + num + "个点位");
        }
        loadTasks();
    }

    @Override
    public boolean isShowingFinished() {
        return showFinished;
    }

    @Override
    public boolean isWithinWorkTime(String taskId) {
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance != null) {
            long startTime = DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
            long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
            long nowTime = System.currentTimeMillis();
            Log.d("查看时间", startTime + ":" + endTime + ":" + nowTime);
            return nowTime < endTime && nowTime > startTime;
        }
        return false;
    }

    @Override
    public void onOpenScan(String taskId) {
        // Remembered so that a later onScanResult checks the scanned space against this same
        // record.
        this.taskId = taskId;
        if (isShowingFinished()) {
            view.showMsg("任务已完成,无法操作");
            return;
        }
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            view.showMsg("数据异常");
        } else if (maintenance.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
        } else if (maintenanceService.isMaintenanceScanned(taskId)) {
            view.showMsg("已经扫描过这个机房了,请登记");
        } else {
            // Request code 2 is the room-scan code; EquipmentTaskPresenter.onScanRoom opens the
            // scanner with the same value.
            view.toScanView(2);
        }
    }

    @Override
    public void onScreening() {
        // Passes the current tab and finished toggle so the screening screen starts from the same
        // filter.
        view.toScreeningActivity(filterType, showFinished);
    }

    @Override
    public void onScanResult(String spaceId) {
        if (CommonUtils.isStringEmpty(spaceId)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
        } else {
            // The record comes from taskId as set by the last onOpenScan, onComplete or onAccept
            // call. The argument is only the scanned space id being compared against it.
            EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
            if (maintenance == null) {
                view.showMsg("数据异常");
            } else if (!maintenance.getSpaceId().equals(spaceId)) {
                view.showMsg("请检查是否到达对应的机房");
            } else if (!maintenanceService.updateMaintenanceStatus(maintenance.getTaskId(), spaceId)) {
                view.showMsg("扫描失败,请重试");
            } else {
                view.showMsg("已到达" + maintenance.getMacRoName() + ",现在可以开始登记了");
            }
        }
    }

    @Override
    public void onComplete(String taskId) {
        this.taskId = taskId;
        if (isShowingFinished()) {
            view.showMsg("任务已完成,无法操作");
            return;
        }
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            view.showMsg("数据异常");
        } else if (maintenance.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
        } else if (!maintenanceService.isMaintenanceScanned(taskId)) {
            view.showMsg("请先扫描机房二维码再执行操作");
        } else {
            List<EquipmentBean> equipments = maintenance.getEquipments();
            if (CommonUtils.isListEmpty(equipments)) {
                view.showMsg("数据异常,没有找到任何设备");
            } else {
                // Null entries are skipped. Unlike EquipmentTaskPresenter.onComplete, completion
                // here has no photo requirement.
                for (EquipmentBean equipment : equipments) {
                    if (equipment != null
                            && CommonUtils.isStringEmpty(equipment.getPollingResult())) {
                        view.showMsg("还有设备没有维保,不能完成任务");
                        return;
                    }
                }
                // The user code is written as the registering user, so a logged-out state stops
                // completion before any write.
                UserInfo user = userService.findUserInfo();
                if (user == null) {
                    view.showMsg("身份认证失败,请重新登录");
                } else if (!maintenanceService.updateMaintenanceRegisterState(taskId, user.getUserCode())) {
                    view.showMsg("完成失败,请重试");
                } else {
                    view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
                    // A reload lets the registered task leave or change in the list and updates
                    // the four counts.
                    loadTasks();
                }
            }
        }
    }

    @Override
    public void onAccept(String taskId) {
        this.taskId = taskId;
        if (isShowingFinished()) {
            view.showMsg("任务已完成,无法操作");
            return;
        }
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            view.showMsg("数据异常");
        } else if (maintenance.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
        } else if (!maintenanceService.isMaintenanceScanned(taskId)) {
            view.showMsg("请先扫描机房二维码再执行操作");
        } else if (CommonUtils.isStringEmpty(maintenance.getCheckNoto())
                || CommonUtils.isStringEmpty(maintenance.getCheckRusult())) {
            view.showMsg("请填写验收意见和验收结果");
        } else {
            UserInfo user = userService.findUserInfo();
            if (user == null) {
                view.showMsg("身份认证失败,请重新登录");
            } else if (!maintenanceService.updateMaintenanceRegisterState(taskId, user.getUserCode())) {
                view.showMsg("完成失败,请重试");
            } else {
                view.showMsg("验收成功,请在网络条件良好的情况下同步数据到服务器");
                loadTasks();
            }
        }
    }

    @Override
    public void onSee(String taskId) {
        // Only forwards the id; no record lookup or state check happens here.
        view.toEquipmentActivity(taskId);
    }

    @Override
    public void loadTasks() {
        // White marks the selected tab's background and transparent the others. A filterType
        // outside 1 to 4 leaves all backgrounds unchanged.
        view.setProgressVisible(true);
        switch (filterType) {
            case 1:
                view.setDayBg(Color.WHITE);
                view.setWeekBg(Color.TRANSPARENT);
                view.setMoreBg(Color.TRANSPARENT);
                view.setOtherBg(Color.TRANSPARENT);
                break;
            case 2:
                view.setDayBg(Color.TRANSPARENT);
                view.setWeekBg(Color.WHITE);
                view.setMoreBg(Color.TRANSPARENT);
                view.setOtherBg(Color.TRANSPARENT);
                break;
            case 3:
                view.setDayBg(Color.TRANSPARENT);
                view.setWeekBg(Color.TRANSPARENT);
                view.setMoreBg(Color.WHITE);
                view.setOtherBg(Color.TRANSPARENT);
                break;
            case 4:
                view.setDayBg(Color.TRANSPARENT);
                view.setWeekBg(Color.TRANSPARENT);
                view.setMoreBg(Color.TRANSPARENT);
                view.setOtherBg(Color.WHITE);
                break;
        }
        // The old list is cleared and each count shows 加载中... until the background task posts real
        // values.
        view.setList(null);
        view.initWorkCount("加载中...", "加载中...", "加载中...", "加载中...");
        // The search uses filterType, spaceId and oneKeyScan. The counts always use tab types 1 to
        // 4 with showFinished and spaceId, so every tab label is refreshed whichever tab is
        // selected. The fields are read when the task runs, not when it is posted.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                final List<EquipmentMaintenance> result = sortByBeginTime(
                        maintenanceService.searchMaintenance(showFinished, filterType, spaceId, oneKeyScan));
                final long dayCount = maintenanceService.countMaintenance(1, showFinished, spaceId);
                final long weekCount = maintenanceService.countMaintenance(2, showFinished, spaceId);
                final long monthCount = maintenanceService.countMaintenance(3, showFinished, spaceId);
                final long OtherCount = maintenanceService.countMaintenance(4, showFinished, spaceId);
                // The view is touched only inside this posted runnable, which runs on the main
                // thread.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        maintenances = result;
                        // A null or empty result shows the no-content view and hides it otherwise.
                        view.setNoContentVisible(CommonUtils.isListEmpty(maintenances) ? View.VISIBLE : View.GONE);
                        view.setList(maintenances);
                        view.initWorkCount(String.valueOf(dayCount), String.valueOf(weekCount)
                                , String.valueOf(monthCount), String.valueOf(OtherCount));
                        view.setProgressVisible(false);
                    }
                });
            }
        });

    }

    /**
     * Sorts the DAO's list in place and returns the same reference; a null list or one with fewer
     * than two items comes back untouched.
     */
    private List<EquipmentMaintenance> sortByBeginTime( List<EquipmentMaintenance> MaintenanceList){
        if (MaintenanceList==null||MaintenanceList.size()<=1){
            return MaintenanceList;
        }

        // The order is ascending by the begin-time strings compared with a Collator for
        // Locale.CHINA, not by parsed time. The result is normalised to -1, 1 or 0.
        Collections.sort(MaintenanceList, new Comparator(){
            public int compare(Object arg0, Object arg1) {
                return compareByBeginTime((EquipmentMaintenance) arg0, (EquipmentMaintenance) arg1);
            }
            public int compareByBeginTime(EquipmentMaintenance arg0, EquipmentMaintenance arg1) {
                String hp0 = arg0.getBeginTime();
                String hp1 = arg1.getBeginTime();
                Collator collator = Collator.getInstance(java.util.Locale.CHINA);
                if (collator.compare(hp0, hp1)<0) {
                    return -1;
                }else if (collator.compare(hp0, hp1)>0) {
                    return 1;
                }else {
                    return 0;
                }
            }
        });

        return MaintenanceList;
    }



    @Override
    public void reset() {
    }


    @Override
    public void toggleFinished() {
        showFinished = !showFinished;
        if (showFinished) {
            view.setFabSrc(R.mipmap.uncomplete);
        } else {
            view.setFabSrc(R.mipmap.complete);
        }
        loadTasks();
    }
}
