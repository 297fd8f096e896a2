/*
 * Holds one incident reported against an equipment record: its place and content, region, location
 * and object names, emergency degree, two category names, reporting user and phone, and the check
 * time and user. It is the element type of EquipmentBean's Incidents list and has TaskId,
 * EquipmentId and TaskType fields with the same names as that class, alongside TiId and DrClass.
 * Every field except dbId is a String, stored and returned exactly as given, with no parsing or
 * checks. Because it is Serializable, it can be written out along with a serialized EquipmentBean.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class EquipmentIncidentBean implements Serializable {
    /**
     * Null after the no-argument constructor, so unboxing the result of getDbId needs a null
     * check.
     */
    private Long dbId;//本地数据库Id
    /**
     * IncidentId and IncidentNum are two distinct Strings; the class neither derives one from the
     * other nor checks that either is unique.
     */
    private String IncidentId;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    /**
     * Kept as a String, so no set of allowed degrees and no numeric range is enforced here.
     */
    private String EmergencyDegree;
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String UserName;
    private String MobileTel;
    private String TiId;
    private String TaskId;
    private String EquipmentId;
    /**
     * A free-form String; any date format is up to the code that sets and reads it.
     */
    private String CheckTime;
    private String CheckUserCode;
    private String DrClass;
    private String TaskType;

    /**
     * Nineteen String parameters follow the Long, in the same order as the fields. Because all
     * share one type, passing UserName and MobileTel the wrong way round, for example, still
     * compiles and stores each value in the other's field.
     */
    public EquipmentIncidentBean(Long dbId, String IncidentId,String IncidentNum,String IncidentPlace,String IncidentContent,String RegionalName,String LocationName,String ObjectName,String EmergencyDegree,String BigCorpTypeName,String SmallCorpTypeName, String UserName, String MobileTel, String TiId, String TaskId,String EquipmentId,String CheckTime, String CheckUserCode, String DrClass,String TaskType) {
        this.dbId = dbId;
        this.IncidentId = IncidentId;
        this.IncidentNum = IncidentNum;
        this.IncidentPlace = IncidentPlace;
        this.IncidentContent = IncidentContent;
        this.RegionalName = RegionalName;
        this.LocationName = LocationName;
        this.ObjectName = ObjectName;
        this.EmergencyDegree = EmergencyDegree;
        this.BigCorpTypeName = BigCorpTypeName;
        this.SmallCorpTypeName = SmallCorpTypeName;
        this.UserName = UserName;
        this.MobileTel = MobileTel;
        this.TiId = TiId;
        // TaskId and EquipmentId here are independent of any EquipmentBean that holds this
        // incident; changing the parent's values does not update them.
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.CheckTime = CheckTime;
        this.CheckUserCode = CheckUserCode;
        this.DrClass = DrClass;
        this.TaskType = TaskType;
    }
    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public EquipmentIncidentBean(){}
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String IncidentId) {
        this.IncidentId = IncidentId;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String IncidentPlace) {
        this.IncidentPlace = IncidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String RegionalName) {
        this.RegionalName = RegionalName;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String LocationName) {
        this.LocationName = LocationName;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String ObjectName) {
        this.ObjectName = ObjectName;
    }

    public String getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(String EmergencyDegree) {
        this.EmergencyDegree = EmergencyDegree;
    }

    public String getBigCorpTypeName() {
        return BigCorpTypeName;
    }

    public void setBigCorpTypeName(String BigCorpTypeName) {
        this.BigCorpTypeName = BigCorpTypeName;
    }

    public String getSmallCorpTypeName() {
        return SmallCorpTypeName;
    }

    public void setSmallCorpTypeName(String SmallCorpTypeName) {
        this.SmallCorpTypeName = SmallCorpTypeName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String MobileTel) {
        this.MobileTel = MobileTel;
    }

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String TiId) {
        this.TiId = TiId;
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

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String CheckTime) {
        this.CheckTime = CheckTime;
    }

    public String getCheckUserCode() {
        return CheckUserCode;
    }

    public void setCheckUserCode(String CheckUserCode) {
        this.CheckUserCode = CheckUserCode;
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String DrClass) {
        this.DrClass = DrClass;
    }
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }
}
