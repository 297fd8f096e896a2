package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

@Table(name = "QualityDetailTask")
public class QualityDetailTask implements Serializable {
    /**
     * With a fixed Java serialization version, instances serialized before a compatible field
     * change still deserialize, while changing the number makes them fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The database generates this primary key on insert, and an unsaved instance holds the int
     * default 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "TaskNO")
    private String TaskNO;
    @Column(name = "TaskStatus")
    private String TaskStatus;
    @Column(name = "TaskType")
    private String TaskType;
    @Column(name = "TaskTypeName")
    private String TaskTypeName;
    @Column(name = "TaskLevelId")
    private String TaskLevelId;
    @Column(name = "TaskLevelName")
    private String TaskLevelName;
    @Column(name = "CheckStandard")
    private String CheckStandard;
    @Column(name = "CheckWay")
    private String CheckWay;
    @Column(name = "Point")
    private String Point;
    /**
     * getTime parses BeginDate and endDate with the pattern yyyy-MM-dd HH:mm:ss.SSS, so values
     * stored here are read in that shape.
     */
    @Column(name = "BeginDate")
    private String BeginDate;
    @Column(name = "endDate")
    private String endDate;
    @Column(name = "PointCoverage")
    private String PointCoverage;
    @Column(name = "PointCoverageDone")
    private String PointCoverageDone;
    /**
     * Kept as text, and nothing in this class parses it into a number.
     */
    @Column(name = "DWCOUNT")
    private String DWCOUNT;
    @Column(name = "ZZDWCOUNT")
    private String ZZDWCOUNT;
    @Column(name = "IsInTime")
    private String IsInTime;

    @Column(name = "IsOk")
    private String IsOk;

    @Column(name = "ReduceResult")
    private String ReduceResult;
    @Column(name = "ReduceTime")
    private String ReduceTime;

    @Column(name = "ReduceCheckTime")
    private String ReduceCheckTime;
    @Column(name = "ReduceCheckResult")
    private String ReduceCheckResult;


    /**
     * Returns the raw field, so unlike getTaskId and the getters after it, this can yield null
     * when the value was never set.
     */
    public String getReduceCheckResult() {
        return ReduceCheckResult;
    }

    public void setReduceCheckResult(String reduceCheckResult) {
        ReduceCheckResult = reduceCheckResult;
    }

    public String getReduceCheckTime() {
        return ReduceCheckTime;
    }

    public void setReduceCheckTime(String reduceCheckTime) {
        ReduceCheckTime = reduceCheckTime;
    }

    public String getIsInTime() {
        return IsInTime;
    }

    public void setIsInTime(String inTime) {
        IsInTime = inTime;
    }

    public String getIsOk() {
        return IsOk;
    }

    public void setIsOk(String isOk) {
        IsOk = isOk;
    }

    public String getReduceResult() {
        return ReduceResult;
    }

    public void setReduceResult(String reduceResult) {
        ReduceResult = reduceResult;
    }

    public String getReduceTime() {
        return ReduceTime;
    }

    public void setReduceTime(String reduceTime) {
        ReduceTime = reduceTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * An empty TaskId becomes "", so a caller comparing ids sees a missing id and a blank id as
     * the same value.
     */
    public String getTaskId() {
        return CommonUtils.isStringEmpty(TaskId) ? "" : TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return CommonUtils.isStringEmpty(TaskNO) ? "" : TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getTaskStatus() {
        return CommonUtils.isStringEmpty(TaskStatus) ? "" : TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getTaskType() {
        return CommonUtils.isStringEmpty(TaskType) ? "" : TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getTaskTypeName() {
        return CommonUtils.isStringEmpty(TaskTypeName) ? "" : TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public String getTaskLevelId() {
        return CommonUtils.isStringEmpty(TaskLevelId) ? "" : TaskLevelId;
    }

    public void setTaskLevelId(String taskLevelId) {
        TaskLevelId = taskLevelId;
    }

    public String getTaskLevelName() {
        return CommonUtils.isStringEmpty(TaskLevelName) ? "" : TaskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    public String getCheckStandard() {
        return CommonUtils.isStringEmpty(CheckStandard) ? "" : CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public String getCheckWay() {
        return CommonUtils.isStringEmpty(CheckWay) ? "" : CheckWay;
    }

    public void setCheckWay(String checkWay) {
        CheckWay = checkWay;
    }

    public String getPoint() {
        return CommonUtils.isStringEmpty(Point) ? "" : Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getBeginDate() {
        return CommonUtils.isStringEmpty(BeginDate) ? "" : BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return CommonUtils.isStringEmpty(endDate) ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPointCoverage() {
        return CommonUtils.isStringEmpty(PointCoverage) ? "" : PointCoverage;
    }

    public void setPointCoverage(String pointCoverage) {
        PointCoverage = pointCoverage;
    }

    public String getPointCoverageDone() {
        return CommonUtils.isStringEmpty(PointCoverageDone) ? "" : PointCoverageDone;
    }

    public void setPointCoverageDone(String pointCoverageDone) {
        PointCoverageDone = pointCoverageDone;
    }

    public String getDWCOUNT() {
        return CommonUtils.isStringEmpty(DWCOUNT) ? "" : DWCOUNT;
    }

    public void setDWCOUNT(String DWCOUNT) {
        this.DWCOUNT = DWCOUNT;
    }

    public String getZZDWCOUNT() {
        return CommonUtils.isStringEmpty(ZZDWCOUNT) ? "" : ZZDWCOUNT;
    }

    public void setZZDWCOUNT(String ZZDWCOUNT) {
        this.ZZDWCOUNT = ZZDWCOUNT;
    }

    // Task period as "MM-dd 至 MM-dd", or an error text when either date is missing
    public String getTime() {
        // Both checks read the fields directly rather than the getters. Conversion is attempted
        // only when neither date is empty, so DateUtils is not handed a value that isStringEmpty
        // calls empty.
        if (!CommonUtils.isStringEmpty(BeginDate) && !CommonUtils.isStringEmpty(endDate)) {
            // Year, time and milliseconds are dropped, so two dates in different years with the
            // same month and day print alike. What a value not in the source pattern turns into is
            // up to DateUtils.convertDateFormat.
            return DateUtils.convertDateFormat(BeginDate, "yyyy-MM-dd HH:mm:ss.SSS", "MM-dd")
                    + " 至 " + DateUtils.convertDateFormat(endDate, "yyyy-MM-dd HH:mm:ss.SSS", "MM-dd");
        }
        // The same fixed text covers a missing begin date, a missing end date or both, so callers
        // cannot tell which date is absent.
        return "数据异常";
    }
}
