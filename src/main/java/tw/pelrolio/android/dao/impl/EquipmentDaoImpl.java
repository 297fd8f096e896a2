/*
 * Stores and queries equipment patrol and maintenance tasks, with their equipment and
 * per-equipment line items, in the local database returned by DatabaseHelper. Incoming tasks carry
 * their equipment and lines as JSON strings; the save-list methods unpack these with Gson and
 * write lines, then equipment, then the task row, skipping tasks whose TaskId is already stored.
 * Search and count methods select rows by register state, by one of three date pages bounded by
 * DateUtils.getDateRange, and optionally by space, and can narrow the result to tasks whose
 * begin-end window contains the current time. Update methods change single columns matched by
 * TaskId plus space, equipment or line ids. Database errors are caught here, mostly reported to
 * CrashReport, and turned into false, null or 0 instead of being thrown.
 */
package tw.pelrolio.android.dao.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds no state of its own beyond the singleton reference, so every call goes straight to the
 * database returned by DatabaseHelper.getInstance().getDb().
 */
public class EquipmentDaoImpl implements EquipmentDao {

    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static EquipmentDaoImpl instance = null;
    /**
     * Monitor that serializes the first creation in getInstance.
     */
    private static final Object LOCK = new Object();

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private EquipmentDaoImpl() {

    }

    /**
     * The outer null test skips locking once the instance exists; the inner test under LOCK stops
     * two threads that both saw null from each building their own object.
     */
    public static EquipmentDaoImpl getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new EquipmentDaoImpl();
                }
            }
        }
        return instance;

    }

    /**
     * For each patrol whose TaskId is not yet stored, writes its equipment lines, then its
     * equipment, then the patrol row; patrols already present are left untouched, so the same list
     * can be passed again without duplicating rows. Failures of the inner saves are not passed on,
     * and the result is false only for a null list. Example: three patrols where one TaskId
     * already exists stores two patrols and returns true.
     */
    @Override
    public boolean savePatrolList(List<EquipmentPatrol> patrols) {
        if (null == patrols) {
            return false;
        }

        for (EquipmentPatrol equipmentPatrol : patrols) {
            // The duplicate check is one lookup per patrol; a DbException inside findPatrol also
            // yields null, which lets the patrol be saved as new.
            if (findPatrol(equipmentPatrol.getTaskId()) == null) {
                // 设备集合
                List<EquipmentBean> equipmentBeans = new Gson().fromJson(equipmentPatrol.getEquipentList(),
                        new TypeToken<List<EquipmentBean>>() {
                        }.getType());

                // Gson gives null for a null JSON string, so the list is checked before iterating.
                if (!CommonUtils.isListEmpty(equipmentBeans)) {
                    for (EquipmentBean equipmentBean : equipmentBeans) {
                        // The stored note starts blank whatever the JSON held; saveEquipmentResult
                        // and updateEquipmentPollingResult fill it in later.
                        equipmentBean.setPollingNote("");
                        List<EquipmentLineBean> equipLines = new Gson().fromJson(equipmentBean.getLineList(),
                                new TypeToken<List<EquipmentLineBean>>() {
                                }.getType());
                        if (!CommonUtils.isListEmpty(equipLines)) {
                            // Lines of each equipment are saved as soon as they are parsed, so
                            // every line reaches the database before the equipment batch below.
                            saveLines(equipLines);
                        }
                    }
                    // All equipment of this task goes in one save call, after the loop has written
                    // the lines.
                    saveBeans(equipmentBeans);

                }
                // A newly stored patrol always starts as not scanned. countEquipmentPatrol and
                // updatePatrolScanState set it later.
                equipmentPatrol.setScan(false);
                savePatrol(equipmentPatrol);

            }
        }
        return true;
    }


    /**
     * Inserts one patrol row; a DbException is reported and gives false.
     */
    public boolean savePatrol(EquipmentPatrol patrol) {
        try {
            DatabaseHelper.getInstance().getDb().save(patrol);
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Writes the acceptance note and result into the CheckNoto and CheckRusult columns of every
     * maintenance row with this TaskId. The count of changed rows is not checked, so an unknown
     * taskId still returns true; only a DbException gives false.
     */
    @Override
    public boolean updateMaintenanceAcceptance(String taskId, String checkNote, String checkResult) {
        try {
            DatabaseHelper.getInstance().getDb().update(EquipmentMaintenance.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("CheckNoto", checkNote),
                    new KeyValue("CheckRusult", checkResult));
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }


    // 维保任务是否为"已完成"状态
    @Override
    public boolean isFinished(String taskId, Class clazz) {
        // Only maintenance tasks can be finished here: any other class, EquipmentPatrol included,
        // gives false, and a null clazz throws from the equals call. A maintenance counts as
        // finished only when it exists and its status equals the literal compared below exactly.
        boolean success = false;
        if (clazz.equals(EquipmentMaintenance.class)) {
            EquipmentMaintenance maintenance = findMaintenance(taskId);
            if (maintenance != null && "已完成".equals(maintenance.getStatue())) {
                success = true;
            } else {
                success = false;
            }

        } else {
            success = false;
        }
        return success;
    }


    @Override
    public EquipmentPatrol findPatrol(String taskId) {
        // Stays null both when no row has this TaskId and when the query throws, so callers cannot
        // tell the two apart.
        EquipmentPatrol patrol = null;
        try {
            patrol = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentPatrol.class).where("TaskId", "=", taskId).findFirst();

        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return patrol;
    }

    /**
     * Same contract as savePatrol for a maintenance row: one insert, false on DbException.
     */
    public boolean saveMaintenance(EquipmentMaintenance maintenance) {
        try {
            DatabaseHelper.getInstance().getDb().save(maintenance);
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }


    /**
     * Follows savePatrolList: a new TaskId gets its lines, equipment and task row written, an
     * existing one is skipped. Unlike the patrol path, the scan flag is stored as it arrives
     * instead of being reset.
     */
    @Override
    public boolean saveMaintenanceList(List<EquipmentMaintenance> maintenances) {
        if (null == maintenances) {
            return false;
        }

        for (EquipmentMaintenance maintenance : maintenances) {
            if (findMaintenance(maintenance.getTaskId()) == null) {
                //设备集合
                List<EquipmentBean> equipBeans = new Gson().fromJson(maintenance.getEquipentList(),
                        new TypeToken<List<EquipmentBean>>() {
                        }.getType());

                if (!CommonUtils.isListEmpty(equipBeans)) {
                    for (EquipmentBean equipBean : equipBeans) {
                        equipBean.setPollingNote("");
                        List<EquipmentLineBean> equipLines = new Gson().fromJson(equipBean.getLineList(),
                                new TypeToken<List<EquipmentLineBean>>() {
                                }.getType());
                        if (!CommonUtils.isListEmpty(equipLines)) {
                            saveLines(equipLines);
                        }
                    }
                    saveBeans(equipBeans);
                }
                // The task row is written last, after its lines and equipment.
                saveMaintenance(maintenance);
            }
        }
        // Returns false only for a null list.
        return true;
    }


    /**
     * Saves a batch of equipment in one call; an empty list writes nothing and still returns true.
     * False means a DbException, already reported.
     */
    public boolean saveBeans(List<EquipmentBean> equipment) {
        try {
            if (!CommonUtils.isListEmpty(equipment)) {
                DatabaseHelper.getInstance().getDb().save(equipment);
            }
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }


    /**
     * Same contract as saveBeans, for line items.
     */
    public boolean saveLines(List<EquipmentLineBean> equipLines) {
        try {
            if (!CommonUtils.isListEmpty(equipLines)) {
                DatabaseHelper.getInstance().getDb().save(equipLines);
            }
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;

        }
        return true;
    }


    /**
     * Page 0 falls to the default branch of searchMaintenance and the empty spaceId selects the
     * query without space, so this returns every maintenance with the given register state, or
     * null on a DbException.
     */
    @Override
    public List<EquipmentMaintenance> listMaintenance(boolean taskRegisterState) {
        return listMaintenancePage(taskRegisterState, 0);
    }

    /**
     * Combines all registered maintenances with those unregistered ones whose isChange flag is
     * set, registered rows first. Example: 3 registered and 5 unregistered of which 2 are changed
     * gives a list of 5.
     */
    @Override
    public List<EquipmentMaintenance> listAllMaintenance() {
        List<EquipmentMaintenance> maintenances = listMaintenance(true);
        // listMaintenance returns null on a database error; an empty list takes its place so the
        // additions below have a target.
        if (maintenances == null) {
            maintenances = new ArrayList<>();
        }
        List<EquipmentMaintenance> unRegister = listMaintenance(false);

        if (!CommonUtils.isListEmpty(unRegister)) {
            for (EquipmentMaintenance maintenance : unRegister) {
                if (maintenance != null && maintenance.isChange()) {
                    maintenances.add(maintenance);
                }
            }
        }

        return maintenances;
    }

    /**
     * Same merge as listAllMaintenance, for patrols: every registered patrol, then unregistered
     * patrols marked changed.
     */
    @Override
    public List<EquipmentPatrol> listAllPatrol() {
        List<EquipmentPatrol> patrols = listPatrol(true);
        if (patrols == null) {
            patrols = new ArrayList<>();
        }
        List<EquipmentPatrol> unRegister = listPatrol(false);

        if (!CommonUtils.isListEmpty(unRegister)) {
            for (EquipmentPatrol patrol : unRegister) {
                if (patrol != null && patrol.isChange()) {
                    patrols.add(patrol);
                }
            }
        }

        return patrols;
    }

    /**
     * Every patrol in window is rewritten on each call, even one already scanned, so its DoTime
     * moves to the latest call. A DbException resets the count to 0, though rows written before it
     * stay written, and it is not sent to CrashReport.
     */
    @Override
    public long countEquipmentPatrol(String spaceId) {
        long count = 0;
        try {

            // 以当前的时间为基准，在任务的起止时间区间内则计数并标记为已扫描
            List<EquipmentPatrol> patrols = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentPatrol.class).where("SpaceId", "=", spaceId)
                    .findAll();
            if (!CommonUtils.isListEmpty(patrols)) {
                long currentTime = System.currentTimeMillis();
                for (EquipmentPatrol patrol : patrols) {

                    // Both bounds are parsed with millisecond precision, so stored BeginTime and
                    // EndTime strings must follow this pattern.
                    long beginTime = DateUtils.parseToMillis(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                    long endTime = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                    // Formatted for each patrol without milliseconds; this is the value saved as
                    // DoTime.
                    String doTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    // Strict bounds: with begin 08:00:00.000 and end 17:00:00.000, a call at 12:00
                    // counts, while a call at exactly 08:00:00.000 or 17:00:00.000 does not.
                    if (currentTime > beginTime && currentTime < endTime) {
                        count++;
                        patrol.setDoTime(doTime);
                        patrol.setScan(true);
                        DatabaseHelper.getInstance().getDb().saveOrUpdate(patrol);
                    }
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * Counts maintenances in a space whose window contains the current time. Unlike
     * countEquipmentPatrol, a row is written only the first time it is found in window, so its
     * DoTime keeps the moment of the first scan. A DbException gives 0.
     */
    @Override
    public long countEquipmentMaintenance(String spaceId) {
        long count = 0;
        try {

            List<EquipmentMaintenance> maintenances = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentMaintenance.class).where("SpaceId", "=", spaceId)
                    .findAll();
            // No rows for this space means nothing to mark, so it returns early.
            if (CommonUtils.isListEmpty(maintenances)) {
                return 0;
            }

            long currentTime = System.currentTimeMillis();
            for (EquipmentMaintenance maintenance : maintenances) {

                long beginTime = DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");


                if (currentTime > beginTime && currentTime < endTime) {
                    count++;
                    // Rows already scanned still count but are not rewritten.
                    if (!maintenance.isScan()) {
                        maintenance.setScan(true);
                        maintenance.setDoTime(DateUtils.formatCurrent("yyyy-MM-dd HH:mm:ss"));
                        DatabaseHelper.getInstance().getDb().saveOrUpdate(maintenance);
                    }
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * With no space filter, isInDateRange has no effect on the result.
     */
    @Override
    public List<EquipmentMaintenance> listMaintenancePage(boolean taskRegisterState,
                                                          int datePage) {
        return searchMaintenance(taskRegisterState, datePage, "", false);
    }

    /**
     * Two query families. With an empty spaceId the date bounds are applied in SQL and rows come
     * back as found; isInDateRange plays no part. With a spaceId, SQL keeps tasks overlapping the
     * page's bounds, then each row is tested against the current time and isInDateRange picks the
     * in-window subset or the full space result. Pages 1, 2 and 3 use getDateRange bounds 2, 3 to
     * 4, and 5 to 6 (page 1 also bound 1 with a space); any other value, such as 0, applies no
     * date bound.
     */
    @Override
    public List<EquipmentMaintenance> searchMaintenance(boolean taskRegisterState, int datePage,
                                                        String spaceId, boolean isInDateRange) {
        List<EquipmentMaintenance> maintenances = null;
        try {
            if (CommonUtils.isStringEmpty(spaceId)) {
                switch (datePage) {
                    case 1:
                        // Page 1 without a space has only an upper limit: tasks ending at or
                        // before bound 2, however early they begin.
                        maintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("EndTime", "<=", DateUtils.getDateRange(2)).findAll();
                        break;
                    case 2:
                        // The whole task must lie inside the bounds: it begins at or after bound 3
                        // and ends at or before bound 4.
                        maintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("BeginTime", ">=", DateUtils.getDateRange(3))
                                .and("EndTime", "<=", DateUtils.getDateRange(4)).findAll();
                        break;

                    case 3:

                        maintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("BeginTime", ">=", DateUtils.getDateRange(5))
                                .and("EndTime", "<=", DateUtils.getDateRange(6)).findAll();
                        break;
                    default:
                        maintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState).findAll();
                        break;
                }
            } else {
                // Read once, so every row on this path is compared with the same instant.
                long currentTime = System.currentTimeMillis();
                List<EquipmentMaintenance> maintenanceFind = null;
                List<EquipmentMaintenance> tempMaintenances = null;
                switch (datePage) {
                    case 1:
                        maintenanceFind = new ArrayList<EquipmentMaintenance>();
                        // Overlap test: a task is kept when it begins before bound 2 and ends
                        // after bound 1, so tasks only partly inside the range are included,
                        // unlike the query without space above.
                        tempMaintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", "<", DateUtils.getDateRange(2))
                                .and("EndTime", ">", DateUtils.getDateRange(1)).findAll();
                        // An empty result is replaced by a new list, so this path returns a list
                        // unless a DbException occurred.
                        if (CommonUtils.isListEmpty(tempMaintenances)) {
                            tempMaintenances = new ArrayList<EquipmentMaintenance>();
                        }

                        for (EquipmentMaintenance maintenance : tempMaintenances) {
                            long beginTime =
                                    DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            // Same strict window test as countEquipmentMaintenance: the current
                            // time must lie strictly between begin and end.
                            if (currentTime > beginTime && currentTime < endTime) {
                                maintenanceFind.add(maintenance);
                            }
                        }
                        // Diagnostic output only: the flag, total rows, in-window rows and the
                        // time used.
                        Log.e("设备巡检进入了天数", isInDateRange + ":" + tempMaintenances.size() + ":" + maintenanceFind.size()
                                + ":" + currentTime + ":");
                        // Example: 4 rows for the space, 1 of whose windows contains now; true
                        // returns that 1 row, false returns all 4.
                        maintenances = isInDateRange ? maintenanceFind : tempMaintenances;
                        break;
                    case 2:

                        maintenanceFind = new ArrayList<EquipmentMaintenance>();
                        // Overlap with bounds 3 and 4: begins before bound 4 and ends after bound
                        // 3.
                        tempMaintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", "<", DateUtils.getDateRange(4))
                                .and("EndTime", ">", DateUtils.getDateRange(3)).findAll();
                        if (CommonUtils.isListEmpty(tempMaintenances)) {
                            tempMaintenances = new ArrayList<EquipmentMaintenance>();
                        }

                        for (EquipmentMaintenance maintenance : tempMaintenances) {
                            long beginTime =
                                    DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");


                            if (currentTime > beginTime && currentTime < endTime) {
                                maintenanceFind.add(maintenance);
                            }
                        }

                        maintenances = isInDateRange ? maintenanceFind : tempMaintenances;

                        break;

                    case 3:
                        maintenanceFind = new ArrayList<>();
                        // With a space given, page 3 keeps tasks that overlap bounds (5)-(6), like
                        // pages 1 and 2 with a space.
                        tempMaintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", "<", DateUtils.getDateRange(6))
                                .and("EndTime", ">", DateUtils.getDateRange(5)).findAll();
                        if (CommonUtils.isListEmpty(tempMaintenances)) {
                            tempMaintenances = new ArrayList<>();
                        }
                        for (EquipmentMaintenance maintenance : tempMaintenances) {
                            long beginTime =
                                    DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            if (currentTime > beginTime && currentTime < endTime) {
                                maintenanceFind.add(maintenance);
                            }
                        }
                        maintenances = isInDateRange ? maintenanceFind : tempMaintenances;
                        break;
                    default:
                        maintenanceFind = new ArrayList<EquipmentMaintenance>();
                        // No date bound; space and register state alone select the rows, and the
                        // window test still applies when isInDateRange is true.
                        tempMaintenances = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .findAll();
                        if (CommonUtils.isListEmpty(tempMaintenances)) {
                            tempMaintenances = new ArrayList<EquipmentMaintenance>();
                        }

                        for (EquipmentMaintenance maintenance : tempMaintenances) {
                            long beginTime =
                                    DateUtils.parseToMillis(maintenance.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(maintenance.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            if (currentTime > beginTime && currentTime < endTime) {
                                maintenanceFind.add(maintenance);
                            }
                        }
                        maintenances = isInDateRange ? maintenanceFind : tempMaintenances;
                        break;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }

        // Null here follows a DbException, which has already been reported.
        return maintenances;

    }

    /**
     * Counts unregistered maintenances with no date page and no space filter.
     */
    @Override
    public long countAllMaintenance() {
        return countMaintenancesByType(0);
    }

    /**
     * Fixes register state to false.
     */
    public long countMaintenancesByType(int type) {
        return countMaintenancesByTypeAndState(type, false);
    }

    /**
     * Fixes spaceId to empty, so the count covers all spaces.
     */
    public long countMaintenancesByTypeAndState(int type, boolean taskRegisterState) {
        return countMaintenance(type, taskRegisterState, "");
    }

    /**
     * Starts from searchMaintenance with isInDateRange false, but for types 1 to 3 replaces that
     * result with its own query using the bounds of the path without space, so spaceId has no
     * effect on those types. For other types the search result is kept when spaceId is set (every
     * row of that space and state) and replaced by a query on register state alone when it is
     * empty. Returns the number of rows, 0 when none.
     */
    @Override
    public long countMaintenance(int type, boolean taskRegisterState, String spaceId) {
        List<EquipmentMaintenance> maintenances = searchMaintenance(taskRegisterState, type, spaceId, false);
        switch (type) {
            case 1:
                // Set beforehand so that a DbException in the query, which is only printed, leaves
                // an empty list and a count of 0.
                maintenances = new ArrayList<EquipmentMaintenance>();
                try {
                    maintenances = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentMaintenance.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("EndTime", "<=", DateUtils.getDateRange(2)).findAll();
                    if (CommonUtils.isListEmpty(maintenances)) {
                        maintenances = new ArrayList<EquipmentMaintenance>();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                maintenances = new ArrayList<EquipmentMaintenance>();
                try {
                    maintenances = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentMaintenance.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("BeginTime", ">=", DateUtils.getDateRange(3))
                            .and("EndTime", "<=", DateUtils.getDateRange(4)).findAll();
                    if (CommonUtils.isListEmpty(maintenances)) {
                        maintenances = new ArrayList<EquipmentMaintenance>();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                maintenances = new ArrayList<EquipmentMaintenance>();
                try {
                    maintenances = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentMaintenance.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("BeginTime", ">=", DateUtils.getDateRange(5))
                            .and("EndTime", "<=", DateUtils.getDateRange(6)).findAll();
                    if (CommonUtils.isListEmpty(maintenances)) {
                        maintenances = new ArrayList<EquipmentMaintenance>();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // With a space, the search result above already holds every row of that space and
                // state and is counted as it is.
                if (!CommonUtils.isStringEmpty(spaceId)) {
                    break;
                }
                // On a DbException here the earlier search result stays in place and is the one
                // counted.
                try {
                    maintenances = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentMaintenance.class)
                            .where("TaskRegisterState", "=", taskRegisterState).findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }

        return CommonUtils.isListEmpty(maintenances) ? 0 : maintenances.size();
    }

    /**
     * True only when the task exists and its scan flag is set; a missing task or a failed lookup
     * gives false.
     */
    @Override
    public boolean isMaintenanceScanned(String taskId) {
        EquipmentMaintenance maintenance = findMaintenance(taskId);
        if (maintenance != null && maintenance.isScan()) {
            return true;
        }
        return false;
    }

    /**
     * Deletes every maintenance and patrol together with the equipment and line rows returned by
     * getEquipments and getEquipmentLines, deleting lines before their equipment and equipment
     * before their task. The first DbException stops the walk and returns false; rows deleted
     * before it stay deleted and later tasks remain.
     */
    @Override
    public boolean clearMaintenance() {

        try {
            List<EquipmentMaintenance> maintenances = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentMaintenance.class).findAll();
            if (!CommonUtils.isListEmpty(maintenances)) {

                for (EquipmentMaintenance maintenance : maintenances) {
                    if (maintenance != null) {
                        List<EquipmentBean> equipments = maintenance.getEquipments();
                        if (!CommonUtils.isListEmpty(equipments)) {

                            for (EquipmentBean equipment : equipments) {
                                if (equipment != null) {
                                    List<EquipmentLineBean> lineBeans =
                                            equipment.getEquipmentLines();
                                    if (!CommonUtils.isListEmpty(lineBeans)) {
                                        DatabaseHelper.getInstance().getDb()
                                                .delete(lineBeans);
                                    }
                                    DatabaseHelper.getInstance().getDb().delete(equipment);
                                }
                            }
                        }
                        DatabaseHelper.getInstance().getDb().delete(maintenance);
                    }
                }
            }


            // Patrols are cleared only after all maintenances, with the same lines, equipment,
            // task order.
            List<EquipmentPatrol> patrols = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentPatrol.class).findAll();
            if (!CommonUtils.isListEmpty(patrols)) {

                for (EquipmentPatrol patrol : patrols) {
                    if (patrol != null) {
                        List<EquipmentBean> equipments = patrol.getEquipments();
                        if (!CommonUtils.isListEmpty(equipments)) {

                            for (EquipmentBean equipment : equipments) {
                                if (equipment != null) {
                                    List<EquipmentLineBean> lineBeans =
                                            equipment.getEquipmentLines();
                                    if (!CommonUtils.isListEmpty(lineBeans)) {
                                        DatabaseHelper.getInstance().getDb()
                                                .delete(lineBeans);
                                    }
                                    DatabaseHelper.getInstance().getDb().delete(equipment);
                                }
                            }
                        }
                        DatabaseHelper.getInstance().getDb().delete(patrol);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }


        return true;
    }

    /**
     * First maintenance with this TaskId, or null when absent or when the query throws.
     */
    @Override
    public EquipmentMaintenance findMaintenance(String taskId) {
        EquipmentMaintenance maintenance = null;
        try {
            maintenance = DatabaseHelper.getInstance().getDb()
                    .selector(EquipmentMaintenance.class).where("TaskId", "=", taskId).findFirst();

        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return maintenance;
    }

    /**
     * All equipment rows stored under the task; null after a DbException.
     */
    @Override
    public List<EquipmentBean> listEquipment(String taskId) {
        List<EquipmentBean> equipments = null;
        try {
            equipments = DatabaseHelper.getInstance().getDb().selector(EquipmentBean.class)
                    .where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return equipments;
    }

    /**
     * Marks a maintenance scanned and stamps DoTime only where both TaskId and SpaceId match; a
     * call with another space changes no row and still returns true. It is the direct counterpart
     * of the marking inside countEquipmentMaintenance.
     */
    @Override
    public boolean updateMaintenanceStatus(String taskId, String spaceId) {
        try {
            String doTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            DatabaseHelper.getInstance().getDb().update(EquipmentMaintenance.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("SpaceId", "=", spaceId),
                    new KeyValue("isScan", true), new KeyValue("DoTime", doTime));
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sets TaskRegisterState to true and records the person and the current time as PollingDate;
     * after this the task moves from the unregistered to the registered results of
     * searchMaintenance and listAllMaintenance.
     */
    @Override
    public boolean updateMaintenanceRegisterState(String taskId, String pollingPerson) {
        try {
            DatabaseHelper.getInstance().getDb().update(EquipmentMaintenance.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("TaskRegisterState", true),
                    new KeyValue("PollingPerson", pollingPerson),
                    new KeyValue("PollingDate", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }

    /**
     * The row is matched by both TaskId and EquiId, so the same equipment under another task is
     * untouched; returns true even if no row matched.
     */
    @Override
    public boolean updateEquipmentFiles(String taskId, String equipmentId, String files) {
        try {
            // The value is written into the "files" column of the matching equipment.
            DatabaseHelper.getInstance().getDb().update(EquipmentBean.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("EquiId", "=", equipmentId),
                    new KeyValue("files", files));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }

    /**
     * A line is identified by task, equipment and TaskLineId together; only its Value column
     * changes.
     */
    @Override
    public boolean updateLineValue(String taskId, String equipmentId, String lineId, String value) {
        try {
            DatabaseHelper.getInstance().getDb().update(EquipmentLineBean.class,

                    WhereBuilder.b("TaskId", "=", taskId).and("EquiId", "=", equipmentId)
                            .and("TaskLineId", "=", lineId),
                    new KeyValue("Value", value));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }

    /**
     * Two write modes chosen by bsbh. A non-empty bsbh writes note, result, IsMend set to 1, BSBH
     * and EquipmentStatus in one update. An empty bsbh falls back to updateEquipmentPollingResult,
     * which writes only note and result, so status is not stored and IsMend keeps its old value.
     */
    @Override
    public boolean saveEquipmentResult(String taskId, String equipmentId, String note,
                                    String result, String bsbh, String status) {
        if (!CommonUtils.isStringEmpty(bsbh)) {

            try {
                DatabaseHelper.getInstance().getDb().update(EquipmentBean.class,
                        WhereBuilder.b("TaskId", "=", taskId).and("EquiId", "=", equipmentId),
                        new KeyValue("PollingNote", note),
                        new KeyValue("PollingResult", result),
                        new KeyValue("IsMend", 1),
                        new KeyValue("BSBH", bsbh),
                        new KeyValue("EquipmentStatus", status));
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
            return true;

        } else {
            return updateEquipmentPollingResult(taskId, equipmentId, note, result);
        }
    }

    /**
     * Patrol counterpart of updateMaintenanceRegisterState: the same three columns, matched by
     * TaskId only.
     */
    @Override
    public boolean updatePatrolRegisterState(String taskId, String pollingPerson) {
        try {
            DatabaseHelper.getInstance().getDb().update(EquipmentPatrol.class,
                    WhereBuilder.b("TaskId", "=", taskId),
                    new KeyValue("TaskRegisterState", true),
                    new KeyValue("PollingPerson", pollingPerson),
                    new KeyValue("PollingDate", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }


    /**
     * Every patrol with the given register state, through the default branch of searchPatrol; null
     * after a DbException.
     */
    @Override
    public List<EquipmentPatrol> listPatrol(boolean taskRegisterState) {
        return listPatrolPage(taskRegisterState, 0);
    }


    /**
     * No space filter, so isInDateRange has no effect here.
     */
    @Override
    public List<EquipmentPatrol> listPatrolPage(boolean taskRegisterState, int datePage) {
        return searchPatrol(taskRegisterState, datePage, "", false);
    }


    /**
     * Same structure as searchMaintenance, with one difference on the space path: SQL keeps only
     * patrols lying wholly inside the page's bounds (beginning at or after the lower bound, ending
     * at or before the upper one), whereas searchMaintenance keeps overlapping tasks. Page 1 with
     * a space therefore uses bounds 1 and 2 as a closed range.
     */
    @Override
    public List<EquipmentPatrol> searchPatrol(boolean taskRegisterState, int datePage,
                                              String spaceId, boolean isInDateRange) {
        List<EquipmentPatrol> patrols = null;
        try {
            if (CommonUtils.isStringEmpty(spaceId)) {
                switch (datePage) {
                    case 1:
                        patrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("EndTime", "<=", DateUtils.getDateRange(2)).findAll();
                        break;
                    case 2:
                        patrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("BeginTime", ">=", DateUtils.getDateRange(3))
                                .and("EndTime", "<=", DateUtils.getDateRange(4)).findAll();
                        break;

                    case 3:

                        patrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState)
                                .and("BeginTime", ">=", DateUtils.getDateRange(5))
                                .and("EndTime", "<=", DateUtils.getDateRange(6)).findAll();
                        break;
                    default:
                        patrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState).findAll();
                        break;
                }
            } else {
                long currentTime = System.currentTimeMillis();
                List<EquipmentPatrol> patrolsInTime = null;
                List<EquipmentPatrol> spacePatrols = null;
                switch (datePage) {
                    case 1:
                        patrolsInTime = new ArrayList<EquipmentPatrol>();
                        // Containment, not overlap: a patrol that began before bound 1 is excluded
                        // even if it is still running.
                        spacePatrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getDateRange(1))
                                .and("EndTime", "<=", DateUtils.getDateRange(2)).findAll();
                        if (CommonUtils.isListEmpty(spacePatrols)) {
                            spacePatrols = new ArrayList<EquipmentPatrol>();
                        }

                        // The window test runs on the rows SQL kept, so with isInDateRange true a
                        // patrol must both lie within the bounds and contain the current time.
                        for (EquipmentPatrol patrol : spacePatrols) {
                            long beginTime =
                                    DateUtils.parseToMillis(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");


                            if (currentTime > beginTime && currentTime < endTime) {
                                patrolsInTime.add(patrol);
                            }
                        }
                        Log.e("设备巡检进入了天数", isInDateRange + ":" + spacePatrols.size() + ":" + patrolsInTime.size()
                                + ":" + currentTime + ":");
                        // Example: 3 patrols in range for the space, none running now; true
                        // returns an empty list, false returns all 3.
                        patrols = isInDateRange ? patrolsInTime : spacePatrols;
                        break;
                    case 2:

                        patrolsInTime = new ArrayList<EquipmentPatrol>();
                        spacePatrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getDateRange(3))
                                .and("EndTime", "<=", DateUtils.getDateRange(4)).findAll();
                        if (CommonUtils.isListEmpty(spacePatrols)) {
                            spacePatrols = new ArrayList<EquipmentPatrol>();
                        }

                        for (EquipmentPatrol patrol : spacePatrols) {
                            long beginTime =
                                    DateUtils.parseToMillis(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            if (currentTime > beginTime && currentTime < endTime) {
                                patrolsInTime.add(patrol);
                            }
                        }

                        patrols = isInDateRange ? patrolsInTime : spacePatrols;

                        break;

                    case 3:
                        patrolsInTime = new ArrayList<EquipmentPatrol>();
                        spacePatrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getDateRange(5))
                                .and("EndTime", "<=", DateUtils.getDateRange(6)).findAll();
                        if (CommonUtils.isListEmpty(spacePatrols)) {
                            spacePatrols = new ArrayList<EquipmentPatrol>();
                        }
                        for (EquipmentPatrol patrol : spacePatrols) {
                            long beginTime =
                                    DateUtils.parseToMillis(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            if (currentTime > beginTime && currentTime < endTime) {
                                patrolsInTime.add(patrol);
                            }
                        }
                        patrols = isInDateRange ? patrolsInTime : spacePatrols;
                        break;
                    default:
                        patrolsInTime = new ArrayList<EquipmentPatrol>();
                        // Pages outside 1 to 3 apply no date bound.
                        spacePatrols = DatabaseHelper.getInstance().getDb()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", taskRegisterState).and("SpaceId", "=", spaceId)
                                .findAll();
                        if (CommonUtils.isListEmpty(spacePatrols)) {
                            spacePatrols = new ArrayList<EquipmentPatrol>();
                        }

                        for (EquipmentPatrol patrol : spacePatrols) {
                            long beginTime =
                                    DateUtils.parseToMillis(patrol.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            long endTime = DateUtils.parseToMillis(patrol.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");

                            if (currentTime > beginTime && currentTime < endTime) {
                                patrolsInTime.add(patrol);
                            }
                        }
                        patrols = isInDateRange ? patrolsInTime : spacePatrols;
                        break;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }

        // Null only after a DbException, which is reported.
        return patrols;
    }

    /**
     * Writes note and result for one equipment of one task; saveEquipmentResult uses it when no
     * bsbh is given.
     */
    public boolean updateEquipmentPollingResult(String taskId, String equipmentId,
                                                String pollingNote, String pollingResult) {
        try {
            DatabaseHelper.getInstance().getDb().update(EquipmentBean.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("EquiId", "=", equipmentId),
                    new KeyValue("PollingNote", pollingNote),
                    new KeyValue("PollingResult", pollingResult));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }

    /**
     * Type 0 keeps the searchPatrol result, which with no space is every unregistered patrol.
     */
    @Override
    public long countAllPatrol() {
        return countPatrolsByType(0);
    }

    /**
     * Fixes spaceId to empty, so the count covers all spaces.
     */
    public long countPatrolsByTypeAndState(int type, boolean taskRegisterState) {
        return countPatrol(type, taskRegisterState, "");
    }

    /**
     * Fixes register state to false.
     */
    public long countPatrolsByType(int type) {
        return countPatrolsByTypeAndState(type, false);
    }

    /**
     * Like countMaintenance, it first runs searchPatrol, then for types 1 to 4 replaces the result
     * with its own query that ignores spaceId; type 4 counts every patrol with the given register
     * state. Any other type, including 0, counts the searchPatrol result, which with a space is
     * every patrol of that space and state.
     */
    @Override
    public long countPatrol(int type, boolean taskRegisterState, String spaceId) {
        List<EquipmentPatrol> patrols;
        patrols = searchPatrol(taskRegisterState, type, spaceId, false);
        switch (type) {
            case 1:
                // Set beforehand so a failed query, which is only printed, counts as 0.
                patrols = new ArrayList<EquipmentPatrol>();
                try {
                    patrols = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentPatrol.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("EndTime", "<=", DateUtils.getDateRange(2)).findAll();

                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                patrols = new ArrayList<EquipmentPatrol>();
                try {
                    patrols = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentPatrol.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("BeginTime", ">=", DateUtils.getDateRange(3))
                            .and("EndTime", "<=", DateUtils.getDateRange(4)).findAll();

                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                patrols = new ArrayList<EquipmentPatrol>();
                try {
                    patrols = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentPatrol.class)
                            .where("TaskRegisterState", "=", taskRegisterState)
                            .and("BeginTime", ">=", DateUtils.getDateRange(5))
                            .and("EndTime", "<=", DateUtils.getDateRange(6)).findAll();

                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                patrols = new ArrayList<EquipmentPatrol>();
                try {
                    patrols = DatabaseHelper.getInstance().getDb()
                            .selector(EquipmentPatrol.class)
                            .where("TaskRegisterState", "=", taskRegisterState).findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // The size of whichever list the branch left, or 0 when CommonUtils.isListEmpty reports it
        // empty.
        return CommonUtils.isListEmpty(patrols) ? 0 : patrols.size();
    }

    /**
     * True only for an existing patrol whose scan flag is set.
     */
    @Override
    public boolean isPatrolScanned(String taskId) {
        EquipmentPatrol patrol = findPatrol(taskId);
        return patrol != null && patrol.isScan();
    }

    /**
     * Patrol counterpart of updateMaintenanceStatus: sets isScan and DoTime where TaskId and
     * SpaceId both match, and returns true even when no row matched.
     */
    @Override
    public boolean updatePatrolScanState(String taskId, String spaceId) {
        try {
            String doTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            DatabaseHelper.getInstance().getDb().update(EquipmentPatrol.class,
                    WhereBuilder.b("TaskId", "=", taskId).and("SpaceId", "=", spaceId),
                    new KeyValue("isScan", true), new KeyValue("DoTime", doTime));
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
        return true;
    }

}
