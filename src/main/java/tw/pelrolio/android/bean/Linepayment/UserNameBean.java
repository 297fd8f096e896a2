/*
 * Holds a customer ID, name and a live type as strings, with plain accessors.
 */
package tw.pelrolio.android.bean.Linepayment;

public class UserNameBean {

    /**
     * A String here, while other beans in this package hold CustID as a long, so values moving
     * between them need conversion.
     */
    private String CustID;
    private String CustName;
    private String LiveType;

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getLiveType() {
        return LiveType;
    }

    public void setLiveType(String liveType) {
        LiveType = liveType;
    }
}
