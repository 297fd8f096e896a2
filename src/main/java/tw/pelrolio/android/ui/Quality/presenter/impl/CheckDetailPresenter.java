package tw.pelrolio.android.ui.Quality.presenter.impl;

import android.Manifest;
import android.content.Intent;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Quality.view.QualityCheckMainView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Presenter of one quality check task (QualityCheckDetailActivity). The task id arrives under
 * "TaskId". Scanning, photos, videos, check-in and completion work on the local database, with
 * the same rules as the task list (QualityCheckPresenter).
 */
public class CheckDetailPresenter {
    private QualityCheckMainView view;
    private QualityDao dataManager;
    private UserDao userManager;
    private String taskId;

    public CheckDetailPresenter(QualityCheckMainView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
        this.userManager = UserDaoImpl.getInstance();
    }

    public void init(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        view.initActionBar();
        view.initMenuTools();
        view.initViewPager();
        view.initCursorPos();
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * True when the task is missing or already completed; a message is shown then.
     */
    private boolean isLocked() {
        QualityCheck check = dataManager.findQualityCheck(taskId);
        if (check == null) {
            view.showMsg("数据异常");
            return true;
        }
        if (check.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
            return true;
        }
        return false;
    }

    public void showTools() {
        if (!isLocked()) {
            view.showTools();
        }
    }

    public void checkIn() {
        if (!isLocked()) {
            view.toCheckInActivity(taskId);
        }
    }

    /**
     * 同步: reloads every page from the local database.
     */
    public void synch() {
        view.initTask();
    }

    public void complete() {
        if (isLocked()) {
            return;
        }
        if (!dataManager.isCoverageReached(taskId)) {
            view.showMsg("未达到规定的点位覆盖率,请先扫描点位");
            return;
        }
        List<QualityCheckIn> checkIns = dataManager.listCheckIns(taskId);
        if (CommonUtils.isListEmpty(checkIns)) {
            view.showMsg("还没有登记任何信息,请先登记");
            return;
        }
        boolean isInHand = false;
        for (QualityCheckIn checkIn : checkIns) {
            if ("不涉及".equals(checkIn.getCheckResult())) {
                isInHand = true;
            }
        }
        // 不涉及时无需照片
        if (!isInHand && !dataManager.hasPhoto(taskId)) {
            view.showMsg("请至少添加一张照片才能完成任务");
        } else {
            view.showConfirmComplete();
        }
    }

    public void confirmComplete() {
        QualityCheck check = dataManager.findQualityCheck(taskId);
        if (check == null) {
            view.showMsg("完成失败,请重试");
            return;
        }
        check.setTaskRegisterState(true);
        dataManager.saveQualityCheck(check);
        QualityDetailTask task = check.getDetailTask();
        if (task != null) {
            task.setTaskStatus("已完成");
            dataManager.saveDetailTask(task);
        }
        view.showMsg("任务完成");
        view.initTask();
    }

    /**
     * Tab order: 0 task, 1 points, 2 records, 3 files.
     */
    public void switchView(int position) {
        view.setTvTaskTextColor(position == 0 ? R.color.pager_title_color : R.color.text_color);
        view.setTvPositionTextColor(position == 1 ? R.color.pager_title_color : R.color.text_color);
        view.setTvRecordTextColor(position == 2 ? R.color.pager_title_color : R.color.text_color);
        view.setTvFileTextColor(position == 3 ? R.color.pager_title_color : R.color.text_color);
        view.switchView(position);
    }

    public void toScan(int requestCode) {
        view.toScanView(requestCode);
    }

    public void toCamera(int requestCode) {
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }

    public void toRecord(int requestCode) {
        view.toRecordView(requestCode);
    }

    /**
     * Marks the scanned point of this task as checked by the current user, once.
     */
    public void onScanResult(String pointNo) {
        if (CommonUtils.isStringEmpty(pointNo)) {
            view.showMsg("你扫描的似乎不是点位的二维码哦");
            return;
        }
        QualityDetailPoint point = dataManager.findDetailPoint(taskId, pointNo);
        if (point == null) {
            view.showMsg("当前任务没有这个点位哦");
        } else if (!CommonUtils.isStringEmpty(point.getAddPId()) || !CommonUtils.isStringEmpty(point.getAddTime())) {
            view.showMsg("这个点位已经扫描过了哦");
        } else {
            UserInfo user = userManager.findUserInfo();
            if (user == null) {
                view.showMsg("身份认证失败,请重新登录");
                return;
            }
            String id = String.valueOf(point.getId());
            String addTime = DateUtils.formatNow("yyyy/MM/dd HH:mm:ss");
            if (!dataManager.updateCheckStatus(id, user.getUserCode(), addTime)) {
                view.showMsg(point.getPointName() + "扫描失败,请重试");
                return;
            }
            ToDayScanPoint scanPoint = new ToDayScanPoint();
            scanPoint.setPointId(point.getPointId());
            scanPoint.setAddTime(addTime);
            scanPoint.setAddPId(id);
            dataManager.saveScanPoint(scanPoint);
            markInHand();
            view.showMsg(point.getPointName() + "扫描完成");
            view.initTask();
        }
    }

    public void onImageTaken(String imagePath) {
        if (CommonUtils.isStringEmpty(imagePath) || !new File(imagePath).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(imagePath);
        }
    }

    /**
     * Adds a photo or video to the task's own comma-separated Files.
     */
    public void addFile(String file) {
        if (CommonUtils.isStringEmpty(file) || !new File(file).exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        QualityCheck check = dataManager.findQualityCheck(taskId);
        if (check == null) {
            view.showMsg("数据异常");
            return;
        }
        String files = check.getFiles();
        check.setFiles(CommonUtils.isStringEmpty(files) ? file : files + "," + file);
        markInHand(check);
        view.initTask();
    }

    private void markInHand() {
        QualityCheck check = dataManager.findQualityCheck(taskId);
        if (check != null) {
            markInHand(check);
        }
    }

    /**
     * Saves the changed check and sets its task to 执行中.
     */
    private void markInHand(QualityCheck check) {
        check.setChange(true);
        if (dataManager.saveQualityCheck(check)) {
            QualityDetailTask task = check.getDetailTask();
            if (task != null) {
                task.setTaskStatus("执行中");
                dataManager.saveDetailTask(task);
            }
        }
    }
}
