/*
 * Holds a calculated fee amount as a double together with an error message string, both exposed
 * through plain getters and setters.
 */
package tw.pelrolio.android.bean.Report;

public class ReportDealServiceCalcFeeBean {
    private double DueAmount;
    private String ErrorMsg;

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
