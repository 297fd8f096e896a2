/*
 * Runs the patrol task list: a tabbed list of patrol tasks, optionally filtered by space, plus the
 * room QR scan that unlocks a task. Every reload goes through loadTasks. Tab changes, the finished
 * toggle and a new space filter each update their field and then call it. It queries the DAO on an
 * xUtils background task and posts the sorted list and four per-tab counts back, so patrolList is
 * replaced only inside that posted Runnable. Opening or viewing an item records its task id and
 * list position, which onScanResult and markTaskScanned later use, so a scan result applies to the
 * most recently opened task.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.graphics.Color;
import android.view.View;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentPatrolCheckView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentPatrolView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PatrolListPresenter implements EquipmentPatrolCheckView {
    private EquipmentPatrolView view;

    private String spaceId;      //机房编号扫描之后会给

    private String taskId;

    /**
     * Selected tab, 1 to 4, matching the types passed to countPatrol. The list starts on tab 1.
     */
    private int filterType = 1;

    /**
     * When true, the list shows finished tasks, and onOpenScan and onSee refuse to act on any
     * item.
     */
    private boolean showFinished;

    private EquipmentDao equipmentDao;

    private UserDao userDao;

    private List<EquipmentPatrol> patrolList;

    /**
     * Index into patrolList of the last opened item. markTaskScanned marks that item scanned.
     */
    private int position;

    //一键扫描标志
    private boolean oneKeyScan;

    public PatrolListPresenter(EquipmentPatrolView view) {
        this.view = view;
        equipmentDao = EquipmentDaoImpl.getInstance();
        userDao = UserDaoImpl.getInstance();
        oneKeyScan = false;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initEtScanResult();
        loadTasks();

    }

    @Override
    public void loadTasks() {
        // The list is cleared and the counts show a loading label before the query starts, so
        // stale rows are not shown while loading.
        view.setProgressVisible(true);
        // White marks the selected tab's background and transparent the others.
        switch (filterType) {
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
            default:
                break;
        }
        view.setList(null);
        view.initWorkCount("加载中...","加载中...","加载中...","加载中...");

        // DAO queries run off the main thread, and every view call for the result happens inside
        // the posted Runnable. The counts do not depend on filterType, so all four tab badges are
        // refreshed on each load.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // Rows are selected by the finished flag, the tab, the space filter and the
                // one-key flag together.
                final List<EquipmentPatrol> loaded = sortByBeginTime(equipmentDao.searchPatrol(showFinished, filterType,spaceId,oneKeyScan));
                final long day = equipmentDao.countPatrol(1, showFinished,spaceId);
                final long week = equipmentDao.countPatrol(2, showFinished,spaceId);
                final long more = equipmentDao.countPatrol(3, showFinished,spaceId);
                final long other = equipmentDao.countPatrol(4, showFinished,spaceId);
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        patrolList = loaded;
                        view.setNoContentVisible(CommonUtils.isListEmpty(patrolList) ? View.VISIBLE : View.GONE);
                        view.setList(patrolList);
                        view.initWorkCount(String.valueOf(day), String.valueOf(week), String.valueOf(more), String.valueOf(other));
                        view.setProgressVisible(false);
                    }
                });
            }
        });
    }

    /**
     * 按照工作开始时间从小到大进行排序
     */
    private List<EquipmentPatrol> sortByBeginTime(List<EquipmentPatrol> list) {
        // Null and single-element lists are returned unchanged. Any other list is sorted in place
        // and returned as the same object.
        if (null != list && list.size() > 1) {
            Collections.sort(list, new Comparator<EquipmentPatrol>() {
                @Override
                public int compare(EquipmentPatrol lhs, EquipmentPatrol rhs) {
                    return compareByBeginTime(lhs, rhs);
                }

                public int compareByBeginTime(EquipmentPatrol lhs, EquipmentPatrol rhs) {
                    String lhsDate = lhs.getBeginTime();
                    String rhsDate = rhs.getBeginTime();
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    // Begin times are compared as text under a Chinese Collator, and the result is
                    // reduced to -1, 0 or 1. Text order matches time order for fixed-width strings
                    // such as the yyyy-MM-dd HH:mm:ss.SSS form that isWithinWorkTime parses.
                    return instance.compare(lhsDate, rhsDate) < 0 ? -1 :
                            instance.compare(lhsDate, rhsDate) > 0 ? 1 : 0;
                }
            });
        }
        return list;
    }

    @Override
    public void onTabSelect(int type) {
        filterType = type;
        loadTasks();

    }

    @Override
    public void onScan(int requestCode) {
        view.toScanView(requestCode);                  //开始扫描
    }

    @Override
    public void setSpaceFilter(String spaceId,boolean isOneKeyScan) {
        this.spaceId = spaceId;
        this.oneKeyScan = isOneKeyScan;
        view.setSpaceId(spaceId);

        // In one-key mode the number of patrol points in the space is reported before the list
        // reloads.
        if (this.oneKeyScan)
        {
            long count = equipmentDao.countEquipmentPatrol(spaceId);

            view.showMsg("一键扫描了" + count +"个点位");
        }

        loadTasks();
    }

    public boolean isShowingFinished() {
        return showFinished;
    }

    /**
     * Returns true only when the current time lies strictly between the parsed begin and end
     * times. A task that is not found, or a time equal to either bound, gives false.
     */
    public boolean isWithinWorkTime(String taskId) {
        boolean withinWorkTime = false;
        EquipmentPatrol patrol = equipmentDao.findPatrol(taskId);
        if (patrol != null) {
            String beginTimeString = patrol.getBeginTime();
            String endTimeString = patrol.getEndTime();
            // Both bounds are parsed with the same millisecond pattern. The result for an
            // unparseable string depends on DateUtils.parseToMillis.
            long beginTime = DateUtils.parseToMillis(beginTimeString, "yyyy-MM-dd HH:mm:ss.SSS");
            long endTime = DateUtils.parseToMillis(endTimeString, "yyyy-MM-dd HH:mm:ss.SSS");
            long now = System.currentTimeMillis();
            if (now < endTime && now > beginTime) {
                withinWorkTime = true;
            }
        }
        return withinWorkTime;
    }

    @Override
    public void onOpenScan(EquipmentPatrol patrol, int position) {
        // position is recorded even when patrol is null.
        this.position = position;
        if (patrol == null) {
            view.showMsg("数据异常");
        } else {
            taskId = patrol.getTaskId();
            // Checks run in order: finished view or registered task, then work time, then already
            // scanned. Only a task that passes all three starts a scan.
            if (isShowingFinished() || patrol.isTaskRegisterState()){
                view.showMsg("任务已完成,无法操作");
            }
            else {
                if (!isWithinWorkTime(taskId)) {
                    view.showMsg(x.app().getString(R.string.work_time_out));
                } else {
                    if (equipmentDao.isPatrolScanned(taskId)) {
                        view.showMsg("已经扫描过这个机房了,请登记");
                    } else {
                        // Request code 2 is also used by PatrolTaskPresenter for its room scan.
                        view.toScanView(2);
                    }
                }
            }
        }
    }

    @Override
    public void onScreening() {
        view.toScreeningActivity(filterType, showFinished);
    }

    @Override
    public void onScanResult(String result) {
        if (CommonUtils.isStringEmpty(result)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
        } else {
            // Uses the task id stored by the last onOpenScan or onSee.
            EquipmentPatrol task = equipmentDao.findPatrol(taskId);
            if (task == null) {
                view.showMsg("数据异常");
            } else {
                // The scan is accepted only when the result equals the task's space id exactly.
                String qrId = task.getSpaceId();

                if (qrId.equals(result)) {
                    boolean success = equipmentDao.updatePatrolScanState(task.getTaskId(), result);  //更新状态
                    if (!success) {
                        view.showMsg("扫描失败,请重试");
                        return;
                    } else {
                        view.showMsg("已到达" + task.getMacRoName() + ",现在可以开始登记了");
                        // Updates the saved row in the cached list instead of reloading from the
                        // DAO.
                        markTaskScanned();
                    }
                } else {
                    view.showMsg("请检查是否到达对应的机房");
                }
            }
        }
    }

    @Override
    public void toggleFinished() {
        showFinished = !showFinished;
        // The button icon shows the opposite state, the one a tap would switch to.
        if (showFinished) {
            view.setFabSrc(R.mipmap.uncomplete);
        } else {
            view.setFabSrc(R.mipmap.complete);
        }
        loadTasks();
    }

    @Override
    public void onSee(EquipmentPatrol patrol, int position) {
        this.position = position;
        if (patrol == null) {
            view.showMsg("数据异常");
        } else {
            taskId = patrol.getTaskId();
            // Same completion and work-time checks as onOpenScan, but no scanned check. A task
            // that passes opens the equipment screen whether or not its room has been scanned.
            if (isShowingFinished() || patrol.isTaskRegisterState()) {
                view.showMsg("任务已完成,无法操作");
            } else {
                if (!isWithinWorkTime(taskId)) {
                    view.showMsg(x.app().getString(R.string.work_time_out));
                } else {
                    view.toEquipmentActivity(patrol.getTaskId());
                }
            }
        }
    }

    @Override
    public void markTaskScanned() {
        // Relies on position, from the last onOpenScan or onSee, still pointing at the same row in
        // the current patrolList.
        if (patrolList != null) {
            patrolList.get(position).setScan(true);
            view.setList(patrolList);
        }
    }
}
