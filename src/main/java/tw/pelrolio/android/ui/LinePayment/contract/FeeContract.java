/*
 * Pairs a fee-entry presenter with its view. The view passes amount edits, the free count, submit
 * and the saved fee id to the presenter. The presenter turns inputs and submit on or off, sets the
 * fee text, saves the cost and opens payment.
 */
package tw.pelrolio.android.ui.LinePayment.contract;

public interface FeeContract {
    interface Presenter {
        void init();
        void onDueAmountChanged(String amount);
        void onFreeCountLoaded(int count);
        void onSubmit(String amount, String memo);
        void onTempParkingCostSaved(String feesId, String amount);
    }

    interface View2 {
        void bindListeners();
        void setTvFeeText(String feeText);
        void saveTempParkingCost(String amount, String memo);
        void navigateToPayment(String feesId, String costTitle, String amount);
        void setSecondInputEnabled(boolean enabled);
        void loadFreeCount();
        void setSubmitEnabled(boolean enabled);
        void showContactDialog();
        void setDueAmountEnabled(boolean enabled);
        void showMsg(String msg);
    }
}
