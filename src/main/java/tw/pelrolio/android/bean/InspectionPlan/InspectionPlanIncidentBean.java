/*
 * Persists an incident raised at an inspection point as a row in the InspectionPlanIncidentBean
 * table, tied to a task and a point by TaskId and PointId. The class implements Serializable, so a
 * whole instance can be passed as one serialized object. Accessors store values unchanged, and
 * toString prints every field for logging.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * @title 巡检事件
 */
@Table(name = "InspectionPlanIncidentBean")
public class InspectionPlanIncidentBean implements Serializable {

    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "TaskId")
    private String TaskId; //任务序号
    @Column(name = "PointId")
    private String PointId;  //巡检点id
    @Column(name = "IncidentID")
    private String IncidentID; //事件ID
    @Column(name = "IncidentNum")
    private String IncidentNum; //事件编码
    @Column(name = "IncidentContent")
    private String IncidentContent; //事件内容
    /**
     * Stored as a plain int; no range is enforced here.
     */
    @Column(name = "EmergencyDegree")
    private int EmergencyDegree;  //紧急程度
    @Column(name = "RegionalName")
    private String RegionalName;  //区域
    @Column(name = "TypeName")
    private String TypeName; //归属专业
    @Column(name = "Phone")
    private String Phone;  //联系电话
    /**
     * The letter codes are only documented; the setter accepts any string, including null.
     */
    @Column(name = "ReportType")
    private String ReportType; //报类型  (F大修 G：中修 H：小修)

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public long getDbid() {
        return dbid;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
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

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order; null strings print as 'null' inside the
        // quotes.
        return "InspectionPlanIncidentBean{" +
                "dbid=" + dbid +
                ", TaskId='" + TaskId + '\'' +
                ", PointId='" + PointId + '\'' +
                ", IncidentID='" + IncidentID + '\'' +
                ", IncidentNum='" + IncidentNum + '\'' +
                ", IncidentContent='" + IncidentContent + '\'' +
                ", EmergencyDegree=" + EmergencyDegree +
                ", RegionalName='" + RegionalName + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", Phone='" + Phone + '\'' +
                ", ReportType='" + ReportType + '\'' +
                '}';
    }
}
