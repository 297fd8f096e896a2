/*
 * Fills the task information screen. openRoute stores the task id and type, and onLoad then looks
 * the task up in EquipmentTaskBeanModel. onLoad turns each field into display text, uses a
 * placeholder for blank values, and pushes the fields to the view one by one. The user name comes
 * from the current login record, not from the task.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.os.Bundle;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentNavPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.ItemActionView;
import tw.pelrolio.android.util.CommonUtils;

public class TaskInfoPresenter implements EquipmentNavPresenter{

    private String taskId;
    private String taskType;

    private ItemActionView view;

    private EquipmentTaskBeanModel model;
    private UserDao userSession;

    public TaskInfoPresenter(ItemActionView view) {
        this.view = view;
        this.model = new EquipmentTaskBeanModel();
        this.userSession = UserDaoImpl.getInstance();
    }

    @Override
    public void openRoute(String taskId, Bundle routeBundle) {
        this.taskId = taskId;
        // openRoute must run before onLoad, because onLoad looks the task up with these two
        // values.
        taskType = routeBundle.getString("taskType");
    }

    @Override
    public void onLoad() {
        // Each field starts empty and gets exactly one value appended, so += acts as an
        // assignment.
        String taskNo = "";
        String system = "";
        String status = "";
        String commName = "";
        String spaceName = "";
        String content = "";
        String beginTime = "";
        String endTime = "";
        String remark = "";
        String userName = "";
        String roleName = "";
        String executeTime = "";

        EquipmentTaskBean task = this.model.getEquipmentTask(taskType, taskId);
        // NA is the placeholder shown for blank text fields.
        String NA = "无";
        // With no task, every field shows the placeholder. When a task exists, system is never set
        // and stays empty.
        if (task == null) {
            taskNo += NA;
            system += NA;
            status += NA;
            commName += NA;
            spaceName += NA;
            content += NA;
            beginTime += NA;
            endTime += NA;
            remark += NA;
            userName += NA;
            roleName += NA;
            executeTime += NA;
        } else {
            taskNo += (CommonUtils.isStringEmpty(task.getTaskNO()) ? NA : task.getTaskNO());
            // Status comes from the execute start time and the status code. No start time gives
            // 未开始. A start time with status 2 gives 已完成, and a start time with status 1 gives 执行中.
            status += (!CommonUtils.isStringEmpty(task.getExecuteBeginTime())
                    ? task.getTaskStatue() > 1 ? "已完成" : "执行中"
                    : "未开始");
            commName += (CommonUtils.isStringEmpty(task.getCommName()) ? NA : task.getCommName());
            spaceName += (CommonUtils.isStringEmpty(task.getSpaceName()) ? NA : task.getSpaceName());
            content += (CommonUtils.isStringEmpty(task.getTaskContent()) ? NA : task.getTaskContent());
            // Begin and end times get no placeholder and are shown as stored.
            beginTime += task.getTaskBeginTime();
            endTime += task.getTaskEndTime();
            roleName += (CommonUtils.isStringEmpty(task.getTaskRoleName()) ? NA : task.getTaskRoleName());
            remark += (CommonUtils.isStringEmpty(task.getRemark()) ? NA : task.getRemark());
            UserInfo userInfo = userSession.findUserInfo();
            // A missing login record shows the placeholder instead of failing.
            userName += (userInfo != null ? userInfo.getUserName() : NA);
            // Execute time uses its own pending text, 待巡检, instead of the general placeholder.
            executeTime += (CommonUtils.isStringEmpty(task.getExecuteBeginTime()) ? "待巡检" : task.getExecuteBeginTime());
        }

        view.showTaskNo(taskNo);
        view.showSystem(system);
        view.showStatus(status);
        view.showCommName(commName);
        view.showSpaceName(spaceName);
        view.showContent(content);
        view.showBeginTime(beginTime);
        view.showEndTime(endTime);
        view.showRoleName(roleName);
        view.showRemark(remark);
        view.showUserName(userName);
        view.showExecuteTime(executeTime, taskType);
    }
}
