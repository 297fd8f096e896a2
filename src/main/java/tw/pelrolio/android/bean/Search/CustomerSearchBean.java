/*
 * Holds one customer search hit. The identifying fields are text, while the debt and the counts
 * are numbers. The numeric fields default to 0 or 0.0 when unset, and the string fields default to
 * null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 客户档案搜索结果实体类
 */

public class CustomerSearchBean {
    /**
     * CustID and CommID are stored side by side as text. Nothing here checks that they belong
     * together.
     */
    private String CustID;
    private String CommID;
    private String CustName;
    private String MobilePhone;
    /**
     * RoomSign holds one room label, while RoomCount is a separate int. A value of 3 does not mean
     * RoomSign lists three rooms.
     */
    private String RoomSign;
    private int RoomCount;
    /**
     * DebtsAmount is a double here, unlike the text amounts in the other records, so it can be
     * used in arithmetic directly.
     */
    private double DebtsAmount;
    /**
     * IncidentIDNum, TousuNum and RenoIDNum are plain int counts. They default to 0, and the
     * setters accept negative values without checks.
     */
    private int IncidentIDNum;
    private int TousuNum;
    private int RenoIDNum;

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        DebtsAmount = debtsAmount;
    }

    public int getIncidentIDNum() {
        return IncidentIDNum;
    }

    public void setIncidentIDNum(int incidentIDNum) {
        IncidentIDNum = incidentIDNum;
    }

    public int getTousuNum() {
        return TousuNum;
    }

    public void setTousuNum(int tousuNum) {
        TousuNum = tousuNum;
    }

    public int getRenoIDNum() {
        return RenoIDNum;
    }

    public void setRenoIDNum(int renoIDNum) {
        RenoIDNum = renoIDNum;
    }
}
