/*
 * Carries a single mobile phone number as a string, read and written through one getter and setter
 * pair.
 */
package tw.pelrolio.android.bean.Search;

public class TelephoneBean {
    /**
     * 手机号
     */
    private String MobilePhone;
    /**
     * @return 获取：手机号
     */
    public String getMobilePhone() {
        return MobilePhone;
    }
    /**
     * @param mobilePhone 设置：手机号
     */
    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }
}
