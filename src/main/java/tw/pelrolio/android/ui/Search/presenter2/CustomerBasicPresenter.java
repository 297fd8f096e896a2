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
    CustomerBasic customerInfo;
    /**
     * 构造方法
     * @param view
     */
    public CustomerBasicPresenter(CustomerDetailView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String name) {
        view.showName(name);
    }

    @Override
    public void showList(List<CustomerBasic> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        if(!CommonUtils.isListEmpty(infoList)){
            customerInfo = infoList.get(0);
        }

        String custType = customerInfo == null ? "" : customerInfo.getCustTypeName();
        String custName = customerInfo == null ? "" : customerInfo.getCustName();
        String cardNo = customerInfo == null ? "" : customerInfo.getSex() ;
        String remark = customerInfo == null ? "" : customerInfo.getPaperCode();
        String status = customerInfo == null ? "" : customerInfo.getFixedTel();
        String date = customerInfo == null ? "" : customerInfo.getMobilePhone();
        String amount = customerInfo == null ? "" : customerInfo.getAddress() ;
        String room = customerInfo == null ? "" : customerInfo.getPostCode();
        String owner = customerInfo == null ? "" : customerInfo.getEMail();

        // 客户类型
         view.showPhone(custType);
         // 姓名
         view.showAddress(custName);
        // 性别
        view.showCardNo(cardNo);
        // 证件类型
        view.showRemark(remark);
        // 固定电话
        view.showStatus(status);
        // 移动电话
        view.showDate(date);
        // 地址
        view.showAmount(amount) ;
        // 邮编
        view.showRoom(room);
        // E-mail
        view.showOwner(owner);
    }

    @Override
    public void init() {

    }

    @Override
    public void refresh() {
        if(customerInfo == null){
            return;
        }
        if(CommonUtils.isStringEmpty(customerInfo.getFixedTel())){
            view.showMsg("");
        }else if(customerInfo.getFixedTel().length() != 11){
            view.showMsg("联系电话有误(不是有效11位移动电话号码)");
        }else{
            try{
                Long.parseLong(customerInfo.getFixedTel());
            }catch(NumberFormatException nfe){
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            view.showCode(customerInfo.getFixedTel());
        }

    }

    @Override
    public void loadMore() {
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
            view.showCode(customerInfo.getMobilePhone());
        }
    }
}
