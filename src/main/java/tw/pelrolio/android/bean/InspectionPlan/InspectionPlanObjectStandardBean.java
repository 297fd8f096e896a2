/*
 * Maps one scored check item of an inspection task to the InspectionPlanObjectStandardBean table,
 * linking the task, point, project and system standard with the check result and score.
 * InspectionPlanBean.loadInspectionPlanObjectStandardList reads these rows by TaskId. The
 * accessors only store values. One flag is kept in memory only.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @title 项目巡检定制表
 */
@Table(name = "InspectionPlanObjectStandardBean")
public class InspectionPlanObjectStandardBean {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;

    @Column(name = "IID")
    private String IID; //序号
    @Column(name = "TaskId")
    private String TaskId; //任务序号
    @Column(name = "PointId")
    private String PointId;  //巡检点id
    @Column(name = "ObjId")
    private String ObjId;  //项目编号
    @Column(name = "ObjName")
    private String ObjName; //项目名称
    @Column(name = "SysStandId")
    private String SysStandId; //标准序号
    @Column(name = "SysStandCode")
    private String SysStandCode; //标准编号
    @Column(name = "CheckStandard")
    private String CheckStandard; // 巡检指标
    /**
     * StandardScore and Score are independent floats; nothing here clamps Score to the range 0 to
     * StandardScore.
     */
    @Column(name = "StandardScore")
    private float StandardScore;// 标准分
    @Column(name = "CheckResult")
    private String CheckResult; //巡检结果
    @Column(name = "Score")
    private float Score; //得分

    private boolean isChecked; //用来定制项目判断是否填写分数等

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public long getDbid() {
        return dbid;
    }

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getSysStandId() {
        return SysStandId;
    }

    public void setSysStandId(String sysStandId) {
        SysStandId = sysStandId;
    }

    public String getSysStandCode() {
        return SysStandCode;
    }

    public void setSysStandCode(String sysStandCode) {
        SysStandCode = sysStandCode;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public float getStandardScore() {
        return StandardScore;
    }

    public void setStandardScore(float standardScore) {
        StandardScore = standardScore;
    }

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is named setChecked, not setIsChecked, to pair with the isChecked getter.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
