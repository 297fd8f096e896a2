package tw.pelrolio.android.bean.Search;

/**
 * 车牌返回内容
 */
public class PlateBean {

    /**
     * 车牌号
     */
    private String HandID;

    /**
     * 车位名称
     */
    private String ParkName;

    /**
     * @return 获取：车牌号
     */
    public String getHandID() {
        // Returns the plate number stored in HandID; null until setHandID is called.
        return HandID;
    }

    /**
     * @param handID 设置：车牌号
     */
    public void setHandID(String handID) {
        HandID = handID;
    }

    /**
     * @return 获取：车位名称
     */
    public String getParkName() {
        return ParkName;
    }

    /**
     * @param parkName 设置：车位名称
     */
    public void setParkName(String parkName) {
        ParkName = parkName;
    }

}
