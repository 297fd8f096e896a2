/*
 * Holds one equipment record as plain mutable state: scalar fields for identifiers, names, result
 * text and the IsMend value, plus three child lists of EquipmentLineBean, EquipmentFileBean and
 * EquipmentIncidentBean. Each child bean has its own TaskId, EquipmentId and TaskType fields with
 * the same names as here, so a child carries those values itself rather than reaching back to this
 * object. Values go in through the long constructor or the setters and come out through the
 * getters, and none of these checks or converts anything. This class and all three element types
 * implement Serializable, so an instance can be serialized together with its lists, provided the
 * List objects it holds are serializable too.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;
import java.util.List;

public class EquipmentBean implements Serializable {
    /**
     * Boxed Long, so it can be null, as it is after the no-argument constructor; code that unboxes
     * the result of getDbId must allow for that.
     */
    private Long dbId;//本地数据库Id
    private String TeId;
    private String TaskId;
    private String EquipmentId;
    private String EquipmentName;
    private String EquipmentNO;
    private String Result;
    private String ResultDescribe;
    /**
     * Plain int with no range check; the no-argument constructor leaves it 0.
     */
    private int IsMend;
    private String BSBH;
    private String TaskType;
    private String ScanTime;
    /**
     * The three lists are not constructor parameters, so they stay null until their setters run;
     * code iterating getLines, getFiles or getIncidents must handle null.
     */
    private List<EquipmentLineBean> Lines;
    private List<EquipmentFileBean> Files;
    private List<EquipmentIncidentBean> Incidents;

    /**
     * Ten String parameters sit next to each other, so swapping two of them, say EquipmentName and
     * EquipmentNO, still compiles and silently stores each value in the other's field.
     */
    public EquipmentBean(Long dbId, String TeId,String TaskId,String EquipmentId,String EquipmentName,String EquipmentNO,String Result,String ResultDescribe,int IsMend,String BSBH, String TaskType, String ScanTime) {
        this.dbId = dbId;
        this.TeId = TeId;
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.EquipmentName = EquipmentName;
        this.EquipmentNO = EquipmentNO;
        this.Result = Result;
        this.ResultDescribe = ResultDescribe;
        this.IsMend = IsMend;
        this.BSBH = BSBH;
        this.TaskType = TaskType;
        this.ScanTime = ScanTime;
    }
    public EquipmentBean(){}

    public List<EquipmentLineBean> getLines() {
        return Lines;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLines, and the reverse; the Files and Incidents setters behave the same way.
     */
    public void setLines(List<EquipmentLineBean> Lines) {
        this.Lines = Lines;
    }
    public List<EquipmentFileBean> getFiles() {
        return Files;
    }

    public void setFiles(List<EquipmentFileBean> Files) {
        this.Files = Files;
    }
    public List<EquipmentIncidentBean> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<EquipmentIncidentBean> Incidents) {
        this.Incidents = Incidents;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String TeId) {
        this.TeId = TeId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String EquipmentName) {
        this.EquipmentName = EquipmentName;
    }
    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String EquipmentNO) {
        this.EquipmentNO = EquipmentNO;
    }
    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResultDescribe() {
        return ResultDescribe;
    }

    public void setResultDescribe(String ResultDescribe) {
        this.ResultDescribe = ResultDescribe;
    }

    public int getIsMend() {
        return IsMend;
    }

    public void setIsMend(int IsMend) {
        this.IsMend = IsMend;
    }
    public String getBSBH() {
        return BSBH;
    }

    public void setBSBH(String BSBH) {
        this.BSBH = BSBH;
    }
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }
    public String getScanTime() {
        return ScanTime;
    }

    public void setScanTime(String ScanTime) {
        this.ScanTime = ScanTime;
    }
}
