/*
 * Holds three string values, a room identifier, its sign and a customer name, with a plain getter
 * and setter for each and no checks; each field stays null until set.
 */
package tw.pelrolio.android.bean.User;

public class JhRoomSignBean {

    /**
     * RoomID
     */
    private String RoomID;

    /**
     * RoomSign
     */
    private String RoomSign;

    /**
     * CustName
     */
    private String CustName;

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }
}
