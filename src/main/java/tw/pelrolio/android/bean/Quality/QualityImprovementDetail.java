/*
 * Stores the detail of one rectification record as a row of the xUtils table
 * QualityImprovementDetail, with each field mapped to a column of the same name and plain getters
 * and setters around them. QualityImprovement finds its detail by selecting the first row whose
 * AbarbeitungId equals its own, and it shows PointIdsName in its getType text, so these two fields
 * carry the link between the tables. No getter substitutes a default: String fields come back null
 * when never set, and the two int fields come back 0.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * No method here touches the database; rows are written and read through the xUtils annotations,
 * and the lookup by AbarbeitungId lives in QualityImprovement.
 */
@Table(name = "QualityImprovementDetail")
public class QualityImprovementDetail implements Serializable {

    /**
     * A fixed serialization version keeps previously serialized instances readable after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This local key is generated on insert and has no tie to AbarbeitungId, which is the field
     * QualityImprovement searches by.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Nothing here enforces uniqueness. If two rows share a value,
     * QualityImprovement.getQualityImprovementDetail returns only the first it finds.
     */
    @Column(name = "AbarbeitungId")
    private String AbarbeitungId;
    @Column(name = "CheckNote")
    private String CheckNote;
    @Column(name = "CheckRemark")
    private String CheckRemark;
    @Column(name = "CheckResult")
    private String CheckResult;
    @Column(name = "ProblemType")
    private String ProblemType;
    @Column(name = "RectificationNote")
    private String RectificationNote;
    /**
     * The column and accessors are spelled AppovedState as declared, and queries must use that
     * spelling. Since the field is an int, an unset state reads 0 and cannot be told apart from a
     * stored 0.
     */
    @Column(name = "AppovedState")
    private int AppovedState;
    @Column(name = "AbarPIdName")
    private String AbarPIdName;
    @Column(name = "RectificationPeriod")
    private String RectificationPeriod;
    @Column(name = "ReducePoint")
    private String ReducePoint;
    @Column(name = "ReducePIdName")
    private String ReducePIdName;
    /**
     * The ids are kept as one string. Nothing in this class splits them or keeps them in step with
     * PointIdsName.
     */
    @Column(name = "PointIds")
    private String PointIds;
    /**
     * QualityImprovement.getType prints this value after the item name, so a null here appears
     * there as the text null.
     */
    @Column(name = "PointIdsName")
    private String PointIdsName;
    /**
     * TaskId is stored alongside AbarbeitungId, but the detail lookup in QualityImprovement
     * filters on AbarbeitungId alone.
     */
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "AddPId")
    private String AddPId;
    /**
     * Pictures and Files are separate text columns, and no method in this class parses or links
     * them.
     */
    @Column(name = "Pictures")
    private String Pictures;
    @Column(name = "AddTime")
    private String AddTime;
    @Column(name = "CheckTime")
    private String CheckTime;
    @Column(name = "AbarPId")
    private String AbarPId;
    @Column(name = "ReducePId")
    private String ReducePId;
    @Column(name = "AbarCheck")
    private String AbarCheck;
    @Column(name = "AbarCheckPId")
    private String AbarCheckPId;
    @Column(name = "AbarCheckTime")
    private String AbarCheckTime;
    @Column(name = "Major")
    private String Major;
    @Column(name = "ReduceResult")
    private String ReduceResult;
    @Column(name = "ReduceTime")
    private String ReduceTime;
    @Column(name = "ReduceCheckTime")
    private String ReduceCheckTime;
    @Column(name = "ReduceCheckResult")
    private String ReduceCheckResult;
    @Column(name = "Type")
    private String Type;

    @Column(name = "CheckStatus")
    private String CheckStatus;

    @Column(name = "IsOk")
    private String IsOk;

    @Column(name = "IsInTime")
    private String IsInTime;
    @Column(name = "Files")
    private String Files;

    /**
     * Held as one string, and any splitting into parts happens outside this class.
     */
    @Column(name = "Coordinate")
    private String Coordinate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAbarbeitungId() {
        return AbarbeitungId;
    }

    public void setAbarbeitungId(String abarbeitungId) {
        AbarbeitungId = abarbeitungId;
    }

    public String getCheckNote() {
        return CheckNote;
    }

    public void setCheckNote(String checkNote) {
        CheckNote = checkNote;
    }

    public String getCheckRemark() {
        return CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getRectificationNote() {
        return RectificationNote;
    }

    public void setRectificationNote(String rectificationNote) {
        RectificationNote = rectificationNote;
    }

    /**
     * Returns the primitive directly, so a row loaded without this column set yields 0.
     */
    public int getAppovedState() {
        return AppovedState;
    }

    public void setAppovedState(int appovedState) {
        AppovedState = appovedState;
    }

    public String getAbarPIdName() {
        return AbarPIdName;
    }

    public void setAbarPIdName(String abarPIdName) {
        AbarPIdName = abarPIdName;
    }

    public String getRectificationPeriod() {
        return RectificationPeriod;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        RectificationPeriod = rectificationPeriod;
    }

    public String getReducePoint() {
        return ReducePoint;
    }

    public void setReducePoint(String reducePoint) {
        ReducePoint = reducePoint;
    }

    public String getReducePIdName() {
        return ReducePIdName;
    }

    public void setReducePIdName(String reducePIdName) {
        ReducePIdName = reducePIdName;
    }

    public String getPointIds() {
        return PointIds;
    }

    public void setPointIds(String pointIds) {
        PointIds = pointIds;
    }

    public String getPointIdsName() {
        return PointIdsName;
    }

    public void setPointIdsName(String pointIdsName) {
        PointIdsName = pointIdsName;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getAddPId() {
        return AddPId;
    }

    public void setAddPId(String addPId) {
        AddPId = addPId;
    }

    public String getPictures() {
        return Pictures;
    }

    public void setPictures(String pictures) {
        Pictures = pictures;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getAbarPId() {
        return AbarPId;
    }

    public void setAbarPId(String abarPId) {
        AbarPId = abarPId;
    }

    public String getReducePId() {
        return ReducePId;
    }

    public void setReducePId(String reducePId) {
        ReducePId = reducePId;
    }

    public String getAbarCheck() {
        return AbarCheck;
    }

    public void setAbarCheck(String abarCheck) {
        AbarCheck = abarCheck;
    }

    public String getAbarCheckPId() {
        return AbarCheckPId;
    }

    public void setAbarCheckPId(String abarCheckPId) {
        AbarCheckPId = abarCheckPId;
    }

    public String getAbarCheckTime() {
        return AbarCheckTime;
    }

    public void setAbarCheckTime(String abarCheckTime) {
        AbarCheckTime = abarCheckTime;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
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

    public String getReduceCheckResult() {
        return ReduceCheckResult;
    }

    public void setReduceCheckResult(String reduceCheckResult) {
        ReduceCheckResult = reduceCheckResult;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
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

    public String getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(String checkStatus) {
        CheckStatus = checkStatus;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String files) {
        Files = files;
    }

    public String getCoordinate() {
        return Coordinate;
    }

    public void setCoordinate(String coordinate) {
        Coordinate = coordinate;
    }
}
