package tw.pelrolio.android.ui.Equipment.presenter;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentMaintenanceTaskPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentFilterView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 设备维保任务详情的Presenter
 */
public class EquipmentDetailPresenter implements EquipmentMaintenanceTaskPresenter {
    private EquipmentFilterView view;
    private EquipmentDao maintenanceService;
    private UserDao userService;
    /**
     * taskId comes only from loadTask, so refresh has to be called after it.
     */
    private String taskId;
    private String title;

    public EquipmentDetailPresenter(EquipmentFilterView view) {
        this.view = view;
        maintenanceService = EquipmentDaoImpl.getInstance();
        userService = UserDaoImpl.getInstance();
    }

    @Override
    public void loadTask(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void refresh() {
        // Every field starts as "" and gets exactly one value below, either the record's data or
        // this placeholder. No setter ever receives an empty string.
        String NO_MESSAGE = "暂无内容";
        String taskNO = "";
        String type = "";
        String isScan = "";
        String isCommunication = "";
        String MacRoName = "";
        String Content = "";
        String StartTime = "";
        String EndTime = "";
        String DepartName = "";
        String Remark = "";
        String DoTime = "";
        String StaffName = "";

        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            taskNO += NO_MESSAGE;
            type += NO_MESSAGE;
            isScan += NO_MESSAGE;
            isCommunication += NO_MESSAGE;
            MacRoName += NO_MESSAGE;
            Content += NO_MESSAGE;
            StartTime += NO_MESSAGE;
            EndTime += NO_MESSAGE;
            DepartName += NO_MESSAGE;
            Remark += NO_MESSAGE;
            DoTime += NO_MESSAGE;
            StaffName += NO_MESSAGE;
        } else {
            taskNO += CommonUtils.isStringEmpty(maintenance.getTaskNO()) ? NO_MESSAGE : maintenance.getTaskNO();
            type += CommonUtils.isStringEmpty(maintenance.getType()) ? NO_MESSAGE : maintenance.getType();
            // Not scanned shows 未开始, scanned and registered shows 已完成, and scanned but not
            // registered shows 执行中.
            isScan += maintenance.isScan() ? maintenance.isTaskRegisterState() ? "已完成" : "执行中" : "未开始";
            isCommunication += CommonUtils.isStringEmpty(maintenance.getCommName()) ? NO_MESSAGE : maintenance.getCommName();
            MacRoName += CommonUtils.isStringEmpty(maintenance.getMacRoName()) ? NO_MESSAGE : maintenance.getMacRoName();
            Content += CommonUtils.isStringEmpty(maintenance.getContent()) ? NO_MESSAGE : maintenance.getContent();
            // The time part is dropped from both dates. Unlike the text fields, the dates have no
            // placeholder fallback.
            StartTime += DateUtils.convertDateFormat(maintenance.getBeginTime(),
                    "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd");
            EndTime += DateUtils.convertDateFormat(maintenance.getEndTime(),
                    "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd");
            DepartName += CommonUtils.isStringEmpty(maintenance.getRoleName()) ? NO_MESSAGE : maintenance.getRoleName();
            Remark += CommonUtils.isStringEmpty(maintenance.getRemark()) ? NO_MESSAGE : maintenance.getRemark();
            // The staff name comes from the logged-in user, not from the maintenance record.
            UserInfo user = userService.findUserInfo();
            StaffName += user != null ? user.getUserName() : NO_MESSAGE;
            // An empty DoTime shows 待维保 instead of the general placeholder.
            DoTime += CommonUtils.isStringEmpty(maintenance.getDoTime()) ? "待维保" : maintenance.getDoTime();
        }

        view.setTaskNo(taskNO);
        view.setTaskType(type);
        view.setTaskState(isScan);
        view.setCommName(isCommunication);
        view.setMacRoName(MacRoName);
        view.setContent(Content);
        view.setBeginTime(StartTime);
        view.setEndTime(EndTime);
        view.setRoleName(DepartName);
        view.setRemark(Remark);
        view.setUserName(StaffName);
        view.setDoTime(DoTime);
    }

    @Override
    public String getResultText(){
        return title;
    }
}
