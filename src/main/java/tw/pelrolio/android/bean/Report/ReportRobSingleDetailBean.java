/*
 * Holds the full detail of one incident: its identifiers, timing limits, reservation slots,
 * dispatch and handling state, customer and room, category names and extra flags. Every getter
 * returns its field as stored, except getPaidServiceType, which swaps an empty value for "". Each
 * setter stores its argument without checks. The int fields, such as DealLimit, DispType, IsTouSu,
 * DrClass and IncidentLevel, read as 0 until they are set.
 */
package tw.pelrolio.android.bean.Report;

import tw.pelrolio.android.util.CommonUtils;

public class ReportRobSingleDetailBean {

    /**
     * IncidentID : 3ad6d40c-90aa-429b-9d33-881001652df4
     * IncidentNum : 3496
     * IncidentPlace : 220-0-2
     * IncidentMan : 123
     * IncidentDate : 2017-03-25T22:53:16
     * DealLimit : 48
     * IncidentContent : cccccccccccccc
     * ReserveDate : 2017-03-27 08:00——12:00;2017-03-31 08:00——12:00;2017-04-01 08:00——12:00
     * ReserveLimit : 8
     * DispType : 1
     * DispMan : 未派
     * DispDate : 1900-01-01T00:00:00
     * CoordinateNum : 1
     * DealSituation : 未完成
     * DealState : 未处理
     * CommID : 524DBF6C-6DBB-4550-AD69-2D7EACB3D447
     * CustID : AA0B37CDD69E4FD08C6E0331E6FB2EAA
     * IncidentMemo : cccc
     * RoomID : 525471E9-3969-408F-A6C7-57BAAF2AE654
     * RegionalID : FC971B46-7BB8-44AD-8388-23D51C834534
     * RegionalPlace : 220-0-2
     * DeviceID : 0
     * IsReceipt : 是
     * IncidentSource : app
     * BigCorpTypeID : 8d34861e-7e26-4e5e-a85d-8862178279d9
     * FineCorpTypeID : 9356b1e9-9f86-e611-80bb-00219b920a59
     * BigTypeName : 装修管理
     * FineTypeName : 房屋外立面涂料装修工程
     * ReceivingDate : 2017-03-26T22:23:07
     * ArriveData : 2017-03-26 22:23:25
     * RoomSign : 220-0-2
     * RoomName : 力1(一栋[1]单元)
     * CustName : null
     * IsTouSu : 0
     * PaidServiceType : ""
     * Duty : null
     */

    private String IncidentID;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentMan;
    private String IncidentDate;
    /**
     * DealLimit and ReserveLimit are ints taken as given. Nothing here converts their units or
     * compares them with the date strings.
     */
    private int DealLimit;
    private String IncidentContent;
    /**
     * The sample shows several reservation slots joined by semicolons in this one String.
     * Splitting it into separate slots is left to callers.
     */
    private String ReserveDate;
    private String Phone;
    private int ReserveLimit;
    /**
     * DispType is an int while DispMan and DispDate are Strings. The three are set independently,
     * so a dispatch type can sit beside any man or date text.
     */
    private int DispType;
    private String DispMan;
    private String DispDate;
    /**
     * The sample value is numeric, but the field is a String, so comparisons are textual.
     */
    private String CoordinateNum;//派工单编号
    private String DealSituation;
    private String DealState;
    private String CommID;
    private String CustID;
    private String IncidentMemo;
    private String RegionalID;
    private String RegionalPlace;
    private String DeviceID;
    /**
     * IsReceipt holds text, as the sample shows, while IsTouSu below is an int. Checks on the two
     * flags therefore need different comparisons.
     */
    private String IsReceipt;
    private String ReceiptUserName;
    /**
     * A single String holds the image field. Any structure inside it is not parsed here.
     */
    private String IncidentImgs;
    private String IncidentSource;
    private String BigCorpTypeID;
    private String FineCorpTypeID;
    private String BigTypeName;
    private String FineTypeName;
    private String ReceivingDate;
    /**
     * The sample shows a space between date and time here, while IncidentDate and ReceivingDate
     * use a T separator. A caller parsing these needs a separate pattern for each.
     */
    private String ArriveData;
    private String RoomSign;
    private String RoomName;
    private String CustName;
    private int IsTouSu;
    /**
     * The raw field may be null. Only the getter normalizes it, so code reading the field directly
     * sees the stored value.
     */
    private String PaidServiceType;
    private String Duty;
    private String RoomID;
    /**
     * An unset DrClass reads as 0, which is the same as an explicit 0.
     */
    private int DrClass;//客户类型
    private String EquipmentName;
    private int IncidentLevel;

    /**
     * IncidentLevel reads as 0 when it was never set, and that cannot be told apart from an
     * explicit level of 0.
     */
    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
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

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(int dealLimit) {
        DealLimit = dealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String incidentMemo) {
        IncidentMemo = incidentMemo;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        ReceiptUserName = receiptUserName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getPaidServiceType() {
        // Returns "" when CommonUtils.isStringEmpty reports the stored value as empty, and
        // otherwise the stored value. Callers therefore get a non-null string for comparison
        // whenever that check covers null. No other getter in this class substitutes a default.
        return CommonUtils.isStringEmpty(PaidServiceType) ? "" : PaidServiceType;
    }

    /**
     * Stores the argument as given. The empty-to-"" substitution happens only on read, in the
     * getter above.
     */
    public void setPaidServiceType(String paidServiceType) {
        PaidServiceType = paidServiceType;
    }


}
