/*
 * Groups one bill's charge mode, date and total with the list of CostItemBean lines behind it.
 * Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

public class PaymentHistoryBean {

    private String ChargeMode;
    private String BillsDate;
    /**
     * The class does not recompute this from Content, so the two can disagree if set separately.
     */
    private double BillsAmount;
    private List<CostItemBean> Content;

    public double getBillsAmount() {
        return BillsAmount;
    }

    public void setBillsAmount(double billsAmount) {
        BillsAmount = billsAmount;
    }

    public String getBillsDate() {
        return BillsDate;
    }

    public void setBillsDate(String billsDate) {
        BillsDate = billsDate;
    }

    public String getChargeMode() {
        return ChargeMode;
    }

    public void setChargeMode(String chargeMode) {
        ChargeMode = chargeMode;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this bean's contents; it is null
     * until setContent is called.
     */
    public List<CostItemBean> getContent() {
        return Content;
    }

    public void setContent(List<CostItemBean> content) {
        Content = content;
    }
}
