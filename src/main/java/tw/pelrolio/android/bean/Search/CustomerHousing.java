/*
 * Holds one room's details as nine text fields spelled like the sample keys above. Flags, area,
 * states and dates are all strings set and read as is. Nothing is derived, and no field constrains
 * another.
 */
package tw.pelrolio.android.bean.Search;

//客户房屋详情实体类
public class CustomerHousing {
    /** "RoomSign": "A106",
            "IsSale": "Y",
            "UsesState": "正常",
            "BuildArea": "108.000",
            "StateName": "空房",
            "ActualSubDate": "2011-05-29 00:00:00.0",
            "RoomFittingTime": "2013-06-28 00:00:00.0",
            "RoomStayTime": "",
            "PayBeginDate": "2011-07-01 00:00:00.0"**/
    private String RoomSign;
    /**
     * IsSale is a text flag such as "Y", not a boolean, so callers compare the exact string.
     */
    private String IsSale;
    /**
     * UsesState and StateName are two separate status texts, for example "正常" and "空房" in the
     * sample. They are not combined or checked against each other.
     */
    private String UsesState;
    /**
     * BuildArea keeps the three-decimal text of the source ("108.000"), so numeric use needs
     * parsing.
     */
    private String BuildArea;
    private String StateName;
    private String ActualSubDate;
    private String RoomFittingTime;
    /**
     * RoomStayTime is empty in the sample while the other dates are filled. Any date field may
     * therefore be an empty string.
     */
    private String RoomStayTime;
    /**
     * PayBeginDate, like ActualSubDate and RoomFittingTime, is a timestamp string that is never
     * parsed here.
     */
    private String PayBeginDate;

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getIsSale() {
        return IsSale;
    }

    public void setIsSale(String isSale) {
        IsSale = isSale;
    }

    public String getUsesState() {
        return UsesState;
    }

    public void setUsesState(String usesState) {
        UsesState = usesState;
    }

    public String getBuildArea() {
        return BuildArea;
    }

    public void setBuildArea(String buildArea) {
        BuildArea = buildArea;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getActualSubDate() {
        return ActualSubDate;
    }

    public void setActualSubDate(String actualSubDate) {
        ActualSubDate = actualSubDate;
    }

    public String getRoomFittingTime() {
        return RoomFittingTime;
    }

    public void setRoomFittingTime(String roomFittingTime) {
        RoomFittingTime = roomFittingTime;
    }

    public String getRoomStayTime() {
        return RoomStayTime;
    }

    public void setRoomStayTime(String roomStayTime) {
        RoomStayTime = roomStayTime;
    }

    public String getPayBeginDate() {
        return PayBeginDate;
    }

    public void setPayBeginDate(String payBeginDate) {
        PayBeginDate = payBeginDate;
    }
}
