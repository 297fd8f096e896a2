/*
 * Describes a room together with the customer tied to it: room ID, name and sign plus customer ID
 * and name. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

public class RoomBean {

    /**
     * Long IDs default to 0 until set, so 0 cannot be told apart from a missing value.
     */
    private long RoomID;
    private String RoomName;
    private String RoomSign;
    private long CustID;
    private String CustName;

    public long getRoomID() {
        return RoomID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would only rewrite the parameter.
     */
    public void setRoomID(long RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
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
}
