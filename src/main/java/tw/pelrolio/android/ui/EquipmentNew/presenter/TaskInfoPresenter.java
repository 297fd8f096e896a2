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

/**
 * Presenter that fills the task info screen from the locally stored task.
 */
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
        taskType = routeBundle.getString("taskType");
    }

    @Override
    public void onLoad() {
        String no = "";
        String owner = "";
        String code = "";
        String name = "";
        String brand = "";
        // This local shadows the model field, which is why the task is fetched through this.model.
        String model = "";
        String spec = "";
        String place = "";
        String photo = "";
        String video = "";
        String number = "";
        String executeTime = "";

        EquipmentTaskBean task = this.model.getEquipmentTask(taskType, taskId);
        String NA = "无";
        // With no task, every field shows the placeholder. When a task exists, owner is never set
        // and stays empty.
        if (task == null) {
            no += NA;
            owner += NA;
            code += NA;
            name += NA;
            brand += NA;
            model += NA;
            spec += NA;
            place += NA;
            photo += NA;
            video += NA;
            number += NA;
            executeTime += NA;
        } else {
            no += (CommonUtils.isStringEmpty(task.getTaskNO()) ? NA : task.getTaskNO());
            // With no execute begin time the status is not started. Once begun, a status above 1
            // means finished, otherwise running; for example, status 2 with a begin time shows
            // finished.
            code += (!CommonUtils.isStringEmpty(task.getExecuteBeginTime())
                    ? task.getTaskStatue() > 1 ? "已完成" : "执行中"
                    : "未开始");
            name += (CommonUtils.isStringEmpty(task.getCommName()) ? NA : task.getCommName());
            brand += (CommonUtils.isStringEmpty(task.getSpaceName()) ? NA : task.getSpaceName());
            model += (CommonUtils.isStringEmpty(task.getTaskContent()) ? NA : task.getTaskContent());
            // Begin and end times are appended without an empty check, so a null time would show
            // as the text "null".
            spec += task.getTaskBeginTime();
            place += task.getTaskEndTime();
            number += (CommonUtils.isStringEmpty(task.getTaskRoleName()) ? NA : task.getTaskRoleName());
            photo += (CommonUtils.isStringEmpty(task.getRemark()) ? NA : task.getRemark());
            UserInfo userInfo = userSession.findUserInfo();
            // Shows the signed-in user's name, not a name stored on the task, and the placeholder
            // when no user is found.
            video += (userInfo != null ? userInfo.getUserName() : NA);
            executeTime += (CommonUtils.isStringEmpty(task.getExecuteBeginTime()) ? "待巡检" : task.getExecuteBeginTime());
        }

        // Field names and setters do not line up one to one: spec goes to showDate, place to
        // showRemark and number to showPlace.
        view.showNumber(no);
        view.showOwner(owner);
        view.showCode(code);
        view.showName(name);
        view.showBrand(brand);
        view.showModel(model);
        view.showDate(spec);
        view.showRemark(place);
        view.showPlace(number);
        view.showPhoto(photo);
        view.showVideo(video);
        view.showNumberAndName(executeTime, taskType);
    }
}
