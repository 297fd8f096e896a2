/*
 * Describes one meter: ID, sign and name as text, type and reverse flag as ints, ratio and
 * location as text. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

public class MeterAreaBean {

    private String MeterID;//仪表ID
    private String MeterSign;//仪表编号
    private String MeterName;//仪表名称
    /**
     * An int here, while MeterReaderRoomBean holds MeterType as a String, so copying between the
     * two needs conversion.
     */
    private int MeterType;//仪表类型
    /**
     * Kept as text; this class never parses it as a number.
     */
    private String Ratio;//倍率
    /**
     * An int flag defaulting to 0; its meaning for other values is not set here.
     */
    private int IsReverse;//是否允许反转
    private String Location;//安装位置

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String meterSign) {
        MeterSign = meterSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String meterName) {
        MeterName = meterName;
    }

    public int getMeterType() {
        return MeterType;
    }

    public void setMeterType(int meterType) {
        MeterType = meterType;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public int getIsReverse() {
        return IsReverse;
    }

    public void setIsReverse(int isReverse) {
        IsReverse = isReverse;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

}
