/*
 * Describes one payment's detail for display: a name, an amount, a fee period given as start and
 * end text, and a cost name. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

public class PaymentDetailBean {

    private String CommName;
    /**
     * A double with a default of 0.0 until set.
     */
    private double Amount;
    /**
     * Start and end of the fee period are free strings, so nothing enforces that start comes
     * before end or that either is a date.
     */
    private String FeesStateDate;
    private String FeesEndDate;
    private String CostName;

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getFeesStateDate() {
        return FeesStateDate;
    }

    public void setFeesStateDate(String feesStateDate) {
        FeesStateDate = feesStateDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        FeesEndDate = feesEndDate;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }
}
