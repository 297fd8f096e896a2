package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;

import tw.pelrolio.android.ui.LinePayment.contract.FeeContract;
import tw.pelrolio.android.util.CommonUtils;

/*
* 类说明：此类为临时停车缴费界面的 Presenter
*
* */

public class TempParkingPresenter implements FeeContract.Presenter{

    private FeeContract.View2 view;

    public TempParkingPresenter(FeeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.bindListeners();
        view.loadFreeCount();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onDueAmountChanged(String s) {
        // The text is shown as given plus a unit suffix, e.g. "12" becomes "12 元".
        view.setTvFeeText(s + " 元");
    }

    @Override
    public void onSubmit(String amount, String memo) {
        //判断有无
        if(CommonUtils.isStringEmpty(amount)){
            view.showMsg("请输入收费金额");
            return;
        }
        // An empty memo does not block the query; it is sent as "".
        if(CommonUtils.isStringEmpty(memo)){
            memo = "";
        }
        view.saveTempParkingCost(amount,memo);
    }

    @Override
    public void onTempParkingCostSaved(String feesId, String amount) {
        // The payment screen always receives this fixed item name for temporary parking.
        String name = "临时停车费";
        view.navigateToPayment(feesId,name,amount);
    }

    @Override
    public void onFreeCountLoaded(int isFree) {
        // Only the value 1 enables the amount, second input and submit. Any other value disables
        // all three and shows the contact dialog.
        if (1 == isFree) {
            view.setDueAmountEnabled(true);
            view.setSecondInputEnabled(true);
            view.setSubmitEnabled(true);
        } else {
            view.setDueAmountEnabled(false);
            view.setSecondInputEnabled(false);
            view.setSubmitEnabled(false);
            view.showContactDialog();
        }
    }
}
