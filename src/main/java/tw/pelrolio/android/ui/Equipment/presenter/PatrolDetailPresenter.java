/*
 * Fills a read-only task detail screen with twelve text fields taken from one patrol task.
 * loadTask only stores the id. refresh looks the task up, builds every field as a string and
 * pushes them all to the view in one pass, so refresh must follow loadTask. Missing values are
 * replaced by a fixed placeholder, and when the task itself is not found every field gets that
 * placeholder.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentPatrolTaskPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentFilterTextView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PatrolDetailPresenter implements EquipmentPatrolTaskPresenter {
    private EquipmentFilterTextView view;

    private String taskId;

    private EquipmentDao equipmentDao;

    private UserDao userDao;

    /**
     * Placeholder shown for any field that has no value.
     */
    private final static String EMPTY = "暂无内容";

    public PatrolDetailPresenter(EquipmentFilterTextView view) {
        this.view = view;
        equipmentDao = EquipmentDaoImpl.getInstance();
        userDao = UserDaoImpl.getInstance();
    }

    @Override
    public void loadTask(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void refresh() {
        EquipmentPatrol task = equipmentDao.findPatrol(taskId);
        // Each field starts empty and is appended to exactly once in one of the two branches, so
        // it ends up holding a single value.
        String taskNo = "";
        String type = "";
        String state = "";
        String commName= "";
        String macRoName = "";
        String content = "";
        String beginTime = "";
        String endTime = "";
        String roleName = "";
        String remark = "";
        String userName = "";
        String doTime = "";
        if (task == null) {
            taskNo += EMPTY;
            type += EMPTY;
            state += EMPTY;
            commName += EMPTY;
            macRoName += EMPTY;

            content += EMPTY;
            beginTime += EMPTY;
            endTime += EMPTY;
            roleName += EMPTY;
            remark += EMPTY;
            userName += EMPTY;
            doTime += EMPTY;
        } else {
            taskNo += CommonUtils.isStringEmpty(task.getTaskNO()) ? EMPTY : task.getTaskNO();   //0
            type += CommonUtils.isStringEmpty(task.getType()) ? EMPTY : task.getType();   //1
            // State comes from two flags. Not scanned gives "not started" whatever the register
            // flag says. Scanned and registered gives "completed". Scanned alone gives "in
            // progress".
            state += task.isScan() ? (task.isTaskRegisterState() ? "已完成" : "执行中") : "未开始"; //2
            commName += CommonUtils.isStringEmpty(task.getCommName()) ? EMPTY : task.getCommName();//3
            macRoName += CommonUtils.isStringEmpty(task.getMacRoName()) ? EMPTY : task.getMacRoName();//4

            content += CommonUtils.isStringEmpty(task.getContent()) ? EMPTY : task.getContent();//5
            // The begin and end times are reformatted to keep only year-month-day. These two
            // fields never get the placeholder, so what shows for an empty time depends on
            // DateUtils.convertDateFormat.
            beginTime += DateUtils.convertDateFormat(task.getBeginTime(),"yyyy-MM-dd HH:mm:ss.SSS","yyyy-MM-dd");//6
            endTime += DateUtils.convertDateFormat(task.getEndTime(),"yyyy-MM-dd HH:mm:ss.SSS","yyyy-MM-dd");  //7
            roleName += CommonUtils.isStringEmpty(task.getRoleName()) ? EMPTY : task.getRoleName();//8
            remark += CommonUtils.isStringEmpty(task.getRemark()) ? EMPTY : task.getRemark();//9
            // The executor name comes from the locally stored logged-in user, not from the task.
            UserInfo userInfo = userDao.findUserInfo();
            userName += userInfo != null ? userInfo.getUserName() : EMPTY;  //10
            // An empty do time shows a pending-maintenance label instead of the generic
            // placeholder.
            doTime += CommonUtils.isStringEmpty(task.getDoTime()) ? "待维保" : task.getDoTime();   //11
        }
        view.setTaskNo(taskNo);
        view.setType(type);
        view.setState(state);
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
}
