/*
 * Presenter for a task list screen of one task type: it reads tasks and counts from
 * EquipmentTaskBeanModel and drives EquipmentTaskView through tab selection, space filtering, QR
 * scanning, viewing and completing tasks. initIntent must run first, because it sets taskType,
 * which every model call takes. loadTasks reads the model off the UI thread and posts the results
 * back to replace taskList. onOpenScan and onSee store taskId and position, which onScanResult and
 * markTaskScanned later rely on, so a scan or mark applies to the row last tapped.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter.impl;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentTaskView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentTaskPresenter implements tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentTaskPresenter {
    private EquipmentTaskView view;
    private EquipmentTaskBeanModel model;
    private UserDao userManager;

    /**
     * Selected tab, 1 to 4; starts at 1, and tab 4 is passed to the view as a special list mode.
     */
    private int tabType;
    /**
     * Task type read from the launching intent; "1" and "3" get their own names in onDownload and
     * onUpload.
     */
    private String taskType;
    private boolean isScreening;
    /**
     * Null until the first loadTasks result is posted, which is why markTaskScanned checks for
     * null.
     */
    private List<EquipmentTaskBean> taskList;
    /**
     * Set by onOpenScan and read by onScanResult, so a scan result is checked against the task
     * tapped before scanning.
     */
    private String taskId;
    /**
     * Null until setSpaceFilter is called; passed as the space filter to every list query.
     */
    private String spaceId;
    /**
     * Row index set by onOpenScan or onSee and used by markTaskScanned to flag that row.
     */
    private int position;
    /**
     * When true, the list query is made in one-key-scan mode; set only by setSpaceFilter.
     */
    private boolean oneKeyScan;

    public EquipmentTaskPresenter(EquipmentTaskView view) {
        tabType = 1;
        taskType = "";
        this.view = view;
        this.model = new EquipmentTaskBeanModel();
        oneKeyScan = false;
        // The user DAO is used only by onComplete, to require stored user info before a task can
        // be completed.
        this.userManager = UserDaoImpl.getInstance();
    }

    @Override
    public void initIntent(Intent intent) {
        this.taskType = intent.getStringExtra("taskType");
        // A missing or empty extra skips all view setup and shows an error, then closes the screen
        // after a 1000 ms delay.
        if (CommonUtils.isStringEmpty(this.taskType)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("参数错误");
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar(this.taskType);
            view.initRecyclerView();
            view.initListener();
            view.initTabLayout();
        }
    }

    @Override
    public void onTabSelect(int type) {
        this.tabType = type;
        // Changing tabs always reloads, so the list and the tab counts are re-read for the new
        // tab.
        loadTasks();
    }

    @Override
    public void onScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void setSpaceFilter(String id, boolean isOneKeyScan) {
        spaceId = id;
        oneKeyScan = isOneKeyScan;
        // The space id goes to the view first and then filters the reload below.
        view.setSpaceId(spaceId);
        if (isOneKeyScan) {
            // In one-key mode the model marks the task points in that space in one call and
            // returns how many it updated, which is shown to the user.
            long num = this.model.onKeyUpdatePoint(this.taskType, id);
            view.showMsg("一键扫描了" + num + "个点位");
        }
        loadTasks();
    }

    @Override
    public void loadTasks() {
        view.setProgressVisible(true);
        // The selected tab gets a white background and the others a transparent one. A tabType
        // outside 1–4 leaves the backgrounds as they were.
        switch (tabType) {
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
        // The list and the four tab counts are read off the UI thread, and the views are only
        // touched in the posted runnable. taskList is replaced there, so positions stored earlier
        // may point into the previous list.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // The filtered list is sorted by begin time before it reaches the view, so row
                // positions follow that order.
                final List<EquipmentTaskBean> loaded = sortByBeginTime(model.getEquipmentTaskList(taskType, tabType, spaceId, oneKeyScan));
                // The four tab counts depend only on taskType and tab, not on spaceId or
                // oneKeyScan, so they stay the same when a space filter is applied.
                final long dayNum = model.getEquipmentTaskCount(taskType, 1);
                final long weekNum = model.getEquipmentTaskCount(taskType, 2);
                final long moreNum = model.getEquipmentTaskCount(taskType, 3);
                final long otherNum = model.getEquipmentTaskCount(taskType, 4);
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        taskList = loaded;
                        // The empty-content placeholder shows only when the loaded list is null or
                        // empty.
                        view.setNoContentVisible(CommonUtils.isListEmpty(taskList) ? View.VISIBLE : View.GONE);
                        view.setList(taskList, tabType == 4);
                        view.initWorkCount(String.valueOf(dayNum), String.valueOf(weekNum), String.valueOf(moreNum), String.valueOf(otherNum));
                        view.setProgressVisible(false);
                    }
                });
            }
        });
    }

    /**
     * Returns true when the current time is before the task's begin time or after its end time,
     * with both times parsed as "yyyy-MM-dd HH:mm:ss"; a task not found in the model counts as in
     * time. For example, an end of 18:00:00 and a current time of 18:00:01 gives true.
     */
    public boolean isOutOfTime(String taskId) {
        EquipmentTaskBean task = model.getEquipmentTask(this.taskType, taskId);
        boolean flag = false;
        if (task != null) {
            long begin = DateUtils.parseToMillis(task.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
            long end = DateUtils.parseToMillis(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            if (now < begin || now > end)
                flag = true;
        }
        return flag;
    }

    @Override
    public void onOpenScan(EquipmentTaskBean bea, int position) {
        // Position is stored before the null check, so it changes even when the bean is null.
        this.position = position;
        if (bea == null) {
            view.showMsg("数据异常");
        } else {
            taskId = bea.getTaskId();
            if (isOutOfTime(taskId)) {
                view.showMsg(x.app().getString(R.string.work_time_out));
                return;
            }
            // A true space state means the room was already scanned, so the user is told to
            // register instead of opening the scanner again with request code 2.
            boolean isShouldScan = this.model.getEquipmentTaskSpaceState(taskType, taskId);
            if (isShouldScan) {
                view.showMsg("已经扫描过这个机房了,请登记");
            } else {
                view.toScanView(2);
            }
        }
    }

    @Override
    public void onScreening() {
        view.toScreeningActivity(tabType, isScreening, taskType);
    }

    @Override
    public void onScanResult(String code) {
        if (CommonUtils.isStringEmpty(code)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
            return;
        }
        // Uses the taskId kept by the last onOpenScan, so a scan result applies to the task
        // tapped before scanning.
        EquipmentTaskBean task = model.getEquipmentTask(this.taskType, taskId);
        if (task == null) {
            view.showMsg("数据异常");
        } else {
            // The scanned code must equal the task's space id exactly; any other code stops here
            // before the time check.
            if (!task.getSpaceId().equals(code)) {
                view.showMsg("请检查是否到达对应的机房");
                return;
            }
            if (isOutOfTime(taskId)) {
                view.showMsg(x.app().getString(R.string.work_time_out));
                return;
            }
            // The model returns true on failure, so the failure message goes with true and the
            // arrival message with false.
            boolean flag = model.updateEquipmentTaskScanState(taskType, task.getTaskId(), code);
            if (flag) {
                view.showMsg("扫描失败,请重试");
            } else {
                view.showMsg("已到达" + task.getSpaceName() + ",现在可以开始登记了");
                view.toEquipmentActivity(taskId, taskType);
            }
        }
    }

    @Override
    public void onSee(EquipmentTaskBean bea, int position) {
        // Unlike onOpenScan, viewing skips the time-window and scan checks.
        this.position = position;
        if (bea == null) {
            view.showMsg("数据异常");
        } else {
            view.toEquipmentActivity(bea.getTaskId(), taskType);
        }
    }

    @Override
    public void markTaskScanned() {
        if (taskList != null) {
            // Marks the row at the position stored by the last onOpenScan or onSee. This
            // assumes the list has not been reloaded or reordered since then.
            taskList.get(position).setIsScan(true);
            view.setList(taskList, tabType == 4);
        }
    }

    @Override
    public void onToolClick() {
        view.showToolDialog();
    }

    @Override
    public void onDownload() {
        // A non-empty result means local offline tasks of this type are still waiting, and
        // downloading is refused until they are uploaded.
        List<EquipmentTaskBean> list = model.updateEquipmentTaskBeanList(taskType);
        if (!CommonUtils.isListEmpty(list))
            view.showMsg("存在需要上传的离线任务,请先上传");
        else {
            String name;
            // Task type "1" and "3" get their own names, and every other type falls back to the
            // maintenance name. onUpload uses the same mapping.
            if (taskType.equals("1")) {
                name = "设备巡检";
            } else if (taskType.equals("3")) {
                name = "消防巡检";
            } else {
                name = "设备维保";
            }
            view.toDownloadNewActivity(name);
        }
    }

    @Override
    public void onUpload() {
        // Uploading has no pending-task check and uses the same type-to-name mapping as
        // onDownload.
        String name;
        if (taskType.equals("1")) {
            name = "设备巡检";
        } else if (taskType.equals("3")) {
            name = "消防巡检";
        } else {
            name = "设备维保";
        }
        view.toUploadNewActivity(name);
    }

    @Override
    public void onComplete(EquipmentTaskBean bea, int position) {
        // Completion passes a series of gates in order, each returning early with a message: time
        // window, room scan, space inspection, each equipment result, stored user info, then the
        // model update.
        if (isOutOfTime(bea.getTaskId())) {
            view.showMsg(x.app().getString(R.string.work_time_out));
            return;
        }
        // Whether or not the model requires a scan, the room's space state must be true; only the
        // message differs between the two branches.
        boolean isShouldScan = this.model.isShouldScan(taskType, bea.getTaskId());
        if (isShouldScan) {
            isShouldScan = this.model.getEquipmentTaskSpaceState(taskType, bea.getTaskId());
            if (!isShouldScan) {
                view.showMsg("请先扫描机房二维码再执行操作");
                return;
            }
        } else {
            isShouldScan = this.model.getEquipmentTaskSpaceState(taskType, bea.getTaskId());
            if (!isShouldScan) {
                view.showMsg("任务未执行");
                return;
            }
        }
        // A task that has space lines also needs a space result before it can be completed; a
        // count of zero skips this check.
        if (bea.getSpaceLineCount() != 0 && CommonUtils.isStringEmpty(bea.getSpaceResult())) {
            view.showMsg("还有设备空间没有巡检完成，不能完成任务");
            return;
        }
        // A null equipment list is treated as empty, so a task with no equipment passes this
        // stage.
        List<EquipmentBean> equipmentList = this.model.getEquipmentBeanList(bea.getTaskId());
        if (equipmentList == null) equipmentList = new ArrayList<>();
        for (EquipmentBean equipment : equipmentList) {
            if (equipment != null) {
                List<EquipmentFileBean> files = this.model.getFiles(equipment.getTaskId(), equipment.getTeId());
                if (files == null) files = new ArrayList<>();
                StringBuilder url = new StringBuilder();
                int len = files.size();
                for (int i = 0; i < len; i++) {
                    url.append(files.get(i).getFilePath());
                    if (i != len - 1) {
                        url.append(",");
                    }
                }
                String file = url.toString();
                if (!CommonUtils.isStringEmpty(file)) {
                    String[] paths = file.split(",");
                    int pathCount = paths.length;
                    for (int j = 0; j < pathCount; j++) {
                        if (!CommonUtils.isStringEmpty(paths[j]))
                            break;
                    }
                }
                // Any non-null equipment with an empty result blocks completion; null entries are
                // skipped.
                if (CommonUtils.isStringEmpty(equipment.getResult())) {
                    view.showMsg("还有设备没有巡检,不能完成任务");
                    return;
                }
            }
        }
        if (userManager.findUserInfo() == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }
        // As with the scan update, true from the model means the update failed.
        boolean flag = this.model.updateEquipmentTaskState(taskType, bea.getTaskId());
        if (flag) {
            view.showMsg("完成失败,请重试");
        } else {
            //更新本地bea的状态
            this.model.isUpdateTaskBean(bea.getTaskId(), taskType);
            view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
            // Reloading refreshes both the list and the tab counts after the state change.
            loadTasks();
        }
    }

    /**
     * Sorts the given list in place and returns the same reference; a null list or one with fewer
     * than two items is returned untouched.
     */
    private List<EquipmentTaskBean> sortByBeginTime(List<EquipmentTaskBean> list) {
        final int equal = 0;
        if (list != null && list.size() > 1) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByBeginTime((EquipmentTaskBean) o1, (EquipmentTaskBean) o2);
                }

                public int compareByBeginTime(EquipmentTaskBean o1, EquipmentTaskBean o2) {
                    String beginTime1 = o1.getTaskBeginTime();
                    String beginTime2 = o2.getTaskBeginTime();
                    // Begin time strings are compared with a Chinese-locale Collator instead of
                    // being parsed as dates, giving ascending order by begin time.
                    int order = Collator.getInstance(Locale.CHINA).compare(beginTime1, beginTime2);
                    // Integer.compare against zero maps the collator result to -1, 0 or 1; for
                    // example, an order of 5 becomes 1.
                    return Integer.compare(order, equal);
                }
            });
        }
        return list;
    }
}
