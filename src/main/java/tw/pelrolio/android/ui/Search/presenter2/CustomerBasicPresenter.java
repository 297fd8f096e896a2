/*
 * Shows a customer's basic details and offers calls to the customer's numbers. loadBaseInfo asks
 * the view to fetch the record. showList keeps the first returned entry in customerInfo and pushes
 * each field to the view, with empty strings when no record is held. The two call methods read
 * that stored record, so they return silently until showList has stored one. A number reaches the
 * call dialog only when it has exactly 11 characters and parses as a long.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.ui.Search.contract.CustomerBasicView;
import tw.pelrolio.android.ui.Search.customer.CustomerDetailView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>描述：客户信息查询模块</p>
 * <p>基本信息</p>
 */
public class CustomerBasicPresenter implements CustomerBasicView {
    private CustomerDetailView view;
    /**
     * First row of the latest non-empty result; a null or empty result keeps whatever record was
     * stored before.
     */
    CustomerBasic customerInfo;
    /**
     * 构造方法
     * @param view
     */
    public CustomerBasicPresenter(CustomerDetailView view) {
        this.view = view;
    }

    @Override
    public void loadBaseInfo(String customerId) {
        view.fetchBaseInfo(customerId);
    }

    @Override
    public void showList(List<CustomerBasic> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Only element 0 is used; any further rows are ignored.
        if(!CommonUtils.isListEmpty(infoList)){
            customerInfo = infoList.get(0);
        }

        // Until a record is stored, every field is shown as an empty string.
        String custType = customerInfo == null ? "" : customerInfo.getCustTypeName();
        String custName = customerInfo == null ? "" : customerInfo.getCustName();
        String sex = customerInfo == null ? "" : customerInfo.getSex() ;
        String paperCode = customerInfo == null ? "" : customerInfo.getPaperCode();
        String fixedTel = customerInfo == null ? "" : customerInfo.getFixedTel();
        String mobilePhone = customerInfo == null ? "" : customerInfo.getMobilePhone();
        String address = customerInfo == null ? "" : customerInfo.getAddress() ;
        String postCode = customerInfo == null ? "" : customerInfo.getPostCode();
        String email = customerInfo == null ? "" : customerInfo.getEMail();

        // 客户类型
         view.showCustType(custType);
         // 姓名
         view.showCustName(custName);
        // 性别
        view.showSex(sex);
        // 证件类型
        view.showPaperCode(paperCode);
        // 固定电话
        view.showFixedTel(fixedTel);
        // 移动电话
        view.showMobilePhone(mobilePhone);
        // 地址
        view.showAddress(address) ;
        // 邮编
        view.showPostCode(postCode);
        // E-mail
        view.showEmail(email);
    }

    @Override
    public void init() {

    }

    /**
     * Checks in order: empty gives a blank message, a length other than 11 gives the error, a
     * non-numeric value gives the error, and otherwise the call dialog opens. Example:
     * "0212345678" has 10 characters and fails on length; "1380013800x" has 11 but fails
     * parseLong.
     */
    @Override
    public void callFixedTel() {
        if(customerInfo == null){
            return;
        }
        if(CommonUtils.isStringEmpty(customerInfo.getFixedTel())){
            view.showMsg("");
        }else if(customerInfo.getFixedTel().length() != 11){
            view.showMsg("联系电话有误(不是有效11位移动电话号码)");
        }else{
            try{
                // Parsed only to prove the text is numeric; the value is discarded. A leading sign
                // such as "-" still parses.
                Long.parseLong(customerInfo.getFixedTel());
            }catch(NumberFormatException nfe){
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            view.showCallDialog(customerInfo.getFixedTel());
        }

    }

    /**
     * Same checks as callFixedTel, applied to the mobile number.
     */
    @Override
    public void callMobilePhone() {
        if(customerInfo == null){
            return;
        }
        if(CommonUtils.isStringEmpty(customerInfo.getMobilePhone())){
            view.showMsg("");
        }else if(customerInfo.getMobilePhone().length() != 11){
            view.showMsg("联系电话有误(不是有效11位移动电话号码)");
        }else{
            try{
                Long.parseLong(customerInfo.getMobilePhone());
            }catch(NumberFormatException nfe){
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            view.showCallDialog(customerInfo.getMobilePhone());
        }
    }
}
