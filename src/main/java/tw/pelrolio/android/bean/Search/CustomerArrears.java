/*
 * Holds one debt line as eight text fields spelled like the keys in the sample above. Amounts and
 * dates stay as the strings they arrive as. No getter derives, totals or converts anything, so
 * formatting and sums happen wherever these objects are read.
 */
package tw.pelrolio.android.bean.Search;

//所有欠款详情实体类
public class CustomerArrears {
    /*  "ParkNames": "",
         "DebtsAmount": "50.00",
         "AccountsDueDate": "2017-02-15 00:00:00.0",
         "CostName": "停车费",
         "LateFeeAmount": "0.00",
         "FeeDueYearMonth": "2017－01",
         "FeesStateDate": "",
         "RoomSign": "停车费"     */
    private String ParkNames;
    /**
     * DebtsAmount and LateFeeAmount are separate text amounts, such as "50.00" and "0.00". No
     * combined total is kept here, so adding them means parsing both.
     */
    private String DebtsAmount;
    /**
     * AccountsDueDate holds a full timestamp string, while FeeDueYearMonth holds only a year and
     * month. The two are never cross-checked.
     */
    private String AccountsDueDate;
    private String CostName;
    private String LateFeeAmount;
    /**
     * In the sample, year and month are separated by a full-width dash ("2017－01"), not an ASCII
     * hyphen. Splitting on "-" would not divide that value.
     */
    private String FeeDueYearMonth;
    /**
     * FeesStateDate is empty in the sample, so an empty string is an expected value here,
     * alongside null for an unset field.
     */
    private String FeesStateDate;
    private String RoomSign;

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getParkNames() {
        return ParkNames;
    }

    public void setParkNames(String parkNames) {
        ParkNames = parkNames;
    }

    public String getFeeDueYearMonth() {
        return FeeDueYearMonth;
    }

    public void setFeeDueYearMonth(String feeDueYearMonth) {
        FeeDueYearMonth = feeDueYearMonth;
    }

    public String getAccountsDueDate() {
        return AccountsDueDate;
    }

    public void setAccountsDueDate(String accountsDueDate) {
        AccountsDueDate = accountsDueDate;
    }

    public String getFeesStateDate() {
        return FeesStateDate;
    }

    public void setFeesStateDate(String feesStateDate) {
        FeesStateDate = feesStateDate;
    }

    public String getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(String debtsAmount) {
        DebtsAmount = debtsAmount;
    }

    public String getLateFeeAmount() {
        return LateFeeAmount;
    }

    public void setLateFeeAmount(String lateFeeAmount) {
        LateFeeAmount = lateFeeAmount;
    }
}
