package tw.pelrolio.android.ui.Search.customer;

/**
 * 功能：客户详情 View
 */

public interface CustomerDetailView {


    /**
     * 客户姓名
     *
     * @param userName
     */
    public void showName(String userName);

    /**
     * 客户手机号
     *
     * @param mobilePhone
     */
    public void showPhone(String mobilePhone);

    /**
     * 地址
     *
     * @param areaName
     */
    public void showAddress(String areaName);

    /**
     * 卡号
     *
     * @param cardNo
     */
    public void showCardNo(String cardNo);

    /**
     * 备注
     *
     * @param memo
     */
    public void showRemark(String memo);

    /**
     * 客户状态
     *
     * @param custStatus
     */
    public void showStatus(String custStatus);

    /**
     * 创建日期
     *
     * @param creationDate
     */
    public void showDate(String creationDate);

    /**
     * 金额
     *
     * @param contractMoney
     */
    public void showAmount(String contractMoney);

    /**
     * 房号
     *
     * @param code
     */
    public void showRoom(String code);

    /**
     * 业主
     *
     * @param roomName
     */
    public void showOwner(String roomName);


    /**
     * 编号
     *
     * @param code
     */
    public void showCode(String code);

    /**
     * 显示提示信息
     *
     * @param msg
     */
    public void showMsg(String msg);
}
