/*
 * Drives a quality-inspection task list screen: it keeps the current tab, point filter,
 * finished-view flag and selected check id, reads and writes task data through the quality and
 * user DAO singletons, and tells the view what to show. The task actions (capture options,
 * check-in, complete) store the check id they receive. Later callbacks (confirmComplete, addFile,
 * onScanResult) then act on that stored task, so one of those actions must run first. refreshView
 * queries on a background task and posts results back, and a generation counter lets only the
 * newest refresh update the view. Successful scans and added photos mark the check changed and set
 * its detail task status to "执行中".
 */
package tw.pelrolio.android.ui.Quality.checkin.presenter;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.List;

import org.xutils.x;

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
import tw.pelrolio.android.ui.Quality.checkdetail.contract.InspectionView;
import tw.pelrolio.android.ui.Quality.view.QualityCheckListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityCheckPresenter implements InspectionView{

    /**
     * Flipped by toggleFinished. While true, the list shows completed tasks and isShowingFinished
     * makes the task actions refuse with a finished-task message.
     */
    private boolean expanded;
    /**
     * Written by showCaptureOptions, checkIn and complete, and read by confirmComplete, addFile
     * and onScanResult, so those callbacks act on whichever id was stored last.
     */
    private String checkId;
    /**
     * The current point filter, null until a point is set; passed to every search and count in
     * refreshView and to the check-in screen.
     */
    private String pointId;
    private QualityCheckListView view;
    private QualityDao dataManager;
    private UserDao userManager;

    /**
     * refreshView highlights a tab only for 7 and 8; any other value leaves the highlight
     * unchanged but is still passed to the search.
     */
    private int tabType = 7;

    /**
     * Bumped by each refreshView; a posted result whose captured value no longer matches is
     * discarded.
     */
    private int refreshGeneration;

    public QualityCheckPresenter(QualityCheckListView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
        this.userManager = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initEtScanResult();
    }

    @Override
    public void setTabIndex(int tabType) {
        this.tabType = tabType;
        // Changing the tab reloads the list at once with the new value.
        refreshView();
    }

    @Override
    public void toScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void onPointSelected(String pointId) {
        setPointFilter(pointId, false);
    }

    @Override
    public void setPointFilter(String pointId, boolean oneKeyScan) {
        this.pointId = pointId;
        view.setPointId(pointId);
        // The scan-count message appears only when oneKeyScan is set and completed tasks are
        // hidden. A missing user returns before the refresh, so the list keeps its old filter.
        if (oneKeyScan) {
            if (!expanded) {
                UserInfo user = userManager.findUserInfo();
                if (user == null) {
                    view.showMsg("身份认证失败,请重新登录");
                    return;
                } else {
                    // checkInOpenPoints returns the count shown in the message that follows.
                    long size = dataManager.checkInOpenPoints(this.pointId, user.getUserCode());
                    view.showMsg("一键扫描完成了" + size + "个点位");
                }
            }
        }
        refreshView();
    }

    @Override
    public boolean isShowingFinished(){
        return expanded;
    }

    @Override
    public boolean canCheck(String checkId) {
        // True only when the check exists and the current time lies strictly between its begin and
        // end; with begin 08:00 and end 18:00, a call at exactly 18:00 gives false.
        boolean isCanCheck = false;
        QualityCheck check = dataManager.findQualityCheck(checkId);
        if (check != null) {
            long beginTime = DateUtils.parseToMillis(check.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long endTime = DateUtils.parseToMillis(check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long now = System.currentTimeMillis();
            if (now < endTime && now > beginTime) {
                isCanCheck = true;
            }
        }
        return isCanCheck;
    }

    @Override
    public void showCaptureOptions(String checkId) {
        this.checkId = checkId;
        if(isShowingFinished()) {
            view.showMsg("任务已完成,无法操作");
        }else{
            view.showCameraOption();
        }
    }

    @Override
    public void checkIn(String checkId) {
        this.checkId = checkId;
        if(isShowingFinished()) {
            view.showMsg("任务已完成,无法操作");
        }else{
            view.toQualityCheckInActivity(checkId, pointId);
        }
    }

    @Override
    public void complete(String checkId) {
        this.checkId = checkId;
        if(isShowingFinished()) {
            view.showMsg("此任务已完成");
            return;
        }
        // The checks run in a fixed order: coverage first, then at least one check-in, then the
        // photo rule, and only then the confirmation prompt.
        if(!dataManager.isCoverageReached(checkId)) {
            view.showMsg("未达到规定的点位覆盖率,请先扫描点位");
        }else {
            List<QualityCheckIn> CheckIns = dataManager.listCheckIns(checkId);
            // A null or empty list counts as 0, so both give the "register first" message.
            long result = CommonUtils.isListEmpty(CheckIns) ? 0 : CheckIns.size();
            if(result <=0) {
                view.showMsg("还没有登记任何信息,请先登记");
            }else {
                boolean isInHand = false;
                // Any single entry with the result "不涉及" sets the flag; the loop does not stop
                // early, so later entries cannot clear it.
                for (QualityCheckIn CheckIn : CheckIns) {
                    if (CheckIn.getCheckResult().equals("不涉及")) {
                        isInHand = true;
                    }
                }
                // a photo is only required when no entry is marked as not applicable
                if (!isInHand && !dataManager.hasPhoto(checkId)) {
                    view.showMsg("请至少添加一张照片才能完成任务");
                } else {
                    view.showConfirmComplete();
                }
            }
        }
    }

    /**
     * Acts on the checkId stored by complete. It marks the check as registered, saves it, then
     * sets and saves the detail task status before refreshing.
     */
    @Override
    public void confirmComplete() {
        QualityCheck check = dataManager.findQualityCheck(checkId);
        if (check == null) {
            view.showMsg("完成失败,请重试");
        } else {
            if (!check.isTaskRegisterState()) {
                check.setTaskRegisterState(true);
            }
            // The save runs whether or not the flag had to be changed.
            dataManager.saveQualityCheck(check);

            QualityDetailTask task = check.getDetailTask();
            if (task != null) {
                task.setTaskStatus("已完成");
            }
            dataManager.saveDetailTask(task);

            view.showMsg("任务完成");
            // Reloads the list so it reflects the changed task status.
            refreshView();
        }
    }

    @Override
    public void addFile(String file) {
        if (CommonUtils.isStringEmpty(file)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            // An empty path and a path to a missing file give the same message; only an existing
            // file is recorded.
            File srcFile = new File(file);
            if (!srcFile.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                QualityCheck check = dataManager.findQualityCheck(checkId);
                if (check == null) {
                    view.showMsg("数据异常");
                } else {
                    String fileName = check.getFiles();
                    // Paths build up as one comma-joined string: an existing "a.jpg" plus "b.jpg"
                    // gives "a.jpg,b.jpg", and an empty value gives just "b.jpg".
                    fileName = CommonUtils.isStringEmpty(fileName) ? file : fileName + "," + file;
                    check.setFiles(fileName);
                    check.setChange(true);
                    // The task status changes only when the check itself saved.
                    if (dataManager.saveQualityCheck(check)) {
                        QualityDetailTask task = check.getDetailTask();
                        if (task != null) {
                            task.setTaskStatus("执行中");
                            dataManager.saveDetailTask(task);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void toRecord(int requestCode) {
        view.toRecordView(requestCode);
    }

    @Override
    public void toScreening() {
        view.toScreeningActivity(tabType, expanded);
    }

    @Override
    public void toDetail(String checkId) {
        view.toQualityDetailActivity(checkId);
    }

    @Override
    public void onScanResult(String pointNo) {
        if (CommonUtils.isStringEmpty(pointNo)) {
            view.showMsg("你扫描的似乎不是点位的二维码哦");
        } else {
            // The point is looked up within the stored checkId, so a code from another task's
            // point gives the "no such point" message.
            QualityDetailPoint point = dataManager.findDetailPoint(checkId, pointNo);
            if (point == null) {
                view.showMsg("当前任务没有这个点位哦");
            } else {
                // A point counts as unscanned only when both addPId and addTime are empty; if
                // either is set, it goes to the "already scanned" branch.
                if (CommonUtils.isStringEmpty(point.getAddPId()) && CommonUtils.isStringEmpty(point.getAddTime())) {
                    UserInfo user = userManager.findUserInfo();
                    if (user == null) {
                        view.showMsg("身份认证失败,请重新登录");
                    } else {
                        String id = String.valueOf(point.getId());
                        // The scan time uses slashes, unlike the dash format parsed in canCheck.
                        String addTime = DateUtils.formatNow("yyyy/MM/dd HH:mm:ss");
                        // Writes the user code and scan time to the point row; when this returns
                        // false nothing else is saved.
                        if (!dataManager.updateCheckStatus(id, user.getUserCode(), addTime)) {
                            view.showMsg(point.getPointName() + "扫描失败,请重试");
                        } else {
                            // A separate per-day scan record keeps the point id, the same time
                            // string and the detail row id.
                            ToDayScanPoint scanPoint = new ToDayScanPoint();
                            scanPoint.setPointId(point.getPointId());
                            scanPoint.setAddTime(addTime);
                            scanPoint.setAddPId(id);
                            dataManager.saveScanPoint(scanPoint);
                            view.showMsg(point.getPointName() + "扫描完成");
                            // The check is fetched again to flag it changed so the scan is picked
                            // up with the task.
                            QualityCheck Check = dataManager.findQualityCheck(checkId);
                            if (Check != null) {
                                Check.setChange(true);
                                if (dataManager.saveQualityCheck(Check)) {
                                    QualityDetailTask task = Check.getDetailTask();
                                    if (task != null) {
                                        task.setTaskStatus("执行中");
                                        dataManager.saveDetailTask(task);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    view.showMsg("这个点位已经扫描过了哦");
                }
            }
        }
    }

    @Override
    public void toCamera(int requestCode) {
        // Without camera permission the camera is never opened and the user sees a refusal
        // message.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void onImageTaken(String imagePath) {
        if (CommonUtils.isStringEmpty(imagePath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                // Only a path to an existing file reaches the picture editor.
                view.toPictureEditerView(imagePath);
            }
        }
    }

    @Override
    public void refreshView() {
        view.setProgressVisible(true);
        // Highlights the chosen tab before loading starts.
        switch (tabType) {
            case 7:
                view.setTvExecutableWorkBg(Color.WHITE);
                view.setTvDueExpireWorkBg(Color.TRANSPARENT);
                break;
            case 8:
                view.setTvExecutableWorkBg(Color.TRANSPARENT);
                view.setTvDueExpireWorkBg(Color.WHITE);
                break;
        }
        // Clears the old list and shows loading labels so stale rows are not shown while the query
        // runs.
        view.setList(null);
        view.setTvExecutableWorkText("当前可执行任务(加载中)");
        view.setTvDueExpireWorkText("三天内到期任务(加载中)");
        // The query uses copies of the fields taken now, so later changes to the filter do not mix
        // into this run.
        final int generation = ++refreshGeneration;
        final boolean queryExpanded = expanded;
        final int queryTabType = tabType;
        final String queryPointId = pointId;
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread through the xUtils task manager. It searches, filters the
                // result, then counts with fixed tab values 7 and 8, so both labels update
                // whatever tab is selected.
                final List checks = dataManager.searchQualityChecks(queryExpanded, queryTabType, queryPointId);
                final List filter = dataManager.filterQualityChecks(checks);
                final long executableCount = dataManager.countQualityChecks(7, queryExpanded, queryPointId);
                final long dueCount = dataManager.countQualityChecks(8, queryExpanded, queryPointId);
                // Results return to the UI thread before touching the view.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale-result guard: if refresh A gets generation 1 and refresh B gets 2,
                        // and A finishes last, then 1 != 2 and A's list is dropped.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        view.setNoContentVisible(CommonUtils.isListEmpty(filter)?View.VISIBLE:View.GONE);
                        view.setList(filter);
                        view.setTvExecutableWorkText("当前可执行任务(" + executableCount + ")");
                        view.setTvDueExpireWorkText("三天内到期任务(" + dueCount + ")");
                        view.setProgressVisible(false);
                    }
                });
            }
        });
    }

    @Override
    public void toggleFinished() {
        // Flipping the flag changes both the list query and whether task actions are refused. The
        // icon is chosen from the new value, then the list reloads.
        expanded = !expanded;
        if (expanded) {
            view.setFabSrc(R.mipmap.uncomplete);
        } else {
            view.setFabSrc(R.mipmap.complete);
        }
        refreshView();
    }
}
