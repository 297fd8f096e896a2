/*
 * Holds one key or card record as nine text fields named after the sample keys above. Counts and
 * dates stay as strings, so any arithmetic on key numbers or date comparison needs parsing by the
 * caller.
 */
package tw.pelrolio.android.bean.Search;

//客户钥匙卡实体类
public class CustomerKey {
    /*  "CustName": "",
             "RoomSign": "18号楼803",
             "KeyTypeName": "钥匙",
             "BussTypeName": "门禁卡增加",
             "KeyUseTo": "",
             "KeyNum": "1",
             "SurplusKeyNum": "0",
             "AddUserName": "",
             "AddDate": "2016-12-31 00:00:00.0"    */
    private String CustName;
    private String RoomSign;
    private String KeyTypeName;
    private String BussTypeName;
    /**
     * KeyUseTo is empty in the sample, so an empty string is a normal value here.
     */
    private String KeyUseTo;
    /**
     * KeyNum and SurplusKeyNum are counts kept as text, such as "1" and "0". Nothing here keeps
     * SurplusKeyNum at or below KeyNum, and subtracting them needs both parsed first.
     */
    private String KeyNum;
    private String SurplusKeyNum;
    /**
     * AddUserName and AddDate record who added the entry and when. AddDate is a timestamp string
     * like "2016-12-31 00:00:00.0".
     */
    private String AddUserName;
    private String AddDate;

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

    public String getKeyTypeName() {
        return KeyTypeName;
    }

    public void setKeyTypeName(String keyTypeName) {
        KeyTypeName = keyTypeName;
    }

    public String getBussTypeName() {
        return BussTypeName;
    }

    public void setBussTypeName(String bussTypeName) {
        BussTypeName = bussTypeName;
    }

    public String getKeyUseTo() {
        return KeyUseTo;
    }

    public void setKeyUseTo(String keyUseTo) {
        KeyUseTo = keyUseTo;
    }

    public String getKeyNum() {
        return KeyNum;
    }

    public void setKeyNum(String keyNum) {
        KeyNum = keyNum;
    }

    public String getSurplusKeyNum() {
        return SurplusKeyNum;
    }

    public void setSurplusKeyNum(String surplusKeyNum) {
        SurplusKeyNum = surplusKeyNum;
    }

    public String getAddUserName() {
        return AddUserName;
    }

    public void setAddUserName(String addUserName) {
        AddUserName = addUserName;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }
}
