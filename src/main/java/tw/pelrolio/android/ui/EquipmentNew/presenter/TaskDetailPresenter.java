/*
 * Backs the tabbed detail screen of an inspection or maintenance task. initIntent loads the task
 * from EquipmentTaskBeanModel and builds the tabs. onTabSelected highlights one tab label, and
 * start fills in the undone and done equipment counts. onScanRoom and onScanResult check a room
 * code against the task's space and record the scan. onComplete checks the time window, the space
 * scan state, the space result and each equipment result before marking the task complete.
 * onComplete, onScanResult and isTaskExpired re-read the task from the model by taskType and
 * taskId, while onTabSelected and start use the cached field.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentDetailPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.SpaceTaskTabView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TaskDetailPresenter implements EquipmentDetailPresenter {
    private String taskId;
    private String taskType;

    private EquipmentTaskBean task;

    private SpaceTaskTabView view;
    private EquipmentTaskBeanModel model;
    private UserDao userSession;

    public TaskDetailPresenter(SpaceTaskTabView view) {
        this.view = view;
        this.model = new EquipmentTaskBeanModel();
        this.userSession = UserDaoImpl.getInstance();
    }

    @Override
    public void initIntent(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        taskType = intent.getStringExtra("taskType");
        // task stays null when the model has no such task. In that case tabs, listeners and the
        // first tab are never set up, and start and onTabSelected, which dereference task, must not be
        // called.
        task = model.getEquipmentTask(taskType, taskId);
        view.initActionBar(taskType);
        if (task != null) {
            // The tabs follow the counts. The space tab appears only when the task has space
            // lines, and the equipment tabs only when it has equipment.
            view.initTabLayout(taskType, task.getSpaceLineCount() != 0, task.getEquipmentCount() != 0);
            view.initListener(task.getSpaceLineCount() != 0,task.getEquipmentCount() != 0);
            onTabSelected("巡检任务");
        }
    }

    @Override
    public void start() {
        long noDoneSum = model.getEquipmentCount(taskId, false);
        long isDoneSum = model.getEquipmentCount(taskId, true);
        // Both counts come from the model split by done state, for example 3 undone and 5 done.
        // The two flags tell the view which tabs exist.
        view.setTabSumView(noDoneSum,isDoneSum,task.getSpaceLineCount() != 0,task.getEquipmentCount() != 0);
    }

    @Override
    public void onTabSelected(String tabLabel) {
        // Each label pair covers the inspection and the maintenance wording of the same tab. The
        // chosen tab gets pager_title_color and the others get text_color. The bottom bar is
        // hidden only when the task status is 2. An unknown label changes nothing.
        switch (tabLabel) {
            case "巡检任务": case "维保任务":
                view.setTvTaskTextColor(R.color.pager_title_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() != 2 ? View.VISIBLE : View.GONE);
                break;
            case "巡检空间": case "维保空间":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.pager_title_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() != 2 ? View.VISIBLE : View.GONE);
                break;
            case "未巡检设备": case "未维保设备":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.pager_title_color);
                view.setTvDoneEquipmentTextColor(R.color.text_color);
                view.setLLBottomVisible(task.getTaskStatue() != 2 ? View.VISIBLE : View.GONE);
                break;
            case "已巡检设备": case "已维保设备":
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvSpaceTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                view.setTvDoneEquipmentTextColor(R.color.pager_title_color);
                view.setLLBottomVisible(task.getTaskStatue() != 2 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Returns the id read from the intent, which is null until initIntent runs.
     */
    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void onScanRoom() {
        // The room scan is refused when the current time is outside the task's begin and end
        // times.
        if (isTaskExpired(taskId)) {
            view.showMsg("该任务已过期");
            return;
        }
        view.toScanView(2);
    }

    @Override
    public void onComplete() {
        if (isTaskExpired(taskId)) {
            view.showMsg("该任务已过期，不允许完成");
            return;
        }

        // Both branches need the space state to be set. They differ only in the message, which
        // says either that the task has not started or that the room code must be scanned first.
        if (!model.isShouldScan(taskType, taskId)) {
            if (!model.getEquipmentTaskSpaceState(taskType, taskId)) {
                view.showMsg("任务未执行");
                return;
            }
        } else {
            if (!model.getEquipmentTaskSpaceState(taskType, taskId)) {
                view.showMsg("请先扫描机房二维码再执行操作");
                return;
            }
        }

        EquipmentTaskBean task = model.getEquipmentTask(taskType, taskId);
        if (task == null) {
            view.showMsg("数据异常");
            return;
        }
        // A task with space lines also needs a space result before it can complete.
        if (task.getSpaceLineCount() != 0 && CommonUtils.isStringEmpty(task.getSpaceResult())) {
            view.showMsg("还有设备空间没有巡检完成，不能完成任务");
            return;
        }

        // Every non-null equipment row of the task needs a result. The first row without one stops
        // completion.
        List<EquipmentBean> equipments = model.getEquipmentBeanList(task.getTaskId());
        if (equipments == null)
            equipments = new ArrayList<EquipmentBean>();
        for (EquipmentBean equipment : equipments) {
            if (equipment != null) {
                List<EquipmentFileBean> files = model.getFiles(equipment.getTaskId(), equipment.getTeId());

                if (files == null) {
                    files = new ArrayList<>();
                }

                StringBuilder filePaths = new StringBuilder();
                for (int i = 0, size = files.size(); i < size; i++) {
                    filePaths.append(files.get(i).getFilePath());
                    if (i != size - 1) {
                        filePaths.append(",");
                    }
                }
                String joinedPaths = filePaths.toString();
                if (!CommonUtils.isStringEmpty(joinedPaths)) {
                    String[] paths = joinedPaths.split(",");
                    int photoCount = paths.length;
                    for (int i = 0; i < photoCount; i++) {
                        String path = paths[i];
                        if (CommonUtils.isStringEmpty(path))
                            continue;
                    }
                }
                if (CommonUtils.isStringEmpty(equipment.getResult())) {
                    view.showMsg("还有设备没有巡检,不能完成任务");
                    return;
                }
            }
        }

        // Completion also needs a logged-in user record.
        if (userSession.findUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }

        if (model.updateEquipmentTaskState(taskType, taskId)) {
            view.showMsg("完成失败,请重试");
            return;
        }
        // After the state update, the local task bean is refreshed and the view reloads the task.
        // result(true) is posted about one second later on the xUtils task handler.
        model.isUpdateTaskBean(taskId,taskType);
        view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
        view.initTask();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.result(true);
            }
        },1000);

    }

    @Override
    public void onScanResult(String cameraResult) {
        if (CommonUtils.isStringEmpty(cameraResult)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
            return;
        }

        EquipmentTaskBean task = model.getEquipmentTask(taskType, taskId);
        if (task == null) {
            view.showMsg("数据异常");
            return;
        }
        // The whole scanned text is used as the space id and compared with equals, so any extra
        // characters make the match fail.
        String spaceId = cameraResult;

        if (!task.getSpaceId().equals(spaceId)) {
            view.showMsg("请检查是否到达对应的机房");
            return;
        }

        // The time window is checked only after the room matches, so a wrong room reports the room
        // message first.
        if (isTaskExpired(taskId)) {
            view.showMsg(x.app().getString(R.string.work_time_out));
            return;
        }
        if (model.updateEquipmentTaskScanState(taskType, task.getTaskId(),spaceId)) {
            view.showMsg("扫描失败,请重试");
            return;
        }
        view.showMsg("已到达" + task.getSpaceName() + ",现在可以开始登记了");
        view.initSpaceData();
    }

    /**
     * Returns true when the current time lies before the begin time or after the end time, both
     * parsed with the pattern yyyy-MM-dd HH:mm:ss. For example, begin 08:00:00, end 18:00:00 and
     * now 19:00 gives expired. A missing task counts as not expired.
     */
    private boolean isTaskExpired(String taskId) {
        boolean isExpired = false;
        long nowMills = System.currentTimeMillis();
        EquipmentTaskBean task = model.getEquipmentTask(taskType, taskId);
        if (task != null) {
            long beginMills = DateUtils.parseToMillis(task.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
            long endMills = DateUtils.parseToMillis(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
            if (nowMills < beginMills || nowMills > endMills) {
                isExpired = true;
            } else {
                isExpired = false;
            }
        }
        return isExpired;
    }
}
