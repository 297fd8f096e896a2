/*
 * Holds one fee payment record: the fee ID, cost and standard names, a due date kept as text, and
 * three double amounts. Setters store each value unchanged and getters return it. The debt amount
 * is held independently and is never derived from the due or paid amounts here.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 服务费缴纳记录
 */

public class ReportServiceFeeBean {
    /**
     * "FeesID": "5FE7F75663BF48299CBAA3789E794183",
     * "CostName": "保安费",
     * "StanName": "保安费-标准名称三",
     * "AccountsDueDate": "2016年06月26日",
     * "DueAmount": 1.0000,
     * "PaidAmount": 0.230000,
     * "DebtsAmount": 0.50000
     */

    private String FeesID;
    private String CostName;
    private String StanName;
    /**
     * The sample shows a localized year-month-day text rather than an ISO date, so parsing needs a
     * pattern that matches it.
     */
    private String AccountsDueDate;//缴费日期
    /**
     * The amounts are binary doubles, so sums can drift. For example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so totals shown to users need rounding or BigDecimal arithmetic.
     */
    private double DueAmount;//应缴费用
    private double PaidAmount;//实缴费用
    /**
     * Stored as given. Nothing here checks it against DueAmount minus PaidAmount.
     */
    private double DebtsAmount;//欠费

    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String feesID) {
        FeesID = feesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String stanName) {
        StanName = stanName;
    }

    public String getAccountsDueDate() {
        return AccountsDueDate;
    }

    public void setAccountsDueDate(String accountsDueDate) {
        AccountsDueDate = accountsDueDate;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public double getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        PaidAmount = paidAmount;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        DebtsAmount = debtsAmount;
    }
}
