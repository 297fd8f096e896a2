/*
 * Pairs a customer ID with a customer name, both kept as text, and prints the two together through
 * toString.
 */
package tw.pelrolio.android.bean.Search;

public class CustInfoBean {
    private String CustID;
    private String CustName;

    /**
     * A null field prints as the word null inside the quotes. For CustID "7" and CustName "B" the
     * result is CustInfoBean{CustID='7', CustName='B'}.
     */
    @Override
    public String toString() {
        return "CustInfoBean{" +
                "CustID='" + CustID + '\'' +
                ", CustName='" + CustName + '\'' +
                '}';
    }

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
}
