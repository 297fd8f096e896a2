/*
 * Models one selectable option: a title, an amount, a selected flag and the ServiceBean entries
 * under it. Accessors store and return values unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

public class PaymentServerBean {

    private String mTitle;//选择项标题
    /**
     * Set independently of mServiceList; nothing here sums the services into it.
     */
    private double mAmount;//选择项金额
    /**
     * Starts unselected; only setSelect changes it.
     */
    private boolean isSelect = false;//是否已选择
    private List<ServiceBean> mServiceList;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public double getmAmount() {
        return mAmount;
    }

    public void setmAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Null until setmServiceList is called; the stored list is shared, not copied.
     */
    public List<ServiceBean> getmServiceList() {
        return mServiceList;
    }

    public void setmServiceList(List<ServiceBean> mServiceList) {
        this.mServiceList = mServiceList;
    }

}
