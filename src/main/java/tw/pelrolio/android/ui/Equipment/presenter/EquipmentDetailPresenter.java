/*
 * Builds the detail screen for one maintenance record. loadTask stores the record id, and refresh
 * looks that record up through the equipment DAO singleton. refresh then turns each field into
 * display text and pushes all twelve strings to the view in one pass. Missing or empty fields fall
 * back to a placeholder, and the state label is derived from two flags on the record. loadTask
 * must run before refresh, because refresh reads only the stored id.
 */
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
    /**
     * Receives every formatted string from refresh; this presenter only writes to it and never
     * reads from it.
     */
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
        // Each local starts empty and gets exactly one += below, so the += acts as plain
        // assignment; NO_MESSAGE is the placeholder for absent data.
        String NO_MESSAGE = "暂无内容";
        String taskNo = "";
        String type = "";
        String state = "";
        String commName = "";
        String macRoName = "";
        String content = "";
        String beginTime = "";
        String endTime = "";
        String roleName = "";
        String remark = "";
        String doTime = "";
        String userName = "";

        // A null result sends every field, including the user name, to the placeholder, so the
        // view is still filled completely.
        EquipmentMaintenance maintenance = maintenanceService.findMaintenance(taskId);
        if (maintenance == null) {
            taskNo += NO_MESSAGE;
            type += NO_MESSAGE;
            state += NO_MESSAGE;
            commName += NO_MESSAGE;
            macRoName += NO_MESSAGE;
            content += NO_MESSAGE;
            beginTime += NO_MESSAGE;
            endTime += NO_MESSAGE;
            roleName += NO_MESSAGE;
            remark += NO_MESSAGE;
            doTime += NO_MESSAGE;
            userName += NO_MESSAGE;
        } else {
            taskNo += CommonUtils.isStringEmpty(maintenance.getTaskNO()) ? NO_MESSAGE : maintenance.getTaskNO();
            type += CommonUtils.isStringEmpty(maintenance.getType()) ? NO_MESSAGE : maintenance.getType();
            // isScan is checked first, so an unscanned record shows 未开始 even if its register flag
            // is set. A scanned and registered record shows 已完成, and one scanned but not
            // registered shows 执行中.
            state += maintenance.isScan() ? maintenance.isTaskRegisterState() ? "已完成" : "执行中" : "未开始";
            commName += CommonUtils.isStringEmpty(maintenance.getCommName()) ? NO_MESSAGE : maintenance.getCommName();
            macRoName += CommonUtils.isStringEmpty(maintenance.getMacRoName()) ? NO_MESSAGE : maintenance.getMacRoName();
            content += CommonUtils.isStringEmpty(maintenance.getContent()) ? NO_MESSAGE : maintenance.getContent();
            // Only these two fields skip the emptiness check: the stored timestamp is reformatted
            // from the millisecond pattern to year-month-day, and whatever convertDateFormat
            // returns is shown.
            beginTime += DateUtils.convertDateFormat(maintenance.getBeginTime(),
                    "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd");
            endTime += DateUtils.convertDateFormat(maintenance.getEndTime(),
                    "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd");
            roleName += CommonUtils.isStringEmpty(maintenance.getRoleName()) ? NO_MESSAGE : maintenance.getRoleName();
            remark += CommonUtils.isStringEmpty(maintenance.getRemark()) ? NO_MESSAGE : maintenance.getRemark();
            // The user name comes from the logged-in user held by UserDao, not from the record,
            // and it is looked up only when the record exists.
            UserInfo user = userService.findUserInfo();
            userName += user != null ? user.getUserName() : NO_MESSAGE;
            // An empty doTime shows 待维保 instead of the general placeholder.
            doTime += CommonUtils.isStringEmpty(maintenance.getDoTime()) ? "待维保" : maintenance.getDoTime();
        }

        // All twelve setters run on both branches, so fields from an earlier refresh are always
        // overwritten.
        view.setTaskNo(taskNo);
        view.setTaskType(type);
        view.setTaskState(state);
        view.setCommName(commName);
        view.setMacRoName(macRoName);
        view.setContent(content);
        view.setBeginTime(beginTime);
        view.setEndTime(endTime);
        view.setRoleName(roleName);
        view.setRemark(remark);
        view.setUserName(userName);
        view.setDoTime(doTime);
    }

    @Override
    public String getResultText(){
        return title;
    }
}
