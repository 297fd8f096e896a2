/*
 * Stores quality-inspection tasks, with their points, check-ins and files, and rectification
 * improvements, problems and scan points, in the local database reached through DatabaseHelper's
 * xUtils DbManager. Downloaded QualityCheck and QualityImprovement rows carry nested JSON, which
 * saveQualityChecks and saveImprovements unpack into child tables that the lookups, counts and
 * filters later read back. checkInOpenPoints writes a user and time onto matching points and marks
 * their checks changed with task status 执行中. listAllChecks, filterQualityChecks and
 * isCoverageReached then depend on those marks. Database methods catch DbException, report it
 * through CrashReport and return null, false or 0 instead of throwing.
 */
package tw.pelrolio.android.dao.impl;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.DataFile;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.android.util.DateUtils;

public class QualityDataManager implements QualityDao {

    /**
     * Monitor held only while getInstance creates the first instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Private, so getInstance is the only way to obtain the shared manager.
     */
    private QualityDataManager() {
    }

    private static QualityDataManager instance;

    /**
     * Lazy creation that checks instance before and after taking LOCK, so callers racing on the
     * first call do not each build a manager. Later calls return the stored instance without
     * locking.
     */
    public static QualityDataManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new QualityDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Type 3 applies no date filter and false selects unregistered rows, so this counts every
     * unregistered check.
     */
    @Override
    public long countAllQuality() {
        return countChecks(3);
    }

    /**
     * Counts unregistered checks of the given type.
     */
    public long countChecks(int type) {
        return countChecks(type, false);
    }

    public long countChecks(int type, boolean isRegistered) {
        return countQualityChecks(type, isRegistered, "");
    }

    /**
     * Returns the size of the searchQualityChecks result. A null result (no row for pointNo, or a
     * DbException) and an empty list both give 0.
     */
    @Override
    public long countQualityChecks(int type, boolean isRegistered, String pointNo) {
        List<QualityCheck> checkList = searchQualityChecks(isRegistered, type, pointNo);
        if (CommonUtils.isListEmpty(checkList)) {
            return 0;
        }
        return checkList.size();
    }

    /**
     * Imports downloaded checks: each new check is stored, then its DataDetail JSON is split into
     * the task, point, check-in and file tables. Returns false only for a null list. Parse
     * failures are logged and still give true.
     */
    @Override
    public boolean saveQualityChecks(List<QualityCheck> quialityChecks) {
        if (quialityChecks == null) {
            return false;
        }
        for (QualityCheck check : quialityChecks) {
            // Checks whose TaskId is already stored are skipped whole, so their details are not
            // refreshed by a later download.
            if (findQualityCheck(check.getTaskId()) == null) {
                // The check row is written before its JSON is parsed, so a parse failure leaves
                // the check stored without some of its child rows.
                saveQualityCheck(check);
                try {
                    // DataDetail must be a JSON object holding arrays under Task, Position, Record
                    // and Files, read in that order. A missing key throws JSONException and skips
                    // every later key. For example, without Record the task and points are saved
                    // but no check-ins or files are.
                    JSONObject dataDetailJson = new JSONObject(check.getDataDetail());
                    Gson gson = new Gson();

                    JSONArray taskJsonArray = dataDetailJson.getJSONArray("Task");
                    // Only the first Task element is used. An empty Task array throws and skips
                    // the rest.
                    QualityDetailTask task = gson.fromJson(taskJsonArray.getJSONObject(0).toString(), QualityDetailTask.class);
                    saveDetailTask(task);

                    JSONArray positionJsonArray = dataDetailJson.getJSONArray("Position");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds QualityDetailPoint objects rather than generic maps.
                    Type pointsType = new TypeToken<List<QualityDetailPoint>>() {
                    }.getType();
                    List<QualityDetailPoint> detailPoints = gson.fromJson(positionJsonArray.toString(), pointsType);
                    saveDetailPoints(detailPoints);

                    JSONArray recordJsonArray = dataDetailJson.getJSONArray("Record");
                    Type checkInsType = new TypeToken<List<QualityCheckIn>>() {
                    }.getType();
                    List<QualityCheckIn> checkIns = gson.fromJson(recordJsonArray.toString(), checkInsType);
                    saveCheckIns(checkIns);

                    JSONArray filesJsonArray = dataDetailJson.getJSONArray("Files");

                    Type filesType = new TypeToken<List<QualityCheckFileBean>>() {
                    }.getType();
                    List<QualityCheckFileBean> checkFileBeanList = gson.fromJson(filesJsonArray.toString(), filesType);
                    saveCheckFiles(checkFileBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
            }
        }
        return true;
    }

    @Override
    public boolean clearQualityChecks() {
        try {
            DatabaseHelper.getInstance().getDb().delete(QualityCheck.class);
            DatabaseHelper.getInstance().getDb().delete(QualityDetailTask.class);
            DatabaseHelper.getInstance().getDb().delete(QualityDetailPoint.class);
            DatabaseHelper.getInstance().getDb().delete(QualityCheckIn.class);
            DatabaseHelper.getInstance().getDb().delete(QualityCheckFileBean.class);
            DatabaseHelper.getInstance().getDb().delete(QualityImprovement.class);
            DatabaseHelper.getInstance().getDb().delete(QualityImprovementDetail.class);
            DatabaseHelper.getInstance().getDb().delete(QualityImprovementFiles.class);
            DatabaseHelper.getInstance().getDb().delete(QualityApproved.class);
            DatabaseHelper.getInstance().getDb().delete(DataFile.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public QualityCheck findQualityCheck(String taskId) {
        try {
            return DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                    .where("TaskId", "=", taskId).findFirst();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean saveQualityCheck(QualityCheck check) {
        if (check != null) {
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(check);
            } catch (DbException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean saveDetailTask(QualityDetailTask task) {
        if (task != null) {
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(task);
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty list is a no-op returning true. Uses save rather than the saveOrUpdate used
     * by the single-row savers.
     */
    public boolean saveDetailPoints(List<QualityDetailPoint> points) {
        try {
            if (!CommonUtils.isListEmpty(points)) {
                DatabaseHelper.getInstance().getDb().save(points);
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return false;
    }

    /**
     * Same contract as saveDetailPoints, for check-in records.
     */
    public boolean saveCheckIns(List<QualityCheckIn> checkIns) {
        try {
            if (!CommonUtils.isListEmpty(checkIns)) {
                DatabaseHelper.getInstance().getDb().save(checkIns);
            }
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same contract as saveDetailPoints, for file records.
     */
    public boolean saveCheckFiles(List<QualityCheckFileBean> fileBeans) {
        try {
            if (!CommonUtils.isListEmpty(fileBeans)) {
                DatabaseHelper.getInstance().getDb().save(fileBeans);
            }
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Type 0 reaches the default branch of searchQualityChecks, so this returns every check in the
     * given state with no date limit.
     */
    public List<QualityCheck> findChecks(boolean isRegistered) {
        return listQualityChecks(isRegistered, 0);
    }

    @Override
    public List<QualityCheck> listAllChecks() {
        List<QualityCheck> checkList = findChecks(true);
        if (checkList == null) {
            checkList = new ArrayList<>();
        }
        List<QualityCheck> checksNotDown = findChecks(false);

        if (!CommonUtils.isListEmpty(checksNotDown)) {
            for (QualityCheck check : checksNotDown) {
                if (check != null) {
                    if (check.isChange()) {
                        QualityDetailTask task = check.getDetailTask();
                        if (task != null) {
                            // checkInOpenPoints sets both the change flag and this status, so this
                            // picks exactly the unregistered checks it has checked in.
                            if (task.getTaskStatus().equals("执行中")) {
                                checkList.add(check);
                            }
                        }
                    }
                }
            }
        }
        return checkList;
    }

    @Override
    public List<QualityCheck> listQualityChecks(boolean isRegistered, int type) {
        return searchQualityChecks(isRegistered, type, "");
    }

    @Override
    public List<QualityCheck> searchQualityChecks(boolean isRegistered, int type, String pointNo) {
        List<QualityCheck> qualityChecks;
        try {
            if (CommonUtils.isStringEmpty(pointNo)) {
                switch (type) {
                    // Types 1 and 2 keep checks whose window overlaps the range between two
                    // DateUtils.getDateRange bounds: begin before the upper bound and end after
                    // the lower one. Type 1 uses bounds 1 and 2, type 2 uses 3 and 4.
                    case 1:
                        qualityChecks = DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .and("BeginDate", "<", DateUtils.getDateRange(2))
                                .and("endDate", ">", DateUtils.getDateRange(1))
                                .findAll();
                        break;
                    case 2:
                        qualityChecks = DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .and("BeginDate", "<", DateUtils.getDateRange(4))
                                .and("endDate", ">", DateUtils.getDateRange(3))
                                .findAll();
                        break;
                    // Type 3 has no date condition and matches the default branch.
                    case 3:
                        qualityChecks = DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .findAll();
                        break;
                    // Type 7 keeps checks whose window contains the current moment. The bounds are
                    // passed as formatted strings; the fixed-width, year-first pattern sorts
                    // lexically in time order.
                    case 7:
                        qualityChecks = DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .and("BeginDate", "<", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", ">", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS"))
                                .findAll();
                        break;
                    case 8:
                        // Midnight, local time, three days after today. Calendar is lenient by
                        // default, so the overflowing day rolls into the next month: on the 30th
                        // of a 31-day month, day 33 becomes the 2nd.
                        Calendar endTimeCalendar = Calendar.getInstance();
                        endTimeCalendar.set(
                                endTimeCalendar.get(Calendar.YEAR),
                                endTimeCalendar.get(Calendar.MONTH),
                                endTimeCalendar.get(Calendar.DAY_OF_MONTH) + 3,
                                0,
                                0,
                                0);
                        endTimeCalendar.set(Calendar.MILLISECOND, 0);
                        // Type 8 keeps checks that have begun and whose end falls after now but
                        // before that midnight.
                        qualityChecks = DatabaseHelper.getInstance().getDb()
                                .selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .and("BeginDate", "<", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", "<", DateUtils.formatTime(
                                        endTimeCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", ">", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS"))
                                .findAll();
                        break;
                    default:
                        qualityChecks = DatabaseHelper.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState", "=", isRegistered)
                                .findAll();
                        break;
                }
            } else {
                // Path for a given point: every detail point with this PointId leads to its check
                // through TaskId.
                List<QualityDetailPoint> detailPoints = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                        .where("PointId", "=", pointNo)
                        .findAll();
                Set<QualityCheck> checkSet = new HashSet<>();
                // With no matching point the method returns null, not an empty list, so callers
                // must handle both.
                if (CommonUtils.isListEmpty(detailPoints)) {
                    return null;
                }
                for (QualityDetailPoint detailPoint : detailPoints) {
                    QualityCheck check = findQualityCheck(detailPoint.getTaskId());
                    // Only checks in the requested register state pass. Types other than 1, 2, 3,
                    // 7 and 8 add nothing in this branch.
                    if (check != null && isRegistered == check.isTaskRegisterState()) {//是否登记状态
                        switch (type) {
                            case 3://全部
                                checkSet.add(check);
                                break;
                            case 1:
                                // The same overlap test as the database branch for type 1,
                                // compared as milliseconds parsed from the stored text.
                                if (DateUtils.parseToMillis(check.getEndDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") >
                                        DateUtils.parseToMillis(
                                                DateUtils.getDateRange(1),
                                                "yyyy-MM-dd HH:mm:ss.SSS")
                                        && DateUtils.parseToMillis(check.getBeginDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") <
                                        DateUtils.parseToMillis(
                                                DateUtils.getDateRange(2),
                                                "yyyy-MM-dd HH:mm:ss.SSS")) {
                                    checkSet.add(check);
                                }
                                break;
                            case 2:
                                if (DateUtils.parseToMillis(check.getEndDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") >
                                        DateUtils.parseToMillis(
                                                DateUtils.getDateRange(3),
                                                "yyyy-MM-dd HH:mm:ss.SSS")
                                        && DateUtils.parseToMillis(check.getBeginDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") <
                                        DateUtils.parseToMillis(
                                                DateUtils.getDateRange(4),
                                                "yyyy-MM-dd HH:mm:ss.SSS")) {
                                    checkSet.add(check);
                                }
                                break;
                            // The window must strictly contain the current time. A check ending
                            // exactly now is excluded.
                            case 7://当天
                                if (DateUtils.parseToMillis(check.getEndDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") >
                                        System.currentTimeMillis()
                                        && DateUtils.parseToMillis(check.getBeginDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") <
                                        System.currentTimeMillis()
                                        ) {
                                    checkSet.add(check);
                                }
                                break;
                            case 8://三天内截止
                                // Same midnight-plus-three-days bound as the database branch. A
                                // check passes when it ends after now and before that bound.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH) + 3,
                                        0, 0, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                if (DateUtils.parseToMillis(check.getEndDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") <
                                        calendar.getTimeInMillis()
                                        && DateUtils.parseToMillis(check.getEndDate(),
                                        "yyyy-MM-dd HH:mm:ss.SSS") >
                                        System.currentTimeMillis()) {
                                    checkSet.add(check);
                                }
                                break;
                        }
                    }
                }
                // Several points of one task lead to the same check. The set drops duplicates only
                // as far as QualityCheck's equals and hashCode treat them as equal, and the list
                // order is the set's iteration order.
                qualityChecks = new ArrayList<>(checkSet);
            }
            return qualityChecks;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Answers whether the share of the task's points already checked in reaches the task's
     * PointCoverage percentage. PointCoverage must parse as a float, or the parse exception
     * propagates.
     */
    @Override
    public boolean isCoverageReached(String taskId) {
        QualityCheck check = findQualityCheck(taskId);
        if (check != null) {
            QualityDetailTask task = check.getDetailTask();
            if (task != null) {
                // Worked example: coverage "80", 8 points and 6 checked in give 6/8 = 0.75, scaled
                // to 75.0, which is below 80, so the result is false. With coverage "75" the
                // result is true, because the test is >=.
                float coverage = Float.parseFloat(task.getPointCoverage());
                long pointCount = countPoints(taskId);
                long checkByUserCount = countCheckByUser(taskId, true);
                double userCoverage;
                // Casting to double avoids long division, which would turn 6/8 into 0. With no
                // points, 0/0 gives NaN and the comparison is false.
                userCoverage = (double) checkByUserCount / (double) pointCount;
                userCoverage *= 100;
                return userCoverage >= coverage;
            }
        }
        // An unknown task or a check without a detail task counts as not reached.
        return false;
    }

    @Override
    public long countPoints(String taskId) {
        return countCheckByUser(taskId, false);
    }

    @Override
    public long countCheckByUser(String taskId, boolean isAdd) {
        try {
            if (isAdd) {
                return DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                        .where("TaskId", "=", taskId)
                        .and("AddTime", "!=", "")
                        .and("AddPId", "!=", "")
                        .count();
            }
            return DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                    .where("TaskId", "=", taskId)
                    .count();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean saveProblems(List<Problem> problemList) {
        try {
            DatabaseHelper.getInstance().getDb().delete(Problem.class);
            DatabaseHelper.getInstance().getDb().save(problemList);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return false;
    }

    /**
     * All problems, or null on a database error.
     */
    public
    @Nullable
    List<Problem> findAllProblems() {
        try {
            return DatabaseHelper.getInstance().getDb().selector(Problem.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    @Override
    public List<Problem> listProblems(String major) {
        List<Problem> problems;
        if (CommonUtils.isStringEmpty(major)) {
            problems = findAllProblems();
        } else {
            try {
                problems = DatabaseHelper.getInstance().getDb().selector(Problem.class)
                        .where("Major", "like", "%" + major + "%")
                        .findAll();
                // The fallback means a caller cannot tell a match from "no match" by a non-empty
                // result.
                if (problems == null || problems.size() == 0) {
                    problems = DatabaseHelper.getInstance().getDb().selector(Problem.class)
                            .findAll();
                }
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                problems = null;
            }
        }
        return problems;
    }

    @Override
    public boolean saveCheckIn(QualityCheckIn checkIn) {
        if (checkIn != null) {
            try {
                checkIn.setAddTime(
                        DateUtils.formatNow("yyyy-MM-dd HH:mm:ss.SSS"));
                DatabaseHelper.getInstance().getDb().save(checkIn);
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public Problem findProblem(String problemId) {
        Problem problem;
        try {
            problem = DatabaseHelper.getInstance().getDb().selector(Problem.class)
                    .where("ProblemId", "=", problemId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            problem = null;
        }
        return problem;
    }

    @Override
    public List<QualityCheckIn> listCheckIns(String taskId) {
        List<QualityCheckIn> checkInList;
        try {
            checkInList = DatabaseHelper.getInstance().getDb().selector(QualityCheckIn.class)
                    .where("TaskId", "=", taskId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            checkInList = null;
        }
        return checkInList;
    }

    @Override
    public List<ToDayScanPoint> listTodayScanPoints() {
        List<ToDayScanPoint> scanPointList;
        try {
            scanPointList = DatabaseHelper.getInstance().getDb().selector(ToDayScanPoint.class)
                    .where("AddTime", ">=", DateUtils.getDateRange(1))
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            scanPointList = null;
        }
        return scanPointList;
    }

    @Override
    public boolean updateCheckStatus(String id, String addPId, String addTime) {
        try {
            WhereBuilder whereBuilder = WhereBuilder.b("id", "=", id);
            KeyValue keyValue1 = new KeyValue("AddPId", addPId);
            KeyValue keyValue2 = new KeyValue("AddTime", addTime);
            DatabaseHelper.getInstance().getDb().update(QualityDetailPoint.class, whereBuilder, keyValue1, keyValue2);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return false;
    }

    @Override
    public QualityDetailPoint findDetailPoint(String taskId, String pointNo) {
        QualityDetailPoint detailPoint;
        try {
            detailPoint = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                    .where("TaskId", "=", taskId)
                    .and("PointId", "=", pointNo)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            detailPoint = null;
        }
        return detailPoint;
    }

    @Override
    public List<QualityDetailPoint> listDetailPoints(String taskId) {
        List<QualityDetailPoint> detailPoints;
        try {
            detailPoints = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                    .where("TaskId", "=", taskId)
                    .findAll();
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            detailPoints = null;
        }
        return detailPoints;
    }

    @Override
    public boolean saveScanPoint(ToDayScanPoint todayScanPoint) {
        if (todayScanPoint != null) {
            try {
                DatabaseHelper.getInstance().getDb().save(todayScanPoint);
            } catch (DbException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public List<QualityImprovement> listImprovements(boolean isRegistered) {
        return listImprovementsPage(isRegistered, 0);
    }

    @Override
    public List<QualityImprovement> listImprovementsPage(boolean isRegistered, int type) {
        List<QualityImprovement> improvements;
        try {
            switch (type) {
                case 5:
                    improvements = DatabaseHelper.getInstance().getDb().selector(QualityImprovement.class)
                            .where("TaskRegisterState", "=", isRegistered)
                            .and("OutAbarbeitung","=",1)
                            .findAll();
                    break;
                case 6:
                    improvements = DatabaseHelper.getInstance().getDb().selector(QualityImprovement.class)
                            .where("TaskRegisterState", "=", isRegistered)
                            .and("OutAbarbeitung","=",2)
                            .findAll();
                    break;
                default:
                    improvements = DatabaseHelper.getInstance().getDb().selector(QualityImprovement.class)
                            .where("TaskRegisterState", "=", isRegistered)
                            .findAll();
                    break;
            }
            return improvements;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return null;
    }

    @Override
    public long countUnregisteredImprovements() {
        List<QualityImprovement> improvements = listImprovements(false);
        if (CommonUtils.isListEmpty(improvements)) {
            return 0;
        }
        return improvements.size();
    }

    @Override
    public long countImprovements(int type, boolean isRegistered) {
        List<QualityImprovement> improvements = listImprovementsPage(isRegistered, type);
        if (CommonUtils.isListEmpty(improvements)) {
            return 0;
        }
        return improvements.size();
    }

    @Override
    public QualityImprovement findImprovement(String id) {
        QualityImprovement improvement;
        try {
            improvement = DatabaseHelper.getInstance().getDb()
                    .selector(QualityImprovement.class)
                    .where("AbarbeitungId", "=", id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            improvement = null;
        }
        return improvement;
    }

    @Override
    public boolean saveImprovement(QualityImprovement improvement) {
        if (improvement != null) {
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(improvement);
            } catch (DbException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean deleteCheckIns(String taskId) {
        try {
            List<QualityCheckIn> checkIns = listCheckIns(taskId);
            if (!CommonUtils.isListEmpty(checkIns)) {
                DatabaseHelper.getInstance().getDb().delete(checkIns);
            }
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteCheckIn(QualityCheckIn qualityCheckIn) {
        if (qualityCheckIn != null) {
            try {
                DatabaseHelper.getInstance().getDb().delete(qualityCheckIn);
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean deleteQualityCheck(QualityCheck qualityCheck) {
        if (qualityCheck != null) {
            try {
                QualityDetailTask task = qualityCheck.getDetailTask();
                if (task != null) {
                    DatabaseHelper.getInstance().getDb().delete(task);
                }
                List<QualityDetailPoint> qualityDetailPointList = qualityCheck.getDetailDetailPoints();
                if (!CommonUtils.isListEmpty(qualityDetailPointList)) {
                    DatabaseHelper.getInstance().getDb().delete(qualityDetailPointList);
                }
                List<QualityCheckIn> qualityCheckInList = qualityCheck.getRecord();
                if (!CommonUtils.isListEmpty(qualityCheckInList)) {
                    DatabaseHelper.getInstance().getDb().delete(qualityCheckInList);
                }
                DatabaseHelper.getInstance().getDb().delete(qualityCheck);
                return true;
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean deleteImprovement(QualityImprovement qualityImprovement) {
        if (qualityImprovement != null) {
            try {
                QualityImprovementDetail detail = qualityImprovement.getQualityImprovementDetail();
                if (detail != null) {
                    DatabaseHelper.getInstance().getDb().delete(detail);
                }
                List<DataFile> dataFileList = qualityImprovement.getDataFileList();
                if (!CommonUtils.isListEmpty(dataFileList)) {
                    DatabaseHelper.getInstance().getDb().delete(dataFileList);
                }
                DatabaseHelper.getInstance().getDb().delete(qualityImprovement);
                return true;
            } catch (DbException e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean saveImprovements(List<QualityImprovement> improvements) {
        if (improvements == null) {
            return false;
        }
        for (QualityImprovement improvement : improvements) {
            if (findImprovement(improvement.getAbarbeitungId()) == null) {
                try {
                    // DataDetail must be a JSON array. Its first element is read as a string and
                    // parsed by Gson into the detail.
                    JSONArray improvementArray = new JSONArray(improvement.getDataDetail());
                    Gson gson = new Gson();
                    QualityImprovementDetail improvementDetail = gson.fromJson(improvementArray.getString(0), QualityImprovementDetail.class);
                    //设置整改类型
                    improvementDetail.setType(improvement.getOutAbarbeitung());
                    saveImprovementDetail(improvementDetail);

                    Type dataFileType = new TypeToken<List<DataFile>>() {
                    }.getType();
                    // DataFiles and Approved are JSON array strings that Gson maps straight to
                    // lists.
                    List<DataFile> dataFileList = gson.fromJson(improvement.getDataFiles(), dataFileType);
                    saveDataFiles(dataFileList);

                    Type approvedType = new TypeToken<List<QualityApproved>>() {
                    }.getType();
                    List<QualityApproved> approvedList = gson.fromJson(improvement.getApproved(), approvedType);
                    saveApprovals(approvedList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    return false;
                }
                // The improvement row is saved only after its parts, so one that failed to parse
                // is not stored and will not be skipped as existing on the next import.
                saveImprovement(improvement);
            }
        }
        return true;
    }

    /**
     * Inserts or replaces approval rows. A null or empty list is a no-op returning true.
     */
    public boolean saveApprovals(List<QualityApproved> approveds) {
        try {
            if (!CommonUtils.isListEmpty(approveds)) {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(approveds);
            }
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same contract as saveApprovals, for data files.
     */
    public boolean saveDataFiles(List<DataFile> files) {
        try {
            if (!CommonUtils.isListEmpty(files)) {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(files);
            }
            return true;
        } catch (DbException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With isAcceptance, records the review of an improvement; otherwise records the rectification
     * itself. Both paths mark the improvement registered. The updates run one by one, so a
     * DbException can leave the earlier ones applied.
     */
    @Override
    public boolean saveCheckRecord(String abarbeitungId, String reduceRemark, String conclusion,
                                   String acceptanceResult, boolean isAcceptance, Person person) {
        try {
            if (isAcceptance) {
                if (!CommonUtils.isStringEmpty(conclusion)) {
                    // IsOk becomes 1 only for the exact text "合格", and 0 for any other non-empty
                    // conclusion. With an empty conclusion, IsOk is left unchanged.
                    DatabaseHelper.getInstance().getDb().update(QualityImprovementDetail.class,
                            WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("ReduceCheckResult", acceptanceResult),
                            new KeyValue("IsOk", conclusion.equals("合格") ? 1 : 0),
                            new KeyValue("ReduceCheckTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
                } else {
                    DatabaseHelper.getInstance().getDb().update(QualityImprovementDetail.class,
                            WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("ReduceCheckResult", acceptanceResult),
                            new KeyValue("ReduceCheckTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
                }
                // Marking the improvement registered moves it from the unregistered lists into the
                // registered ones in listImprovementsPage and listAllImprovements.
                DatabaseHelper.getInstance().getDb().update(QualityImprovement.class,
                        WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("TaskRegisterState", true));

            } else {
                // In this path reduceRemark is stored as ReduceResult. ReduceTime uses slashes and no
                // milliseconds, unlike ReduceCheckTime above.
                DatabaseHelper.getInstance().getDb().update(QualityImprovementDetail.class,
                        WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("ReduceResult", reduceRemark),
                        new KeyValue("ReduceTime", DateUtils.formatNow("yyyy/MM/dd HH:mm:ss")));
                DatabaseHelper.getInstance().getDb().update(QualityImprovement.class,
                        WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("TaskRegisterState", true));
                // Without a person, the rectifier name, code and approval state are left as they
                // were.
                if (person != null) {
                    DatabaseHelper.getInstance().getDb().update(QualityImprovementDetail.class,
                            WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("AbarPIdName", person.getUserName()),
                            new KeyValue("AbarPId", person.getUserCode()),
                            new KeyValue("AppovedState", 1));
                }
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return false;
        }
    }

    @Override
    public long checkInOpenPoints(String pointNo, String userNo) {
        try {

            long count = 0;
            List<QualityDetailPoint> detailPoints = DatabaseHelper.getInstance().getDb().selector(QualityDetailPoint.class)
                    .where("PointId", "=", pointNo)
                    .findAll();
            if (!CommonUtils.isListEmpty(detailPoints)) {
                for (QualityDetailPoint point : detailPoints) {
                    QualityCheck check = findQualityCheck(point.getTaskId());
                    if (check != null) {
                        long deadLine = DateUtils.parseToMillis(
                                check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                        long startTime = DateUtils.parseToMillis(
                                check.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                        long currentTime = System.currentTimeMillis();
                        // Both comparisons are strict, so a check that starts or ends at exactly
                        // this millisecond is skipped.
                        if (currentTime < deadLine && currentTime > startTime) {
                            // This time uses slashes and whole seconds, unlike the millisecond
                            // format saveCheckIn writes. Either way the value is non-empty, so
                            // countCheckByUser counts the point.
                            String addTime = DateUtils.formatNow("yyyy/MM/dd HH:mm:ss");
                            // The point's numeric id is passed as text to match the id column in
                            // updateCheckStatus.
                            if (updateCheckStatus(String.valueOf(point.getId()), userNo, addTime)) {
                                count++;
                                // The change flag and the 执行中 status set below are what
                                // listAllChecks uses to keep unregistered checks, and what
                                // filterQualityChecks uses to sort them first.
                                check.setChange(true);
                                //保存当前的状态信息
                                if (saveQualityCheck(check)) {
                                    // The task status is set only when the check itself saved, so
                                    // the two marks stay paired.
                                    QualityDetailTask task = check.getDetailTask();
                                    if (task != null) {
                                        task.setTaskStatus("执行中");
                                        saveDetailTask(task);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return count;
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return 0;
    }


    @Override
    public List<QualityImprovement> listAllImprovements() {
        List<QualityImprovement> improvementList = listImprovements(true);
        if (improvementList == null) {
            improvementList = new ArrayList<>();
        }
        List<QualityImprovement> improvementsNotDown = listImprovements(false);

        if (!CommonUtils.isListEmpty(improvementsNotDown)) {
            for (QualityImprovement improvement : improvementsNotDown) {
                if (improvement != null) {
                    if (improvement.isChange()) {
                        improvementList.add(improvement);
                    }
                }
            }
        }
        return improvementList;
    }

    @Override
    public boolean hasPhoto(String taskId) {
        String[] filePaths = getFilePaths(taskId);
        if (filePaths != null && filePaths.length != 0) {
            for (String path : filePaths) {
                if (!CommonUtils.isStringEmpty(path)) {
                    if (path.endsWith("jpg")) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Builds one comma-joined string from the check's file beans, followed by the check's own
     * Files text, then splits it. An unknown task gives an empty array.
     */
    public String[] getFilePaths(String taskId) {
        QualityCheck check = findQualityCheck(taskId);
        String filePathStr = "";
        if (check != null) {
            List<QualityCheckFileBean> qualityCheckFileBeanList = check.getQualityCheckFileBeanList();
            if (!CommonUtils.isListEmpty(qualityCheckFileBeanList)) {
                for (QualityCheckFileBean qualityCheckFileBean : qualityCheckFileBeanList) {
                    if (qualityCheckFileBean != null) {
                        filePathStr += qualityCheckFileBean.getFilePath() + ",";
                    }
                }
                if (!CommonUtils.isStringEmpty(filePathStr)) {
                    // Drops the trailing comma left by the loop. Example: beans "a.jpg" and
                    // "b.png" give "a.jpg,b.png".
                    filePathStr = filePathStr.substring(0, filePathStr.length() - 1);
                }
            }
            if (!CommonUtils.isStringEmpty(check.getFiles())) {
                // With Files "c.jpg,d.mp4" the string becomes "a.jpg,b.png,c.jpg,d.mp4", four
                // entries. With no beans it becomes ",c.jpg,d.mp4", whose first entry is empty,
                // and hasPhoto skips it.
                filePathStr += "," + check.getFiles();
            }
        }
        // String.split drops trailing empty entries but keeps a leading one.
        return CommonUtils.isStringEmpty(filePathStr) ? new String[0] : filePathStr.split(",");
    }

    /**
     * 排序
     */
    @Override
    public List<QualityCheck> filterQualityChecks(@Nullable List<QualityCheck> qualityChecks) {
        // Sorts the given list in place and returns that same list. Null becomes a new empty list.
        if (qualityChecks == null) {
            qualityChecks = new ArrayList<QualityCheck>();
        }
        //截止日期  TaskNo
        Collections.sort(qualityChecks, new Comparator<QualityCheck>() {
            // Ordering: null checks last, then checks without a detail task, then tasks whose
            // status is 执行中 ahead of all others. Within each group the earlier EndDate comes
            // first, and equal EndDates are ordered by the digits of TaskNO.
            @Override
            public int compare(QualityCheck lhs, QualityCheck rhs) {
                int result = 0;
                if (lhs == null && rhs == null) {
                    result = 0;
                } else if (lhs == null) {
                    result = 1;
                } else if (rhs == null) {
                    result = -1;
                } else {
                    QualityDetailTask lT = lhs.getDetailTask();
                    QualityDetailTask rT = rhs.getDetailTask();

                    if (lT == null && rT == null) {
                        result = 0;
                    } else if (lT == null) {
                        result = 1;
                    } else if (rT == null) {
                        result = -1;
                    } else {
                        if (lT.getTaskStatus().equals("执行中")
                                && rT.getTaskStatus().equals("执行中")) {
                            long deadLineLhs = DateUtils.parseToMillis(lhs.getEndDate(),
                                    "yyyy-MM-dd HH:mm:ss.SSS");
                            long deadLineRhs = DateUtils.parseToMillis(rhs.getEndDate(),
                                    "yyyy-MM-dd HH:mm:ss.SSS");
                            if (deadLineLhs < deadLineRhs) {
                                result = -1;
                            } else if (deadLineLhs == deadLineRhs) {
                                // Every non-digit character is stripped, so "QC-012" becomes 12
                                // and "QC-9" becomes 9, and QC-9 sorts first.
                                Pattern pattern = Pattern.compile("[^0-9]");
                                String lNo = pattern.matcher(lT.getTaskNO()).replaceAll("").trim();
                                String rNo = pattern.matcher(rT.getTaskNO()).replaceAll("").trim();
                                try {
                                    long lNum = Long.parseLong(lNo);
                                    long rNum = Long.parseLong(rNo);
                                    if (lNum > rNum) {
                                        result = 1;
                                    } else if (lNum < rNum) {
                                        result = -1;
                                    } else {
                                        result = 0;
                                    }
                                } catch (NumberFormatException e) {
                                    // A TaskNO with no digits, or with too many digits to fit a
                                    // long, makes Long.parseLong throw, and the pair then counts
                                    // as equal.
                                    result = 0;
                                }
                            } else {
                                // A later deadline on the left places it after the right.
                                result = 1;
                            }
                        } else if (lT.getTaskStatus().equals("执行中")) {
                            result = -1;
                        } else if (rT.getTaskStatus().equals("执行中")) {
                            result = 1;
                        } else {
                            long deadLineLhs = DateUtils.parseToMillis(lhs.getEndDate(),
                                    "yyyy-MM-dd HH:mm:ss.SSS");
                            long deadLineRhs = DateUtils.parseToMillis(rhs.getEndDate(),
                                    "yyyy-MM-dd HH:mm:ss.SSS");
                            if (deadLineLhs < deadLineRhs) {
                                result = -1;
                            } else if (deadLineLhs == deadLineRhs) {
                                Pattern pattern = Pattern.compile("[^0-9]");
                                String lNo = pattern.matcher(lT.getTaskNO()).replaceAll("").trim();
                                String rNo = pattern.matcher(rT.getTaskNO()).replaceAll("").trim();
                                try {
                                    long lNum = Long.parseLong(lNo);
                                    long rNum = Long.parseLong(rNo);
                                    if (lNum > rNum) {
                                        result = 1;
                                    } else if (lNum < rNum) {
                                        result = -1;
                                    } else {
                                        result = 0;
                                    }
                                } catch (NumberFormatException e) {
                                    result = 0;
                                }
                            } else {
                                result = 1;
                            }
                        }
                    }
                }
                return result;
            }
        });
        return qualityChecks;
    }

    /**
     * Inserts or replaces an improvement detail. Null is a no-op returning true, and false comes
     * only from a DbException.
     */
    public boolean saveImprovementDetail(QualityImprovementDetail detail) {
        if (detail != null) {
            try {
                DatabaseHelper.getInstance().getDb().saveOrUpdate(detail);
            } catch (DbException e) {
                CrashReport.postCatchedException(e);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
