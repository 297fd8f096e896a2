/*
 * Holds one incident row for a work-order query list, with more detail than ReportBean. Besides
 * the incident's own text and dates, it carries the handler's name and code, two levels of type
 * each as id, code and name, customer and room identifiers, and ints for DrClass, IsTouSu,
 * IncidentLevel, CanFollow and CanClose. Accessors are plain pass-throughs except
 * getPaidServiceType, which returns "" whenever CommonUtils.isStringEmpty reports the stored value
 * empty. Nothing ties the related fields together, so keeping an id, its code and its name
 * consistent is up to whoever fills the bean.
 */
package tw.pelrolio.android.bean.Report;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 表类维修中查询工单-项目列表--ReportCloseBean
 *
 */

public class ReportCloseBean {

    private String IncidentID;
    private String IncidentNum;
    private int DrClass;
    private String Duty;
    private String IncidentPlace;
    private String IncidentContent;
    private String IncidentDate;
    private String ReserveDate;
    private String Phone;
    /**
     * DealMan and DealManCode are set separately. Changing one leaves the other untouched, so
     * updating only the code leaves the earlier name in place.
     */
    private String DealMan;
    private String DealManCode;
    /**
     * IsTouSu is an int and IsTouSuName a separate string; neither is derived from the other here,
     * so setting IsTouSu to 1 leaves IsTouSuName exactly as it was.
     */
    private int IsTouSu;
    private String IsTouSuName;
    /**
     * BigCorpTypeID, BigCorpTypeCode and BigTypeName describe one type as id, code and name, and
     * the Fine trio below does the same for a second type. ReportBean carries only the Big id and
     * name.
     */
    private String BigCorpTypeID;
    private String BigCorpTypeCode;
    private String BigTypeName;
    private String FineCorpTypeID;
    private String FineCorpTypeCode;
    private String FineTypeName;
    private String RegionalPlace;
    /**
     * CustID and RoomID sit beside RoomSign and RoomName as independent strings; no accessor looks
     * one up from another.
     */
    private String CustID;
    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String IncidentSource;
    private String PaidServiceType;
    /**
     * IncidentLevel, CanFollow and CanClose are ints that read 0 when never set; this class does
     * not interpret their values, which are left to the code that reads them.
     */
    private int IncidentLevel;
    private int CanFollow;
    private int CanClose;

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public int getCanFollow() {
        return CanFollow;
    }

    public void setCanFollow(int canFollow) {
        CanFollow = canFollow;
    }

    public int getCanClose() {
        return CanClose;
    }

    public void setCanClose(int canClose) {
        CanClose = canClose;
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

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int DrClass) {
        this.DrClass = DrClass;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String Duty) {
        this.Duty = Duty;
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

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String DealMan) {
        this.DealMan = DealMan;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String DealManCode) {
        this.DealManCode = DealManCode;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int IsTouSu) {
        this.IsTouSu = IsTouSu;
    }

    public String getIsTouSuName() {
        return IsTouSuName;
    }

    public void setIsTouSuName(String IsTouSuName) {
        this.IsTouSuName = IsTouSuName;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String BigCorpTypeID) {
        this.BigCorpTypeID = BigCorpTypeID;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String BigCorpTypeCode) {
        this.BigCorpTypeCode = BigCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String BigTypeName) {
        this.BigTypeName = BigTypeName;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String FineCorpTypeID) {
        this.FineCorpTypeID = FineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String FineCorpTypeCode) {
        this.FineCorpTypeCode = FineCorpTypeCode;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String FineTypeName) {
        this.FineTypeName = FineTypeName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String IncidentSource) {
        this.IncidentSource = IncidentSource;
    }

    /**
     * Returns the literal "" when CommonUtils.isStringEmpty reports the stored value empty,
     * otherwise the stored value. For example, after setPaidServiceType("") this yields "", and
     * after setPaidServiceType("A") it yields "A".
     */
    public String getPaidServiceType() {
        if (CommonUtils.isStringEmpty(PaidServiceType)) {
            return "";
        } else {
            return PaidServiceType;
        }
    }

    /**
     * Stores the argument exactly as given, without normalising it; only the getter maps empty
     * values to "", so code inside this class that reads the field directly sees the raw value.
     */
    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }
}
