/*
 * Holds one request record as ten text fields spelled like the sample keys above. Who handled it
 * and when are stored next to the request itself. Flags, numbers and dates are all strings, and no
 * method ties one field to another.
 */
package tw.pelrolio.android.bean.Search;

//客户委托事项实体类
public class CustomerDelegate {
    /*  "StartDate": "2017-01-13 15:33:08.3",
                 "EntrustBook": "185689",
                 "EntrustType": "掌上物业",
                 "RoomSign": "老大",
                 "Mobile": "",
                 "CustName": "B08-3)",
                 "EntrustThing": "",
                 "IsHandle": "Y",
                 "HandleUserName": "",
                 "HandleDate": "2017-01-16 14:33:00.0"          */
    private String StartDate;
    /**
     * EntrustBook is a number kept as text ("185689"), so it is compared and stored as a string.
     */
    private String EntrustBook;
    private String EntrustType;
    private String RoomSign;
    /**
     * Mobile is empty in the sample, so an empty string as well as null must be expected.
     */
    private String Mobile;
    private String CustName;
    private String EntrustThing;
    /**
     * IsHandle is a text flag such as "Y", not a boolean. Any other value, including null, is
     * stored unchanged, so callers compare against the exact string.
     */
    private String IsHandle;
    /**
     * No check ties IsHandle to HandleUserName or HandleDate. The sample has IsHandle "Y" with an
     * empty handler name but a filled handle date.
     */
    private String HandleUserName;
    /**
     * HandleDate and StartDate are timestamp strings like "2017-01-16 14:33:00.0". They are never
     * parsed or ordered here.
     */
    private String HandleDate;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getEntrustType() {
        return EntrustType;
    }

    public void setEntrustType(String entrustType) {
        EntrustType = entrustType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEntrustBook() {
        return EntrustBook;
    }

    public void setEntrustBook(String entrustBook) {
        EntrustBook = entrustBook;
    }

    public String getEntrustThing() {
        return EntrustThing;
    }

    public void setEntrustThing(String entrustThing) {
        EntrustThing = entrustThing;
    }

    public String getIsHandle() {
        return IsHandle;
    }

    public void setIsHandle(String isHandle) {
        IsHandle = isHandle;
    }

    public String getHandleUserName() {
        return HandleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        HandleUserName = handleUserName;
    }

    public String getHandleDate() {
        return HandleDate;
    }

    public void setHandleDate(String handleDate) {
        HandleDate = handleDate;
    }


}
