/*
 * Carries arrears search criteria as one object: customer, room and parking ids and names, a date
 * range and two exclude values. Implementing Serializable lets the whole object go through Java
 * serialization, and each field is a String or an int, so no field blocks it.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;

/**
 * 功能：拖欠管理界面传值的实体类
 */

public class ArrearsSearchBean implements Serializable {
    /**
     * Ids are Strings here, unlike the long ids in ArrearsCustBean and ArrearsParkingBean, so
     * copying between them needs a conversion.
     */
    private String CustId;
    private String CustName;
    private String RoomID;
    private String RoomSign;
    private String CarparkID;
    private String CarparkName;
    /**
     * The date range is two free-text Strings; nothing here checks their format or that FromDate
     * comes before ToDate.
     */
    private String FromDate;
    private String ToDate;
    /**
     * Both exclude values are ints that default to 0 when unset; this class gives no meaning to
     * any value.
     */
    private int ExcludeUrged;
    private int ExcludeLetter;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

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

    public String getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(String carparkID) {
        CarparkID = carparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public int getExcludeUrged() {
        return ExcludeUrged;
    }

    public void setExcludeUrged(int excludeUrged) {
        ExcludeUrged = excludeUrged;
    }

    public int getExcludeLetter() {
        return ExcludeLetter;
    }

    public void setExcludeLetter(int excludeLetter) {
        ExcludeLetter = excludeLetter;
    }
}
