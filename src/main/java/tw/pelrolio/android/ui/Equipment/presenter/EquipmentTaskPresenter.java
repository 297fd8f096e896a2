/*
 * Drives the single-task screen, which has a task tab and an equipment tab. init reads the task id
 * from the launching Intent and sets up the view, including menu tools chosen by whether the task
 * is finished. onScanRoom opens the scanner, and onScanResult checks the scanned space against the
 * task's record. onComplete requires results and at least one photo before registering completion,
 * then refreshes the view and reports the result a second later. onAccept stores the inspection
 * text and result.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;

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
import tw.pelrolio.android.ui.Equipment.contract.EquipmentMaintenanceActivityView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentTabView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 设备维保任务的Presenter
 */
public class EquipmentTaskPresenter implements EquipmentMaintenanceActivityView {

    private EquipmentTabView view;
    private EquipmentDao maintenanceService;
    private UserDao userService;
    /**
     * taskId is assigned only in init, and every other method looks the record up by it, so init
     * has to run first.
     */
    private String taskId;

    public EquipmentTaskPresenter(EquipmentTabView view) {
        this.view = view;
        maintenanceService = EquipmentDaoImpl.getInstance();
        userService = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // The id comes from the "TaskId" extra and stays null if that extra is absent.
        taskId = intent.getStringExtra("TaskId");
        view.initActionBar();
        view.initViewPager();
        view.initCursorPos();
        // The finished state is looked up through the DAO by id and the EquipmentMaintenance class
        // before the menu is built.
        view.initMenuTools(maintenanceService.isFinished(taskId, EquipmentMaintenance.class));
    }

    @Override
    public void setCurrentTab(int id) {
        switch (id) {
            case 0:
                view.setTvTaskTextColor(R.color.pager_title_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.pager_title_color);
                break;
        }
        view.switchView(id);
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void onScanRoom() {
        // Checks run in order: missing record, finished task, then an earlier room scan. Only when
        // all three fail does it open the scan view with code 2.
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            view.showMsg("数据异常");
        } else if (maintenance.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
        } else if (maintenanceService.isMaintenanceScanned(taskId)) {
            view.showMsg("已经扫描过这个机房了,请登记");
        } else {
            view.toScanView(2);
        }
    }

    @Override
    public void onScanResult(String spaceId) {
        if (CommonUtils.isStringEmpty(spaceId)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
        } else {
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
    public void onComplete() {
        // Checks the record, registration, room scan and equipment list in that order before
        // looking at individual equipment.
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
                // Becomes true once any non-null equipment has a non-empty name in its
                // comma-separated files. For example, ",x.jpg" splits into "" and "x.jpg", and the
                // second name sets the flag. The break leaves only the inner loop, so every
                // equipment's result is still checked. A missing result is reported before a
                // missing photo.
                boolean isImgCheck = false;
                for (EquipmentBean equipment : equipments) {
                    if (equipment != null) {
                        String files = equipment.getFiles();
                        if (!CommonUtils.isStringEmpty(files)) {
                            String[] fileNames = files.split(",");
                            for (String fileName : fileNames) {
                                if (!CommonUtils.isStringEmpty(fileName)) {
                                    isImgCheck = true;
                                    break;
                                }
                            }
                        }
                        if (CommonUtils.isStringEmpty(equipment.getPollingResult())) {
                            view.showMsg("还有设备没有维保,不能完成任务");
                            return;
                        }
                    }
                }

                if (!isImgCheck) {
                    view.showMsg("任务要求至少上传1张照片");
                    return;
                }

                UserInfo user = userService.findUserInfo();
                if (user == null) {
                    view.showMsg("身份认证失败,请重新登录");
                } else if (!maintenanceService.updateMaintenanceRegisterState(taskId, user.getUserCode())) {
                    view.showMsg("完成失败,请重试");
                } else {
                    view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
                    view.initTask();
                    // view.result(true) runs one second later on the main thread, after the
                    // success message and initTask.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.result(true);
                        }
                    },1000);
                }
            }
        }

    }

    @Override
    public void onAccept(String inspect, String result) {
        if (CommonUtils.isStringEmpty(inspect)) {
            view.showMsg("请填写验收情况");
        } else if (CommonUtils.isStringEmpty(result)) {
            view.showMsg("请选择验收结果");
        } else if (!maintenanceService.isMaintenanceScanned(taskId)) {
            view.showMsg("请先扫描机房二维码再执行操作");
        } else {
            EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
            if (maintenance == null) {
                view.showMsg("数据异常");
            } else if (!maintenanceService.updateMaintenanceAcceptance(taskId, inspect, result)) {
                view.showMsg("验收失败,请重试");
            } else {
                view.showMsg("验收完成");
                view.initTask();
            }
        }

    }

}
