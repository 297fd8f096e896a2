/*
 * Holds one visitor record: identifiers for the entry, community, user, room and customer, the
 * visitor's name, sex and phone, a validity window and scan time as strings, a deletion flag and a
 * car sign. Each field has a getter and setter that pass the value through with no conversion or
 * validation, so callers must supply values already in the expected form.
 */
package tw.pelrolio.android.bean.Visitor;

/**
 * 访客列表实体类
 */

public class VisitorBean {

    /**
     * Id
     */
    private String Id;

    /**
     * CommID
     */
    private int CommID;

    /**
     * UserID
     */
    private String UserID;

    /**
     * RoomID
     */
    private long RoomID;

    /**
     * RoomSign
     */
    private String RoomSign;

    /**
     * CustID
     */
    private long CustID;

    /**
     * CustName
     */
    private String CustName;

    /**
     * Phone
     */
    private String Phone;

    /**
     * VisitorName
     */
    private String VisitorName;

    /**
     * VisitorSex
     */
    private int VisitorSex;

    /**
     * StartDate
     */
    private String StartDate;

    /**
     * EndDate
     */
    private String EndDate;

    /**
     * ScanDate
     */
    private String ScanDate;

    /**
     * IsDelete
     */
    private int IsDelete;

    /**
     * CarSign
     */
    private String CarSign;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Id is a String while RoomID and CustID are long, so an identifier copied from one to another
     * needs an explicit conversion by the caller.
     */
    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    /**
     * VisitorSex and IsDelete are plain ints; this class attaches no meaning to their values, and
     * an unset one reads as 0.
     */
    public int getVisitorSex() {
        return VisitorSex;
    }

    public void setVisitorSex(int visitorSex) {
        VisitorSex = visitorSex;
    }

    /**
     * StartDate, EndDate and ScanDate are kept as raw strings; no parsing or ordering check
     * happens here, so an end before the start is accepted.
     */
    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getScanDate() {
        return ScanDate;
    }

    public void setScanDate(String scanDate) {
        ScanDate = scanDate;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    /**
     * CarSign defaults to null, unlike the numeric fields, which default to 0.
     */
    public String getCarSign() {
        return CarSign;
    }

    public void setCarSign(String carSign) {
        CarSign = carSign;
    }
}
