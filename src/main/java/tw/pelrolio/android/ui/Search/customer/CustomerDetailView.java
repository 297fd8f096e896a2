package tw.pelrolio.android.ui.Search.customer;

/**
 * 功能：客户详情 View
 */

public interface CustomerDetailView {


    /**
     * Requests the customer's base information for the presenter.
     *
     * @param customerId
     */
    public void fetchBaseInfo(String customerId);

    /**
     * 客户类别
     *
     * @param custType
     */
    public void showCustType(String custType);

    /**
     * 客户名称
     *
     * @param custName
     */
    public void showCustName(String custName);

    /**
     * 客户性别
     *
     * @param sex
     */
    public void showSex(String sex);

    /**
     * 证件号码
     *
     * @param paperCode
     */
    public void showPaperCode(String paperCode);

    /**
     * 固定电话
     *
     * @param fixedTel
     */
    public void showFixedTel(String fixedTel);

    /**
     * 移动电话
     *
     * @param mobilePhone
     */
    public void showMobilePhone(String mobilePhone);

    /**
     * 联系地址
     *
     * @param address
     */
    public void showAddress(String address);

    /**
     * 邮政编码
     *
     * @param postCode
     */
    public void showPostCode(String postCode);

    /**
     * E-mail
     *
     * @param email
     */
    public void showEmail(String email);


    /**
     * Asks whether to call the number.
     *
     * @param phone
     */
    public void showCallDialog(String phone);

    /**
     * 显示提示信息
     *
     * @param msg
     */
    public void showMsg(String msg);
}
