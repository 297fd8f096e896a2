/*
 * Describes one fee entry owed for a room: fee ID, cost name, due amount, late-fee amount, and the
 * room and customer it belongs to. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

public class ServiceBean {

    /**
     * Defaults to 0 until setFeesID is called.
     */
    private long FeesID;
    private String CostName;
    private String RoomSign;
    /**
     * Due amount and late fee are kept apart and this class computes no sum; e.g. DueAmount 100.0
     * and LateFeeAmount 5.0 stay two values, and any 105.0 total must be formed elsewhere.
     */
    private double DueAmount;
    private double LateFeeAmount;
    private String RoomName;
    private long CustID;
    private String CustName;
    private long RoomID;

    public long getFeesID() {
        return FeesID;
    }

    /**
     * Parameter names shadow the fields, so each setter here must keep this. to reach the field.
     */
    public void setFeesID(long FeesID) {
        this.FeesID = FeesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }

    public double getLateFeeAmount() {
        return LateFeeAmount;
    }

    public void setLateFeeAmount(double LateFeeAmount) {
        this.LateFeeAmount = LateFeeAmount;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long RoomID) {
        this.RoomID = RoomID;
    }
}
