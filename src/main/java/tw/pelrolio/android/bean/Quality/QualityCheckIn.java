/*
 * One check-in (acceptance) record for a task, stored in the xUtils "QualityCheckIn" table. It
 * holds the result, notes, problem type, rectification details, responsible people, deduction and
 * checked point ids. Most getters return "" for empty text. getParames wraps eleven of the fields
 * in tags and concatenates them into one string, logging it before returning it.
 */
package tw.pelrolio.android.bean.Quality;

import android.util.Log;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.CommonUtils;

@Table(name = "QualityCheckIn")
public class QualityCheckIn implements Serializable {
    // 默认的序列化编号
    private static final long serialVersionUID = 1L;

    @Column(name = "dbid", isId = true)
    private int dbid;

    /*    返回接口的ID*/
    @Column(name = "Id")
    private String Id;

    /*    任务ID*/
    @Column(name = "TaskId")
    private String TaskId;
    /*    验收了什么点   */
    @Column(name = "PointIds")
    private String PointIds;
    /*    验收结果*/
    @Column(name = "CheckResult")
    private String CheckResult;
    /*     验收内容   */
    @Column(name = "CheckNote")
    private String CheckNote;
    /*     备注   */
    @Column(name = "CheckRemark")
    private String CheckRemark;
    /*     问题类型   */
    @Column(name = "ProblemType")
    private String ProblemType;
    /*     整改内容    */
    @Column(name = "RectificationNote")
    private String RectificationNote;
    /*     责任人ID    */
    @Column(name = "AbarPId")
    private String AbarPId;
    /*     责任人   */
    @Column(name = "AbarPIdName")
    private String AbarPIdName;
    /*     整改时长   */
    @Column(name = "RectificationPeriod")
    private String RectificationPeriod;
    /*     质量扣分   */
    @Column(name = "ReducePoint")
    private String ReducePoint;
    /*     质量责任人    */
    @Column(name = "ReducePId")
    private String ReducePId;
    /**
     * The name paired with ReducePId, returned raw by its getter without the "" fallback.
     */
    @Column(name = "ReducePIdName")
    private String ReducePIdName;

    /**
     * Not part of the getParames output.
     */
    @Column(name = "AddTime")
    private String AddTime;

    /**
     * Returns "" for an empty TaskId, but getParames reads the raw field.
     */
    public String getTaskId() {
        return CommonUtils.isStringEmpty(TaskId) ? "" : TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getCheckNote() {
        return CommonUtils.isStringEmpty(CheckNote) ? "" : CheckNote;
    }

    /**
     * Returned raw, unlike most text getters in this class.
     */
    public String getAbarPIdName() {
        return AbarPIdName;
    }

    public void setAbarPIdName(String abarPIdName) {
        AbarPIdName = abarPIdName;
    }

    public String getReducePIdName() {
        return ReducePIdName;
    }

    public void setReducePIdName(String reducePIdName) {
        ReducePIdName = reducePIdName;
    }

    public void setCheckNote(String checkNote) {
        CheckNote = checkNote;
    }

    public String getCheckRemark() {
        return CommonUtils.isStringEmpty(CheckRemark) ? "" : CheckRemark;
    }

    public void setCheckRemark(String checkRemark) {
        CheckRemark = checkRemark;
    }

    public String getCheckResult() {
        return CommonUtils.isStringEmpty(CheckResult) ? "" : CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getProblemType() {
        return CommonUtils.isStringEmpty(ProblemType) ? "" : ProblemType;
    }

    public void setProblemType(String problemType) {
        ProblemType = problemType;
    }

    public String getRectificationNote() {
        return CommonUtils.isStringEmpty(RectificationNote) ? "" : RectificationNote;
    }

    public void setRectificationNote(String rectificationNote) {
        RectificationNote = rectificationNote;
    }

    public String getAbarPId() {
        return CommonUtils.isStringEmpty(AbarPId) ? "" : AbarPId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public void setAbarPId(String abarPId) {
        AbarPId = abarPId;
    }

    public String getRectificationPeriod() {
        return CommonUtils.isStringEmpty(RectificationPeriod) ? "" : RectificationPeriod;
    }

    public String getReducePId() {
        return ReducePId;
    }

    public void setReducePId(String reducePId) {
        ReducePId = reducePId;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        RectificationPeriod = rectificationPeriod;
    }

    public String getReducePoint() {
        return CommonUtils.isStringEmpty(ReducePoint) ? "" : ReducePoint;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setReducePoint(String reducePoint) {
        ReducePoint = reducePoint;
    }

    public String getPointIds() {
        return CommonUtils.isStringEmpty(PointIds) ? "" : PointIds;
    }

    public void setPointIds(String pointIds) {
        PointIds = pointIds;
    }

    public String getParames() {
        // Reads raw fields, not the getters, so a null field is written as the text "null".
        // Example: TaskId "T1" and CheckNote null start the output with
        // "<TaskId>T1</TaskId><CheckNote>null</CheckNote>". Values are inserted as they are,
        // without escaping.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<TaskId>").append(TaskId).append("</TaskId>");
        stringBuilder.append("<CheckNote>").append(CheckNote).append("</CheckNote>");
        stringBuilder.append("<CheckRemark>").append(CheckRemark).append("</CheckRemark>");
        stringBuilder.append("<CheckResult>").append(CheckResult).append("</CheckResult>");
        stringBuilder.append("<ProblemType>").append(ProblemType).append("</ProblemType>");
        stringBuilder.append("<RectificationNote>").append(RectificationNote).append("</RectificationNote>");
        stringBuilder.append("<AbarPId>").append(AbarPId).append("</AbarPId>");
        stringBuilder.append("<RectificationPeriod>").append(RectificationPeriod).append("</RectificationPeriod>");
        stringBuilder.append("<ReducePoint>").append(ReducePoint).append("</ReducePoint>");
        stringBuilder.append("<ReducePId>").append(ReducePId).append("</ReducePId>");
        // The tags always come in this fixed order. Id, dbid, AddTime and both name fields are
        // never included.
        stringBuilder.append("<PointIds>").append(PointIds).append("</PointIds>");

        // Logs the whole string at error level under the tag "parame" on every call.
        Log.e("parame", stringBuilder.toString());

        return stringBuilder.toString();
    }
}
