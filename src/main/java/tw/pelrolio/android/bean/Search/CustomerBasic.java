/*
 * Groups nine text fields describing one customer, each with a plain getter and setter. No sample
 * record accompanies this class. Every field defaults to null, and the setters store any value,
 * including empty or malformed phone, post code or mail text, without checks.
 */
package tw.pelrolio.android.bean.Search;

public class CustomerBasic {
    private String CustTypeName;
    private String CustName;
    /**
     * Sex is free text rather than an enum, so any string the source sends is kept as is.
     */
    private String Sex;
    private String PaperCode;
    private String FixedTel;
    /**
     * FixedTel and MobilePhone are two independent fields. Neither is preferred or used as a
     * fallback for the other here.
     */
    private String MobilePhone;
    private String Address;
    private String PostCode;
    private String EMail;

    public String getCustTypeName() {
        return CustTypeName;
    }

    public void setCustTypeName(String custTypeName) {
        CustTypeName = custTypeName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPaperCode() {
        return PaperCode;
    }

    public void setPaperCode(String paperCode) {
        PaperCode = paperCode;
    }

    public String getFixedTel() {
        return FixedTel;
    }

    public void setFixedTel(String fixedTel) {
        FixedTel = fixedTel;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    /**
     * The accessors keep the field's capital M as getEMail and setEMail, matching the field name
     * EMail.
     */
    public String getEMail() {
        return EMail;
    }

    public void setEMail(String eMail) {
        EMail = eMail;
    }
}
