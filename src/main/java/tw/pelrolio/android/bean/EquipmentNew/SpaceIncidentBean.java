/*
 * Carries one incident record: its id, number, place and content, region, location and object
 * names, emergency degree, two category names, a contact name and phone number, and the task
 * references TaskId and TsId. It also holds the time and user code of a check, plus TiId, DrClass
 * and TaskType. All fields but the boxed Long dbId are Strings. They are set through the full
 * constructor or setters and read back unchanged through getters, with no validation. Implementing
 * Serializable lets instances be written with Java serialization.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class SpaceIncidentBean implements Serializable {
    /**
     * A boxed Long that stays null until the constructor or setDbId supplies a value; unboxing
     * that null throws NullPointerException.
     */
    private Long dbId;
    private String IncidentId;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    private String EmergencyDegree;
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String UserName;
    private String MobileTel;
    private String TiId;
    private String TaskId;
    private String TsId;
    private String CheckTime;
    private String CheckUserCode;
    private String DrClass;
    private String TaskType;

    /**
     * Copies its 20 arguments into the matching fields in declaration order. Every argument after
     * dbId is a String, so a swap such as regionalName with locationName, or taskId with tsId,
     * compiles and silently stores each value in the wrong field.
     */
    public SpaceIncidentBean(Long dbId, String incidentId, String incidentNum, String incidentPlace, String incidentContent, String regionalName, String locationName, String objectName, String emergencyDegree, String bigCorpTypeName, String smallCorpTypeName, String userName, String mobileTel, String tiId, String taskId, String tsId, String checkTime, String checkUserCode, String drClass, String taskType) {
        this.dbId = dbId;
        IncidentId = incidentId;
        IncidentNum = incidentNum;
        IncidentPlace = incidentPlace;
        IncidentContent = incidentContent;
        RegionalName = regionalName;
        LocationName = locationName;
        ObjectName = objectName;
        EmergencyDegree = emergencyDegree;
        BigCorpTypeName = bigCorpTypeName;
        SmallCorpTypeName = smallCorpTypeName;
        UserName = userName;
        MobileTel = mobileTel;
        TiId = tiId;
        TaskId = taskId;
        TsId = tsId;
        CheckTime = checkTime;
        CheckUserCode = checkUserCode;
        DrClass = drClass;
        TaskType = taskType;
    }

    /**
     * Leaves all 20 fields null.
     */
    public SpaceIncidentBean() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    /**
     * Kept as text, so sorting degrees with String comparison follows character order rather than
     * any numeric level: "10" sorts before "9".
     */
    public String getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(String emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    public String getBigCorpTypeName() {
        return BigCorpTypeName;
    }

    public void setBigCorpTypeName(String bigCorpTypeName) {
        BigCorpTypeName = bigCorpTypeName;
    }

    public String getSmallCorpTypeName() {
        return SmallCorpTypeName;
    }

    public void setSmallCorpTypeName(String smallCorpTypeName) {
        SmallCorpTypeName = smallCorpTypeName;
    }

    /**
     * UserName and MobileTel are independent Strings; nothing here requires either one to be set
     * when the other is.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String tiId) {
        TiId = tiId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    /**
     * A plain String that nothing here parses or checks, so its format is whatever the caller
     * stored.
     */
    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getCheckUserCode() {
        return CheckUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        CheckUserCode = checkUserCode;
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        DrClass = drClass;
    }

    /**
     * A String here but an int in EquipmentTaskBean, so a value copied across needs a conversion.
     */
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
