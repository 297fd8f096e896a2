/*
 * Holds one charge line: the IDs it links to, a period, a cost name, an amount and a bill type.
 * Each field has a plain getter and setter with no checks, so any value, null included, is stored
 * as given.
 */
package tw.pelrolio.android.bean.Linepayment;

public class CostItemBean {

    private long CommID;
    private long CustID;
    private long RoomID;
    private long CostID;
    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    private String YearMonth;
    private String CostName;
    /**
     * Stored as a double, so amounts that are not exact binary fractions carry rounding error if
     * summed.
     */
    private double ChargeAmount;
    private String BillType;

    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commID) {
        CommID = commID;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public long getCostID() {
        return CostID;
    }

    public void setCostID(long costID) {
        CostID = costID;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        ChargeAmount = chargeAmount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }
}
