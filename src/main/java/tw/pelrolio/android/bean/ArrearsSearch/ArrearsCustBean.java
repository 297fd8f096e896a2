/*
 * Holds one customer record for arrears lookups: a long id plus name and mobile phone text, each
 * read and written through a plain getter and setter with no checks or defaults beyond Java's.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 功能：拖欠住户实体bean
 */

public class ArrearsCustBean {

    private long CustID;
    private String CustName;
    private String MobilePhone;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }
}
