/*
 * Holds one incident row: ids, type, place, room, phone, dates and content as strings, and class,
 * level and several flag values as ints. Every accessor passes its field straight through except
 * getPaidServiceType, which checks the stored value with CommonUtils.isStringEmpty and returns a
 * plain empty string when that helper reports it empty. Int fields start at 0 and string fields at
 * null until their setters run.
 */
package tw.pelrolio.android.bean.Report;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 表类维修中核查派单-项目列表--ReportBean
 *
 */

public class ReportBean {
    private String IncidentID;
    private String IncidentNum;
    private String BigCorpTypeID;
    private String BigTypeName;
    private String RegionalPlace;
    /**
     * DrClass, IsTouSu, IncidentLevel, isRob and isDispatch are ints, so a record whose setters
     * were never called reads 0 for each rather than null.
     */
    private int DrClass;
    private String RoomSign;
    private int IsTouSu;
    private String Phone;
    /**
     * ReserveDate and IncidentDate are kept as unparsed strings; their format comes from whoever
     * calls the setters.
     */
    private String ReserveDate;
    private String IncidentPlace;
    private String IncidentContent;
    private String IncidentDate;
    private int IncidentLevel;
    private String IncidentSource;
    private String PaidServiceType;
    private int isRob;
    private int isDispatch; // 是否可派单

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String IncidentSource) {
        this.IncidentSource = IncidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String IncidentPlace) {
        this.IncidentPlace = IncidentPlace;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String IncidentDate) {
        this.IncidentDate = IncidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String ReserveDate) {
        this.ReserveDate = ReserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String BigCorpTypeID) {
        this.BigCorpTypeID = BigCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String BigTypeName) {
        this.BigTypeName = BigTypeName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int DrClass) {
        this.DrClass = DrClass;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int IsTouSu) {
        this.IsTouSu = IsTouSu;
    }

    public int getIsRob() {
        return isRob;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }

    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    /**
     * Normalises on read: when CommonUtils.isStringEmpty reports the stored value empty, the
     * literal "" is returned, otherwise the stored string itself. The setter does no such work, so
     * the field keeps the raw value and only reads through this getter are normalised.
     */
    public String getPaidServiceType() {
        if (CommonUtils.isStringEmpty(PaidServiceType)) {
            return "";
        } else {
            return PaidServiceType;
        }
    }

    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }
}
