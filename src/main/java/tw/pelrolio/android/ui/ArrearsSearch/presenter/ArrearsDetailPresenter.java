/*
 * Drives the arrears detail screen for one customer. initFromIntent sets up the view and stores
 * the customer and room extras, which the later handlers reuse. loadDetail then fills the header
 * and triggers the fetch, and showDetail receives the result. The register and payment handlers
 * walk the checked detail rows, collect the ids of fees whose click flag is set into comma-joined
 * strings, and pass them on with the customer id.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsDetailContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsDetailPresenter implements ArrearsDetailContract.Presenter {

    private ArrearsDetailContract.View2 view;
    private String custId;
    private String custName;
    private String custPhone;
    private String roomId;

    /**
     * custId starts as an empty string so the handlers have a non-null id before initFromIntent
     * runs.
     */
    public ArrearsDetailPresenter(ArrearsDetailContract.View2 view) {
        this.custId = "";
        this.view = view;
    }

    @Override
    public void initFromIntent(Intent intent) {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        custId = intent.getStringExtra("cust_id");
        custName = intent.getStringExtra("cust_name");
        custPhone = intent.getStringExtra("cust_phone");
        roomId = intent.getStringExtra("room_id");
        if (CommonUtils.isStringEmpty(custId)) {
            view.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     view.showMsg("");
                                     view.exit();
                                 }
                             }
                    , 1000);
        }
    }

    @Override
    public void loadDetail() {
        view.setTvCustName(custName);
        view.setTvPhone(custPhone);
        view.getArrearsDetail(custId);
    }

    @Override
    public void showDetail(ArrearsDetailBean bean) {
        if (bean != null) {
            //top
            view.setTopData(bean.getArrearageNum(), bean.getDebtsAmountCount(), bean.getDebtsLateAmountCount());
            //detail
            List<ArrearsDetailBean.DetailsBean> list = bean.getDetails();
            if (list == null) {
                list = new ArrayList<ArrearsDetailBean.DetailsBean>();
            }
            view.setDetailList(list);
        }
    }

    @Override
    public void onRegisterClick(List<ArrearsDetailBean.DetailsBean> checkedList) {
        if (checkedList == null || checkedList.size() == 0) {
            view.showMsg("");
        } else {
            String feeIds = "";
            String roomId = "";
            //获取选中的费用ID
            for (ArrearsDetailBean.DetailsBean detail : checkedList) {
                if (detail != null) {
                    roomId = String.valueOf(detail.getRoomID());
                    List<ArrearsDetailBean.DetailsBean.FeesBean> fees = detail.getFees();
                    for (ArrearsDetailBean.DetailsBean.FeesBean fee : fees) {
                        if (fee != null && fee.isClick()) {
                            feeIds += fee.getFeesID() + ",";
                        }
                    }
                }
            }
            //裁剪ID末尾的，号
            if (!CommonUtils.isStringEmpty(feeIds) && feeIds.contains(",")) {
                feeIds = feeIds.substring(0, feeIds.length() - 1);
            }

            view.toArrearsRegisterActivity(feeIds, custId, roomId);
        }

    }

    @Override
    public void onHurryClick() {
        view.toArrearsHurryActivity(custId);
    }

    @Override
    public void onCallClick() {
        // An empty number or a comma-separated list opens a picker dialog with the split values; a
        // single number is dialed directly.
        if (CommonUtils.isStringEmpty(custPhone) || custPhone.contains(",")) {
            view.showPhoneDialog(CommonUtils.splitToList(custPhone));
        } else {
            view.callPhone(custPhone);
        }
    }

    @Override
    public void onPaymentClick(List<ArrearsDetailBean.DetailsBean> checkedList) {
        if (checkedList == null || checkedList.size() == 0) {
            view.showMsg("");
        } else {
            String costName = "";
            String feesId = "";
            String roomId = "";
            //获取选中费用
            for (ArrearsDetailBean.DetailsBean detail : checkedList) {
                if (detail != null) {
                    roomId = String.valueOf(detail.getRoomID());
                    List<ArrearsDetailBean.DetailsBean.FeesBean> fees = detail.getFees();
                    for (ArrearsDetailBean.DetailsBean.FeesBean fee : fees) {
                        if (fee != null && fee.isClick()) {
                            costName += fee.getCostName() + ",";
                            feesId += fee.getFeesID() + ",";
                        }
                    }
                }
            }
            //裁剪末尾的，号
            if (!CommonUtils.isStringEmpty(costName) && costName.contains(",")) {
                costName = costName.substring(0, costName.length() - 1);
            }
            if (!CommonUtils.isStringEmpty(feesId) && feesId.contains(",")) {
                feesId = feesId.substring(0, feesId.length() - 1);
            }
            //选中不止一项时，房间号为0
            if (checkedList.size() >= 2) {
                roomId = "0";
            }


            view.toPaymentActivity(costName, feesId, roomId, custId);
        }

    }


}
