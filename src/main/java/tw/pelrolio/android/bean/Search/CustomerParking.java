/*
 * Holds one parking-space record as fourteen text fields, each with a plain getter and setter. No
 * sample record is given. Every value, including the amount and the two dates, is a string that
 * defaults to null and is stored without checks.
 */
package tw.pelrolio.android.bean.Search;

//客户停车位实体类
public class CustomerParking {
    private String CarparkName;
    private String ParkCategoryName;
    private String ParkType;
    private String ParkName;
    private String ParkArea;
    /**
     * StanAmount is an amount kept as text, so numeric use needs parsing.
     */
    private String StanAmount;
    private String UseState;
    /**
     * NCustName and NRoomSign are separate from any other customer or room field. Their accessors
     * keep the capital N, as in getNCustName and setNRoomSign.
     */
    private String NCustName;
    private String NRoomSign;
    /**
     * ParkingCarSign and CarSign are two independent text fields. Neither is copied from or
     * checked against the other.
     */
    private String ParkingCarSign;
    private String CarSign;
    /**
     * ParkStartDate and ParkEndDate are plain strings. No check keeps the start before the end,
     * and either may be null.
     */
    private String ParkStartDate;
    private String ParkEndDate;
    /**
     * ChargeCycleName is free text, not a fixed set of values.
     */
    private String ChargeCycleName;

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    public String getParkCategoryName() {
        return ParkCategoryName;
    }

    public void setParkCategoryName(String parkCategoryName) {
        ParkCategoryName = parkCategoryName;
    }

    public String getParkType() {
        return ParkType;
    }

    public void setParkType(String parkType) {
        ParkType = parkType;
    }

    public String getParkName() {
        return ParkName;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public String getParkArea() {
        return ParkArea;
    }

    public void setParkArea(String parkArea) {
        ParkArea = parkArea;
    }

    public String getStanAmount() {
        return StanAmount;
    }

    public void setStanAmount(String stanAmount) {
        StanAmount = stanAmount;
    }

    public String getUseState() {
        return UseState;
    }

    public void setUseState(String useState) {
        UseState = useState;
    }

    public String getNCustName() {
        return NCustName;
    }

    public void setNCustName(String nCustName) {
        NCustName = nCustName;
    }

    public String getNRoomSign() {
        return NRoomSign;
    }

    public void setNRoomSign(String nRoomSign) {
        NRoomSign = nRoomSign;
    }

    public String getParkingCarSign() {
        return ParkingCarSign;
    }

    public void setParkingCarSign(String parkingCarSign) {
        ParkingCarSign = parkingCarSign;
    }

    public String getCarSign() {
        return CarSign;
    }

    public void setCarSign(String carSign) {
        CarSign = carSign;
    }

    public String getParkStartDate() {
        return ParkStartDate;
    }

    public void setParkStartDate(String parkStartDate) {
        ParkStartDate = parkStartDate;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }

    public void setParkEndDate(String parkEndDate) {
        ParkEndDate = parkEndDate;
    }

    public String getChargeCycleName() {
        return ChargeCycleName;
    }

    public void setChargeCycleName(String chargeCycleName) {
        ChargeCycleName = chargeCycleName;
    }
}
