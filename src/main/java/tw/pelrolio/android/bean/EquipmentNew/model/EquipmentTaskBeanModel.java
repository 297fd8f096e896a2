/*
 * Persists and queries inspection task data in a local greenDAO database, and turns finished work
 * into JSON for upload. Task rows carry the schedule, status and per-space results. Separate
 * tables hold equipment points, their line items, photos and incidents, plus the matching space
 * tables, and every table is tagged with a task type so deleteAll can clear one type at a time.
 * The usual flow is: the save methods store downloaded lists, and the scan methods mark a task
 * started when the current time falls inside its window. The result and file methods then record
 * what the inspector entered, and the Upload methods read rows back by task id, nesting lines,
 * files and incidents under each point or space.
 */
package tw.pelrolio.android.bean.EquipmentNew.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentIncidentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceFileBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceIncidentBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.greendao.EquipmentBeanDao;
import tw.pelrolio.android.greendao.EquipmentFileBeanDao;
import tw.pelrolio.android.greendao.EquipmentIncidentBeanDao;
import tw.pelrolio.android.greendao.EquipmentLineBeanDao;
import tw.pelrolio.android.greendao.EquipmentTaskBeanDao;
import tw.pelrolio.android.greendao.SpaceFileBeanDao;
import tw.pelrolio.android.greendao.SpaceIncidentBeanDao;
import tw.pelrolio.android.greendao.SpaceLineBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds one DAO per table and keeps no other state, so once construction has resolved the DAOs its
 * methods can be called in any order.
 */
public class EquipmentTaskBeanModel {

    /**
     * Each DAO field is resolved from the session that
     * DaoManager.getInstance(App.getApplication()) returns, once per model instance at
     * construction, so App.getApplication() must already be usable when the model is created.
     */
    private EquipmentTaskBeanDao taskBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getEquipmentTaskBeanDao();
    private EquipmentBeanDao equipmentBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getEquipmentBeanDao();
    private EquipmentLineBeanDao lineBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getEquipmentLineBeanDao();
    private EquipmentFileBeanDao fileBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getEquipmentFileBeanDao();
    private EquipmentIncidentBeanDao incidentBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getEquipmentIncidentBeanDao();

    /**
     * The three space DAOs mirror the equipment line, incident and file tables, but their rows are
     * keyed by the space id TsId instead of the equipment id.
     */
    private SpaceLineBeanDao spaceLineBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getSpaceLineBeanDao();
    private SpaceIncidentBeanDao spaceIncidentBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getSpaceIncidentBeanDao();
    private SpaceFileBeanDao spaceFileBeanDao = DaoManager.getInstance(App.getApplication())
            .getSession().getSpaceFileBeanDao();
    /**
     * Nothing to set up beyond the field initialisers, which run before this body.
     */
    public EquipmentTaskBeanModel() {

    }

    /**
     * Clears every row of one task type from all eight tables. Each table is first read into a
     * list and then removed with deleteInTx, which wraps only that table's deletes in a
     * transaction, so a failure part way leaves the earlier tables already cleared. Rows match
     * only if their TaskType was stored, which is why the save methods stamp it.
     */
    public void deleteAll(String taskType) {
        List<EquipmentTaskBean> taskBeans = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao
                .Properties.TaskType.eq(taskType)).list();
        taskBeanDao.deleteInTx(taskBeans);
        List<EquipmentBean> eqbList = equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties
                .TaskType.eq(taskType)).list();
        equipmentBeanDao.deleteInTx(eqbList);
        List<EquipmentLineBean> eqlList = lineBeanDao.queryBuilder()
                .where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType)).list();
        lineBeanDao.deleteInTx(eqlList);
        List<EquipmentFileBean> eqfList = fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskType.eq(taskType)).list();
        fileBeanDao.deleteInTx(eqfList);
        List<EquipmentIncidentBean> eqiList = incidentBeanDao.queryBuilder()
                .where(EquipmentIncidentBeanDao.Properties.TaskType.eq(taskType)).list();
        incidentBeanDao.deleteInTx(eqiList);

        List<SpaceLineBean> spacelineBeans = spaceLineBeanDao.queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskType.eq(taskType)).list();
        spaceLineBeanDao.deleteInTx(spacelineBeans);
        List<SpaceIncidentBean> spaceiList = spaceIncidentBeanDao.queryBuilder()
                .where(SpaceIncidentBeanDao.Properties.TaskType.eq(taskType)).list();
        spaceIncidentBeanDao.deleteInTx(spaceiList);
        List<SpaceFileBean> spacefileBeans = spaceFileBeanDao.queryBuilder().where(SpaceFileBeanDao.Properties.TaskType.eq(taskType)).list();
        spaceFileBeanDao.deleteInTx(spacefileBeans);
    }

    /**
     * Returns every task row of the given type, with no status, space or time filter.
     */
    public List<EquipmentTaskBean> getJiFangList(String taskType) {
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType)).list();
    }

    /**
     * 保存任务集合
     *
     * @param body 任务集合
     */
    public void saveEquipmentTaskList(List<EquipmentTaskBean> body) {
        // A null list is ignored and null entries inside it are skipped; insertOrReplace
        // overwrites an existing task with the same primary key.
        if (body != null) {
            for (EquipmentTaskBean taskBean : body) {
                if (taskBean != null) {
                    taskBeanDao.insertOrReplace(taskBean);
                }
            }
        }

    }

    /**
     * 保存点
     */
    public void saveEquipment(List<EquipmentBean> points, String pointType) {
        if (points != null) {
            for (EquipmentBean point : points) {
                if (point != null) {
                    // The type passed in replaces whatever the point carried, so deleteAll and the
                    // type-filtered queries can find it later.
                    point.setTaskType(pointType);
                    equipmentBeanDao.insertOrReplace(point);
                }
            }
        }
    }

    /**
     * 保存项目
     */
    public void saveEquipmentLine(List<EquipmentLineBean> lines, String lineType) {
        if (lines != null) {
            for (EquipmentLineBean line : lines) {
                if (line != null) {
                    line.setTaskType(lineType);
                    // A line is written only when no row with the same task id, TeId and TelId
                    // exists yet, so a value the inspector already entered survives a repeated
                    // save. getLineBean uses unique(), which throws if two such rows exist.
                    if (getLineBean(line.getTaskId(), line.getTeId(), line.getTelId()) == null) {
                        lineBeanDao.insertOrReplace(line);
                    }

                }
            }
        }
    }

    /**
     * 保存项目
     */
    public void saveSpaceLine(List<SpaceLineBean> lines, String taskType) {
        if (lines != null) {
            for (SpaceLineBean line : lines) {
                if (line != null) {
                    line.setTaskType(taskType);
                    // Unlike equipment lines, space lines are always overwritten, and their Value
                    // is reset to the default that getValue derives from the input type and
                    // NumType; for example, input type 2 with NumType "1,5" stores "5.1".
                    line.setValue(getValue(line.getInputType(), line.getNumType()));
                    spaceLineBeanDao.insertOrReplace(line);
                }
            }
        }
    }

    /**
     * Selects tasks for one list tab: 1 overdue, 2 due within N days, 3 in progress, anything else
     * finished, per the case labels. Without a space id the tab filters run over the whole type.
     * With one, rows are also limited to that space, and upNextDays decides whether the caller
     * gets only the tasks whose time window contains now or the full query result.
     */
    public List<EquipmentTaskBean> getEquipmentTaskList(String taskType, int tabType, String spaceId, boolean upNextDays) {
        List<EquipmentTaskBean> equipmentTaskBeens;
        // Empty space id branch: the whole table is loaded only to test whether any task exists,
        // and an empty table short-circuits to a new empty list before any filtered query runs.
        if (CommonUtils.isStringEmpty(spaceId)) {
            List<EquipmentTaskBean> taskBeens = taskBeanDao.queryBuilder().list();
            if (CommonUtils.isListEmpty(taskBeens)) {
                equipmentTaskBeens = new ArrayList<>();
            } else {
                switch (tabType) {
                    // TaskStatue below 2 marks open tasks, and 2 is the finished state used by the
                    // default case; the end-time bound is whatever DateUtils.getDateRange(2)
                    // yields, compared against the stored end-time column.
                    case 1:
                        //逾期
                        equipmentTaskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                                .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(2)))
                                .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                        break;
                    case 2:
                        //N天到期
                        equipmentTaskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                                .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(4)))
                                .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                        break;
                    case 3:
                        //进行中
                        equipmentTaskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                                .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                        break;
                    default:
                        //已完成
                        equipmentTaskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                                .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2)).list();
                        break;
                }
            }
        } else {
            // One timestamp is taken for the whole branch, so every task in the loop is tested
            // against the same instant.
            long time = System.currentTimeMillis();
            switch (tabType) {
                case 1:
                    //逾期
                    equipmentTaskBeens = new ArrayList<>();
                    // Same overdue filters as the branch above plus SpaceId; an empty result is
                    // swapped for a new list so the loop below runs unconditionally.
                    List<EquipmentTaskBean> taskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(2))).where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                    if (CommonUtils.isListEmpty(taskBeens))
                        taskBeens = new ArrayList<>();

                    for (EquipmentTaskBean equipmentTaskBean : taskBeens) {
                        // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss. The window
                        // test is strict at both ends, so a task whose begin or end time equals
                        // now to the millisecond is not treated as active.
                        long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginMillis && time < endMillis) {
                            equipmentTaskBeens.add(equipmentTaskBean);
                        }
                    }
                    // Logs the flag, the raw count, the in-window count and the timestamp at error
                    // level; only this tab logs.
                    Log.e("设备巡检进入了天数", upNextDays + ":" + taskBeens.size() + ":" + equipmentTaskBeens.size() + ":" + time + ":");
                    // When upNextDays is false the in-window filtering is discarded and the raw
                    // query result is returned. For example, with 5 matching rows of which 2 are
                    // active now, true returns 2 and false returns 5.
                    if (!upNextDays) {
                        equipmentTaskBeens = taskBeens;
                    }
                    break;
                case 2:
                    //N天到期
                    equipmentTaskBeens = new ArrayList<>();
                    // This tab also requires TaskBeginTime to be at or after the bound from
                    // DateUtils.getDateRange(3), a condition that neither the no-space branch nor
                    // getEquipmentTaskCount applies.
                    taskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                            .where(EquipmentTaskBeanDao.Properties.TaskBeginTime.ge(DateUtils.getDateRange(3)))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                    if (CommonUtils.isListEmpty(taskBeens))
                        taskBeens = new ArrayList<>();
                    // Same strict window test as the overdue tab, against the same captured time.
                    for (EquipmentTaskBean equipmentTaskBean : taskBeens) {
                        long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginMillis && time < endMillis) {
                            equipmentTaskBeens.add(equipmentTaskBean);
                        }
                    }
                    if (!upNextDays) {
                        equipmentTaskBeens = taskBeens;
                    }
                    break;
                case 3:
                    //进行中
                    equipmentTaskBeens = new ArrayList<>();
                    // In-progress tab for one space: the query accepts any open status with no
                    // date filter, and the time window is applied only by the loop, only when
                    // upNextDays is true.
                    taskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).list();
                    if (CommonUtils.isListEmpty(taskBeens))
                        taskBeens = new ArrayList<>();
                    for (EquipmentTaskBean equipmentTaskBean : taskBeens) {
                        long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginMillis && time < endMillis) {
                            equipmentTaskBeens.add(equipmentTaskBean);
                        }
                    }
                    if (!upNextDays) {
                        equipmentTaskBeens = taskBeens;
                    }
                    break;
                default:
                    //已完成
                    equipmentTaskBeens = new ArrayList<>();
                    // Finished tasks for the space; with upNextDays true, only those whose window
                    // still contains now are returned, even though their status is already 2.
                    taskBeens = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2)).list();
                    if (CommonUtils.isListEmpty(taskBeens))
                        taskBeens = new ArrayList<>();
                    for (EquipmentTaskBean equipmentTaskBean : taskBeens) {
                        long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginMillis && time < endMillis) {
                            equipmentTaskBeens.add(equipmentTaskBean);
                        }
                    }
                    if (!upNextDays) {
                        equipmentTaskBeens = taskBeens;
                    }
                    break;
            }
        }
        // Every path above assigns a list before this point: a query result, the swapped-in empty
        // list, or a new ArrayList.
        return equipmentTaskBeens;
    }

    /**
     * Counts tasks for a tab using the same filters as the no-space branch of
     * getEquipmentTaskList, but through count(), so matching rows are not loaded. Space id and the
     * time window play no part here.
     */
    public long getEquipmentTaskCount(String taskType, int tabType) {
        long count;
        // Loads the whole table only to check that at least one task exists; an empty table yields
        // 0 without running the filtered count.
        List<EquipmentTaskBean> taskBeens = taskBeanDao.queryBuilder().list();
        if (CommonUtils.isListEmpty(taskBeens)) {
            count = 0;
        } else {
            switch (tabType) {
                case 1:
                    //逾期
                    count = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(2))).where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).count();
                    break;
                case 2:
                    //N天到期
                    count = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getDateRange(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).count();
                    break;
                case 3:
                    //进行中
                    count = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2)).count();
                    break;
                default:
                    //已完成
                    count = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2)).count();
                    break;
            }
        }
        return count;
    }

    /***
     * 根据时间选择巡检任务
     */
    public long onKeyUpdatePoint(String taskType, String spaceId) {
        // Marks as started every task of this type and space whose window contains the current
        // time, and returns how many were marked; for example, three tasks of which one already
        // ended before now gives 2.
        long counts = 0;
        List<EquipmentTaskBean> taskList = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId)).list();
        if (!CommonUtils.isListEmpty(taskList)) {
            long time = System.currentTimeMillis();
            for (EquipmentTaskBean equipmentTaskBean : taskList) {
                long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                // The stored start time comes from a fresh clock read inside the loop, so it can
                // differ slightly from time, which drove the window test.
                String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (time > beginMillis && time < endMillis) {
                    counts++;
                    equipmentTaskBean.setExecuteBeginTime(nowTime);
                    equipmentTaskBean.setIsScan(true);
                    // ExecuteBeginTime and IsScan are what later checks rely on:
                    // getEquipmentTaskSpaceState looks for a non-empty start time, and
                    // UploadSpaceBean requires IsScan not 0.
                    equipmentTaskBean.setTaskStatue(1);
                    //点信息更新
                    updateEquipmentTaskBean(equipmentTaskBean);
                }
            }
        }
        return counts;
    }

    /**
     * Writes the task back by primary key. Any exception from update is caught and dropped, so
     * callers get no signal when the row was not written.
     */
    private void updateEquipmentTaskBean(EquipmentTaskBean equipmentTaskBean) {
        try {
            taskBeanDao.update(equipmentTaskBean);

        } catch (Exception e) {
        }
    }

    /**
     * 根据点/设备id获取该实体
     *
     * @param taskType 任务类型
     * @param taskId   任务id
     */
    public EquipmentTaskBean getEquipmentTask(String taskType, String taskId) {
        // unique() returns null when no task has this type and id, and throws when more than one
        // does, so task ids must be unique within a type.
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    /**
     * Plain update by primary key; unlike updateEquipmentTaskBean, exceptions reach the caller.
     */
    public void updateEquipmentTask(EquipmentTaskBean taskBean) {
        taskBeanDao.update(taskBean);
    }

    /**
     * 根据任务id获取改点/设备是否已经扫描
     *
     * @param taskType 任务类型
     * @param taskId   任务id
     */
    public boolean getEquipmentTaskSpaceState(String taskType, String taskId) {
        // True once a start time is recorded on the task, which onKeyUpdatePoint and
        // updateEquipmentTaskScanState do when a scan falls inside the task window; a missing task
        // reads as not scanned.
        EquipmentTaskBean equipmentTask = getEquipmentTask(taskType, taskId);
        if (equipmentTask != null && !CommonUtils.isStringEmpty(equipmentTask.getExecuteBeginTime())) {
            return true;
        }
        return false;
    }

    /**
     * 检查该字段是否需要扫描
     *
     * @param taskType 任务类型
     * @param taskId   任务id
     */
    public boolean isShouldScan(String taskType, String taskId) {
        EquipmentTaskBean equipmentTaskBeen = getEquipmentTask(taskType, taskId);
        // A flag of 1 gives true; any other value, or no matching task, gives false.
        return equipmentTaskBeen != null && equipmentTaskBeen.getSpaceIsScan() == 1;
    }

    /**
     * 检查该设备是否需要扫描
     *
     * @param taskType 任务类型
     * @param taskId   任务id
     */
    public boolean isEquipmentShouldScan(String taskType, String taskId) {
        EquipmentTaskBean equipmentTaskBeen = getEquipmentTask(taskType, taskId);
        // Same rule as isShouldScan, applied to the equipment scan flag instead of the space one.
        return equipmentTaskBeen != null && equipmentTaskBeen.getEquipmentIsScan() == 1;
    }

    /**
     * 判断是否需要拍照
     */
    public boolean isShouldPhoto(String taskId) {
        // Looks up by task id alone, without the type, so a task id shared by two task types makes
        // unique() throw.
        EquipmentTaskBean equipmentTaskBeen = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return equipmentTaskBeen != null && equipmentTaskBeen.getEquipmentIsPhotograph() == 1;
    }

    /**
     * 是否为问题件
     */
    public boolean isErrorFile(String taskId) {
        EquipmentTaskBean equipmentTaskBeen = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        // Reads the ProblemEquipmentIsPhotograph flag of the task found by id alone; 1 gives true.
        return equipmentTaskBeen != null && equipmentTaskBeen.getProblemEquipmentIsPhotograph() == 1;
    }

    /**
     * Applies the same start-marking as onKeyUpdatePoint to a single task. Returns true only when
     * no task matches type, space and id; when one matches, false is returned whether or not the
     * current time fell inside its window.
     */
    public boolean updateEquipmentTaskScanState(String taskType, String taskId, String spaceId) {
        EquipmentTaskBean equipmentTaskBean = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        if (equipmentTaskBean == null) {
            return true;
        }
        long time = System.currentTimeMillis();
        long beginMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
        long endMillis = DateUtils.parseToMillis(equipmentTaskBean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
        String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (time > beginMillis && time < endMillis) {
            equipmentTaskBean.setExecuteBeginTime(nowTime);
            equipmentTaskBean.setIsScan(true);
            equipmentTaskBean.setTaskStatue(1);
            //点信息更新
            updateEquipmentTaskBean(equipmentTaskBean);
        }
        return false;
    }

    /**
     * 获取巡检点是否已经进入该任务
     */
    public List<EquipmentTaskBean> getTaskBeanList(String spaceId, String taskType) {
        // Returns every task of the type attached to the space, in any status.
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.SpaceId.eq(spaceId))
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType)).list();
    }

    /**
     * 更新点/设备扫描时间
     *
     * @param pointBean 点/设备实体
     */
    public Boolean updateEquipmentScanTime(EquipmentBean pointBean) {
        // Null returns false without touching the database; otherwise ScanTime is stamped with the
        // current time as yyyy-MM-dd HH:mm:ss and the row is written back by key.
        if (pointBean == null) {
            return false;
        }
        pointBean.setScanTime(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        equipmentBeanDao.update(pointBean);
        return true;
    }

    /**
     * 根据任务id获取点Bean
     */
    public List<EquipmentBean> getEquipmentBeanList(String taskId) {
        // All points of the task, whether or not a result has been recorded.
        return equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId)).list();
    }

    /**
     * 根据任务id获取点Bean
     */
    public List<EquipmentBean> getEquipmentBeanList(String taskId, boolean isError) {
        // Whether Result is null splits the points: isError true returns points that have any
        // result recorded, and false returns those still without one.
        return isError ? equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .list() : equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNull())
                .list();
    }

    /**
     * 根据任务id获取点数量
     */
    public long getEquipmentCount(String taskId, boolean isError) {
        // Same split as getEquipmentBeanList but counted in the database; for example, 10 points
        // with 4 results gives 4 for true and 6 for false.
        return isError ? equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .count() : equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNull())
                .count();
    }

    public boolean isAcceptance(String taskType, String taskId, Class clazz) {
        // Only the EquipmentMaintenance class can report acceptance, and for it true means the
        // task exists with status 2. Any other class gives false without a lookup.
        if (clazz.equals(EquipmentMaintenance.class)) {
            EquipmentTaskBean equipmentTaskBean = getEquipmentTask(taskType, taskId);
            if (equipmentTaskBean != null && 2 == equipmentTaskBean.getTaskStatue()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /******************************************************点************************************************/
    /**
     * 根据点id数据库获得项目；
     *
     * @param taskId  当前任务id
     * @param pointId 点id
     * @return 获得数据库的项目
     */
    public List<EquipmentLineBean> getLines(String taskId, String pointId) {
        // Lines are keyed by task id and the point's TeId, the same pair saveEquipmentLine checks
        // before inserting.
        return lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.TeId.eq(pointId)).list();
    }

    public List<SpaceLineBean> getSpaceLines(String taskId, String pointId) {
        // Space lines are matched on TsId instead of TeId.
        return spaceLineBeanDao.queryBuilder().where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(pointId)).list();

    }

    /**
     * 根据点id获得数据库其中一个项目；
     *
     * @param taskId    任务id
     * @param pointId   点id
     * @param projectId 项目id
     * @return 获得数据库的其中一个项目
     */
    private EquipmentLineBean getLineBean(String taskId, String pointId, String projectId) {
        // Returns null when the line does not exist; throws when the task, point and TelId triple
        // matches more than one row.
        return lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.TeId.eq(pointId))
                .where(EquipmentLineBeanDao.Properties.TelId.eq(projectId)).unique();
    }

    /**
     * 更新项目值
     *
     * @param taskId    当前任务id
     * @param pointId   点id
     * @param projectId 项目id
     * @param value     项目值
     */
    public void updateEquipmentLineValue(String taskId, String pointId, String projectId, String value) {
        // The line must already exist, because the result of unique() is used directly. The value
        // is stored exactly as given, with none of the default handling done by getValue.
        EquipmentLineBean equipmentLineBean = lineBeanDao.queryBuilder().where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.TeId.eq(pointId))
                .where(EquipmentLineBeanDao.Properties.TelId.eq(projectId)).unique();
        equipmentLineBean.setValue(value);
        lineBeanDao.update(equipmentLineBean);
    }

    /**
     * 更新项目值
     */
    public void updateSpaceLineValue(String taskId, String tsId, String tslId, String value) {
        // Space counterpart of updateEquipmentLineValue, keyed by task id, TsId and TslId; the row
        // must exist.
        SpaceLineBean spaceLineBean = spaceLineBeanDao.queryBuilder().where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(tsId))
                .where(SpaceLineBeanDao.Properties.TslId.eq(tslId)).unique();
        spaceLineBean.setValue(value);
        spaceLineBeanDao.update(spaceLineBean);
    }

    /**********************************************处理结果****************************************/

    /**
     * 点没有异常的时候的结果
     *
     * @param taskId           任务id
     * @param equipmentId      当前点id
     * @param resultDescribe   处理结果描述
     * @param result           处理结果
     */
    private boolean updateEquipmentResult(String taskId, String equipmentId,
                                          String resultDescribe, String result) {
        // The point is matched on task id and TeId and must exist; result and description are
        // overwritten together and written back through updateEquipment.
        EquipmentBean pointBean = equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.TeId.eq(equipmentId)).unique();
        pointBean.setResult(result);
        pointBean.setResultDescribe(resultDescribe);
        updateEquipment(pointBean);
        return true;
    }

    /**
     * 更新点/设备处理结果
     */
    public boolean updateEquipmentResult(String taskType, String taskId, String pointId, String resultDescribe,
                                         String pointResult, String incidentId, String incidentContent) {
        // With no incident id only the point result is stored. Otherwise the result is stored and
        // an incident row is also written through upateIncidentResult; both paths end in true.
        if (CommonUtils.isStringEmpty(incidentId)) {
            return updateEquipmentResult(taskId, pointId, resultDescribe, pointResult);
        } else {
            updateEquipmentResult(taskId, pointId, resultDescribe, pointResult);
            upateIncidentResult(taskType, taskId, pointId, incidentId, incidentContent);
        }
        return true;
    }

    /**
     * 更新空间处理结果
     */
    public boolean updateSpaceResult(String taskType, String taskId, String tsId, String resultDescribe,
                                     String spaceResult, String incidentId, String incidentContent) {
        // Space results live on the task row itself, found by task id and TsId, which must match
        // exactly one row. UploadSpaceBean later picks up rows whose SpaceResult is set.
        EquipmentTaskBean equipmentTaskBean = taskBeanDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.TsId.eq(tsId)).unique();
        equipmentTaskBean.setSpaceResult(spaceResult);
        equipmentTaskBean.setSpaceResultDescribe(resultDescribe);
        taskBeanDao.update(equipmentTaskBean);
        // With an empty incident id only the result is kept; otherwise a new SpaceIncidentBean
        // carrying type, task, space, incident id and content is inserted or replaced.
        if (CommonUtils.isStringEmpty(incidentId)) {
            return true;
        }
        SpaceIncidentBean spaceIncidentBean = new SpaceIncidentBean();
        spaceIncidentBean.setTaskType(taskType);
        spaceIncidentBean.setTaskId(taskId);
        spaceIncidentBean.setTsId(tsId);
        spaceIncidentBean.setIncidentId(incidentId);
        spaceIncidentBean.setIncidentContent(incidentContent);
        spaceIncidentBeanDao.insertOrReplace(spaceIncidentBean);
        return true;
    }

    /**
     * 更新异常数据表
     */
    private void upateIncidentResult(String taskType, String taskId, String pointId, String incidentId,
                                     String incidentContent) {
        // Builds a new incident row for the point from the given values and hands it to
        // updateIncident, which inserts or replaces it.
        EquipmentIncidentBean equipmentIncidentBean = new EquipmentIncidentBean();
        equipmentIncidentBean.setTaskType(taskType);
        equipmentIncidentBean.setTaskId(taskId);
        equipmentIncidentBean.setEquipmentId(pointId);
        equipmentIncidentBean.setIncidentId(incidentId);
        equipmentIncidentBean.setIncidentContent(incidentContent);
        updateIncident(equipmentIncidentBean);
    }

    /**
     * 保存异常结果
     *
     * @param taskType 任务类型
     * @param taskId   当前任务id
     * @param pointId  点id
     * @param eventId  异常id
     */
    public void saveIncidentResult(String taskType, String taskId, String pointId, String eventId) {
        // Like upateIncidentResult but without incident content, and written straight through
        // insertOrReplace.
        EquipmentIncidentBean equipmentIncidentBean = new EquipmentIncidentBean();
        equipmentIncidentBean.setTaskType(taskType);
        equipmentIncidentBean.setTaskId(taskId);
        equipmentIncidentBean.setEquipmentId(pointId);
        equipmentIncidentBean.setIncidentId(eventId);
        incidentBeanDao.insertOrReplace(equipmentIncidentBean);
    }

    /**
     * 获取所有异常
     */
    public List<EquipmentIncidentBean> getAllIncidents() {
        // Loads every incident row of every task and type.
        return incidentBeanDao.loadAll();
    }

    /**
     * 更新点/设备
     */
    private void updateEquipment(EquipmentBean pointBean) {
        // Update by primary key, so the entity must carry the key of an existing row in this
        // table.
        equipmentBeanDao.update(pointBean);
    }

    /**
     * 异常处理结果表格更新
     */
    private void updateIncident(EquipmentIncidentBean equipmentIncidentBean) {
        // Uses insertOrReplace rather than update, so an incident whose key matches no row is
        // inserted instead of failing.
        incidentBeanDao.insertOrReplace(equipmentIncidentBean);
    }

    /**
     * 点异常信息
     *
     * @param taskId  任务id
     * @param pointId 点id
     */
    public List<EquipmentIncidentBean> getIncidents(String taskId, String pointId) {
        // Point incidents are matched on EquipmentId. UploadTaskPoint queries this with the
        // point's TeId, so writers must store that same id in EquipmentId for incidents to be
        // uploaded.
        return incidentBeanDao.queryBuilder().where(EquipmentIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentIncidentBeanDao.Properties.EquipmentId.eq(pointId)).list();
    }

    /**
     * 空间异常信息
     */
    private List<SpaceIncidentBean> getSpaceIncidents(String taskId, String pointId) {
        // Space incidents are keyed by task id and TsId.
        return spaceIncidentBeanDao.queryBuilder().where(SpaceIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceIncidentBeanDao.Properties.TsId.eq(pointId)).list();

    }

    /**
     * Photos for a point are matched on EquipmentId; as with incidents, UploadTaskPoint looks them
     * up with the point's TeId.
     */
    public List<EquipmentFileBean> getFiles(String taskId, String pointId) {
        return fileBeanDao.queryBuilder().where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(pointId)).list();
    }

    /**
     * 获取该点/设备是否有照片
     */
    public boolean getIsFile(String taskId) {
        // Counts rows in both photo tables for the task; a photo in either one gives true.
        long equipmentFileBeans = fileBeanDao.queryBuilder().where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId)).count();
        long spaceFileBeans = spaceFileBeanDao.queryBuilder().where(SpaceFileBeanDao.Properties.TaskId.eq(taskId)).count();
        return equipmentFileBeans >0 || spaceFileBeans > 0;
    }

    /**
     * 空间照片
     */
    public List<SpaceFileBean> getSpaceFiles(String taskId, String pointId) {
        // Space photos are keyed by task id and TsId.
        return spaceFileBeanDao.queryBuilder().where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(pointId)).list();

    }

    /**
     * 更新照片信息
     */
    public void updateEquipmentBeanFile(String type, String taskId, String pointId, String filePath, String collectTime, String taskType) {
        // Creates a new photo row for the point. Its type and shooting time are carried into the
        // upload JSON, which includes only file paths containing http.
        EquipmentFileBean equipmentFileBean = new EquipmentFileBean();
        equipmentFileBean.setTaskType(taskType);
        equipmentFileBean.setTaskId(taskId);
        equipmentFileBean.setEquipmentId(pointId);
        equipmentFileBean.setFilePath(filePath);
        equipmentFileBean.setType(type);
        equipmentFileBean.setShootingTime(collectTime);
        fileBeanDao.insertOrReplace(equipmentFileBean);
    }

    /**
     * 更新空间照片表
     */
    public void updateSpaceFile(String type, String taskId, String pointId, String filePath, String shootingTime, String taskType) {
        // Space counterpart of updateEquipmentBeanFile; the given point id is stored as TsId.
        SpaceFileBean spaceFileBean = new SpaceFileBean();
        spaceFileBean.setTaskType(taskType);
        spaceFileBean.setTaskId(taskId);
        spaceFileBean.setTsId(pointId);
        spaceFileBean.setFilePath(filePath);
        spaceFileBean.setType(type);
        spaceFileBean.setShootingTime(shootingTime);
        spaceFileBeanDao.insertOrReplace(spaceFileBean);
    }

    /**
     * 删除照片
     */
    public boolean delFile(String taskId, String pointId, String filePath) {
        // The lookup runs outside the try, so only exceptions thrown by delete become false. Task,
        // point and path together must identify at most one row, or unique() throws.
        EquipmentFileBean plantFileBean = fileBeanDao.queryBuilder().where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(pointId))
                .where(EquipmentFileBeanDao.Properties.FilePath.eq(filePath)).unique();
        try {
            fileBeanDao.delete(plantFileBean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 删除空间照片
     */
    public boolean delSpaceFile(String taskId, String pointId, String filePath) {
        // Same pattern as delFile for the space photo table, keyed by TsId.
        SpaceFileBean plantFileBeans = spaceFileBeanDao.queryBuilder().where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(pointId))
                .where(SpaceFileBeanDao.Properties.FilePath.eq(filePath)).unique();
        try {
            spaceFileBeanDao.delete(plantFileBeans);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 更新这个设备的照片
     */
    public void updateEquipmentFile(EquipmentFileBean equipmentFileBeans) {
        // Updates an existing photo row by key; exceptions are dropped, so a failed write is not
        // reported.
        try {
            fileBeanDao.update(equipmentFileBeans);
        } catch (Exception e) {
        }
    }

    /**
     * 更新空间照片
     */
    public void updateSpaceFile(SpaceFileBean spaceFileBeans) {
        // Same as updateEquipmentFile for the space photo table.
        try {
            spaceFileBeanDao.update(spaceFileBeans);
        } catch (Exception e) {
        }
    }

    /******************************提交******************/

    /**
     * 提交点的时候改变状态
     */
    public boolean updateEquipmentTaskState(String taskType, String taskId) {
        // Submitting stamps ExecuteEndTime with the current time and sets status 2, which moves
        // the task to the finished tab. The task must exist, and the write goes through
        // updateEquipmentTaskBean, which drops exceptions.
        EquipmentTaskBean equipmentTaskBean = taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        equipmentTaskBean.setExecuteEndTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        equipmentTaskBean.setTaskStatue(2);
        updateEquipmentTaskBean(equipmentTaskBean);
        return false;
    }

    /***
     * 标记任务已上传
     */
    public void isUpdateTaskBean(String taskId, String taskType) {
        // Sets IsUpload to 1, the flag updateEquipmentTaskBeanList filters on; the task must exist
        // for this type and id.
        EquipmentTaskBean equipmentTaskBean = getEquipmentTask(taskType, taskId);
        equipmentTaskBean.setIsUpload(1);
        updateEquipmentTask(equipmentTaskBean);
    }

    /***
     * 获取已上传的任务
     */
    public List<EquipmentTaskBean> updateEquipmentTaskBeanList(String taskType) {
        // Tasks of the type that isUpdateTaskBean has marked with IsUpload 1.
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.IsUpload.eq(1)).list();
    }

    /*****************************************上传***************************************************/
    public List<EquipmentBean> UploadEquipmentBean(String taskId) {
        // Only points with a recorded result are returned for upload; points whose Result is still
        // null are left out.
        return equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNotNull()).list();
    }

    public List<EquipmentTaskBean> UploadSpaceBean(String taskId) {
        // Space entries come from task rows that were scanned (IsScan not 0) and carry a
        // SpaceResult.
        return taskBeanDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.IsScan.notEq(0)).where(EquipmentTaskBeanDao.Properties.SpaceResult.isNotNull()).list();
    }

    /***
     * 这里进行分批上传
     */
    public List<EquipmentBean> UploadEquipmentBean(String taskId, int start, int end) {
        // Runs the full query and then slices it. start is inclusive and end exclusive, and 0 <=
        // start <= end <= size must hold or subList throws; for example, 25 result rows in batches
        // of 10 use (0,10), (10,20) and (20,25). Each call re-queries, so results written between
        // calls can shift the slices.
        return equipmentBeanDao.queryBuilder().where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.Result.isNotNull()).list().subList(start, end);
    }

    /**
     * 已完成的点位集合<>Json
     */
    public JSONArray UploadTaskPoint(String taskId) {
        // Builds one JSON object per point that has a result, with nested Lines, Files and
        // Incidents arrays looked up by task id and the point's TeId.
        JSONArray jsonArray = new JSONArray();

        List<EquipmentBean> EquipmentBeen = UploadEquipmentBean(taskId);
        if (CommonUtils.isListEmpty(EquipmentBeen)) {
            EquipmentBeen = new ArrayList<>();
        }


        JSONObject jsonObject;
        try {
            for (EquipmentBean EquipmentBean : EquipmentBeen) {
                if (EquipmentBean != null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("", EquipmentBean.getTeId());
                    // JSONObject.put with a null value removes the name, so any field whose getter
                    // returns null is left out of the object instead of being sent as null.
                    jsonObject.put("EquipmentId", EquipmentBean.getEquipmentId());
                    jsonObject.put("ScanTime", EquipmentBean.getScanTime());
                    jsonObject.put("Result", EquipmentBean.getResult());
                    jsonObject.put("ResultDescribe", EquipmentBean.getResultDescribe());
                    jsonObject.put("Lines", UploadLines(taskId, EquipmentBean.getTeId()));
                    jsonObject.put("Files", UploadFile(taskId, EquipmentBean.getTeId()));
                    jsonObject.put("Incidents", UploadIncident(taskId, EquipmentBean.getTeId()));
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop and the array built so far is returned, so a failure part
            // way yields a partial list.
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 已完成的空间集合<>Json
     */
    public JSONArray UploadTaskSpace(String taskId) {
        JSONArray jsonArray = new JSONArray();
        // Builds one object per scanned space that has a result, using the task row's space fields
        // and nested lines, files and incidents keyed by TsId.
        List<EquipmentTaskBean> pointBeanList = UploadSpaceBean(taskId);
        if (CommonUtils.isListEmpty(pointBeanList)) {
            pointBeanList = new ArrayList<>();
        }

        JSONObject jsonObject;
        try {
            for (EquipmentTaskBean pointBean : pointBeanList) {
                if (pointBean != null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("", pointBean.getTsId());
                    jsonObject.put("Result", pointBean.getSpaceResult());
                    jsonObject.put("ResultDescribe", pointBean.getSpaceResultDescribe());
                    jsonObject.put("Lines", UploadSpaceLines(taskId, pointBean.getTsId()));
                    jsonObject.put("Files", UploadSpaceFile(taskId, pointBean.getTsId()));
                    jsonObject.put("Incidents", UploadSpaceIncident(taskId, pointBean.getTsId()));

                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            // As in UploadTaskPoint, an exception leaves the spaces added so far in the returned
            // array.
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 图片集合<>Json
     */
    private JSONArray UploadFile(String taskId, String equipmentId) {
        JSONArray jsonArray = new JSONArray();
        // An empty lookup becomes an empty list, which produces an empty Files array rather than a
        // missing one.
        List<EquipmentFileBean> fileBeen = getFiles(taskId, equipmentId);
        if (CommonUtils.isListEmpty(fileBeen)) {
            fileBeen = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (EquipmentFileBean fileBean : fileBeen) {
                if (fileBean != null) {
                    // Only paths containing the substring http are included, so a remote URL is
                    // sent while a local file path is skipped.
                    if (fileBean.getFilePath().contains("http")) {
                        jsonObject = new JSONObject();
                        jsonObject.put("Type", fileBean.getType());
                        jsonObject.put("FilePath", fileBean.getFilePath());
                        jsonObject.put("ShootingTime", fileBean.getShootingTime());
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 空间图片集合<>Json
     */
    private JSONArray UploadSpaceFile(String taskId, String tsId) {
        JSONArray jsonArray = new JSONArray();
        List<SpaceFileBean> fileBeen = getSpaceFiles(taskId, tsId);
        if (CommonUtils.isListEmpty(fileBeen)) {
            fileBeen = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (SpaceFileBean fileBean : fileBeen) {
                if (fileBean != null) {
                    // Same http filter as UploadFile, applied to space photos.
                    if (fileBean.getFilePath().contains("http")) {
                        jsonObject = new JSONObject();
                        jsonObject.put("Type", fileBean.getType());
                        jsonObject.put("FilePath", fileBean.getFilePath());
                        jsonObject.put("ShootingTime", fileBean.getShootingTime());
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 项目集合<>Json
     */
    private JSONArray UploadLines(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();

        // Lines are looked up by task id and the point's TeId, the same keys saveEquipmentLine
        // deduplicates on.
        List<EquipmentLineBean> pointList = getLines(taskId, pointId);

        if (CommonUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (EquipmentLineBean lineBean : pointList) {
                if (lineBean != null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("", lineBean.getTelId());
                    // Empty or null values are sent as an empty string, so every line object
                    // carries a Value key.
                    jsonObject.put("Value", CommonUtils.isStringEmpty(lineBean.getValue()) ? "" : lineBean.getValue());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 空间项目集合<>Json
     */
    private JSONArray UploadSpaceLines(String taskId, String tsId) {
        JSONArray jsonArray = new JSONArray();

        List<SpaceLineBean> pointList = getSpaceLines(taskId, tsId);
        if (CommonUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (SpaceLineBean pointBean : pointList) {
                if (pointBean != null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("", pointBean.getTslId());
                    // No substitution here: a null space line value removes the Value key, whereas
                    // UploadLines always sends one.
                    jsonObject.put("Value", pointBean.getValue());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 异常集合<>Json
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        List<EquipmentIncidentBean> incidentBeen = getIncidents(taskId, pointId);
        if (CommonUtils.isListEmpty(incidentBeen)) {
            incidentBeen = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (EquipmentIncidentBean incidentBean : incidentBeen) {
                // Incidents with an empty id are skipped, so only incidents with an id reach the
                // upload.
                if (incidentBean != null && !CommonUtils.isStringEmpty(incidentBean.getIncidentId())) {
                    jsonObject = new JSONObject();
                    jsonObject.put("IncidentId", incidentBean.getIncidentId());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 空间异常集合<>Json
     */
    private JSONArray UploadSpaceIncident(String taskId, String tsId) {
        JSONArray jsonArray = new JSONArray();
        List<SpaceIncidentBean> incidentBeen = getSpaceIncidents(taskId, tsId);
        if (CommonUtils.isListEmpty(incidentBeen)) {
            incidentBeen = new ArrayList<>();
        }
        JSONObject jsonObject;
        try {
            for (SpaceIncidentBean incidentBean : incidentBeen) {
                // Unlike UploadIncident, entries are not filtered on an empty id, and a null id
                // leaves the IncidentId key out of that object.
                if (incidentBean != null) {
                    jsonObject = new JSONObject();
                    jsonObject.put("IncidentId", incidentBean.getIncidentId());
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 项目默认结果赋值
     */
    private String getValue(int pointType, String Value) {
        // Derives the default stored in a space line's Value. Input type 1, or any type other than
        // 2, gives an empty string; type 2 parses NumType as "code,number" and adjusts the number
        // by code. Codes 1 and 6 add 0.1, code 2 subtracts 0.1, and codes 3 to 5 keep it, so "1,5"
        // gives "5.1", "2,5" gives "4.9" and "3,7" gives "7.0".
        String lastValue = "";
        switch (pointType) {
            case 1:
                lastValue = "";
                break;
            case 2:
                double typeValue;
                // An empty NumType gives 0, stored as "0.0".
                if (CommonUtils.isStringEmpty(Value)) {
                    typeValue = 0;
                } else {
                    // split drops trailing empty strings, so "1," yields one element and also
                    // falls back to 0; any elements after the second are ignored.
                    String[] values = Value.split(",");
                    if (values.length < 2) {
                        typeValue = 0;
                    } else {
                        // An unknown code such as "9,3" falls to the default and yields 0,
                        // whatever the number.
                        switch (values[0]) {
                            case "1":
                                try {
                                    typeValue = Double.parseDouble(values[1]) + 0.1;
                                } catch (NumberFormatException e) {
                                    typeValue = 0;
                                }
                                break;
                            case "2":
                                try {
                                    typeValue = Double.parseDouble(values[1]) - 0.1;
                                } catch (NumberFormatException e) {
                                    // An unparsable number falls back to 9999.99 for codes 2 and
                                    // 4, but to 0 for the other codes.
                                    typeValue = 9999.99;
                                }
                                break;
                            case "3":
                                try {
                                    typeValue = Double.parseDouble(values[1]);
                                } catch (NumberFormatException e) {
                                    typeValue = 0;
                                }
                                break;
                            case "4":
                                try {
                                    typeValue = Double.parseDouble(values[1]);
                                } catch (NumberFormatException e) {
                                    typeValue = 9999.99;
                                }
                                break;
                            case "5":
                                try {
                                    typeValue = Double.parseDouble(values[1]);
                                } catch (NumberFormatException e) {
                                    typeValue = 0;
                                }
                                break;
                            case "6":
                                try {
                                    typeValue = Double.parseDouble(values[1]);
                                } catch (NumberFormatException e) {
                                    typeValue = 0;
                                }
                                // Code 6 adds 0.1 after the parse, so even a failed parse ends as
                                // 0.1.
                                typeValue += 0.1;
                                break;
                            default:
                                typeValue = 0;
                                break;
                        }
                    }
                }
                // The double is turned into text with String.valueOf, so a whole number keeps a
                // trailing ".0", e.g. 7 becomes "7.0".
                lastValue = String.valueOf(typeValue);
                break;
        }
        return lastValue;
    }
}
