/*
 * Defines the view and presenter contract for the arrears detail screen. The presenter reads
 * customer extras from an Intent, has the view fetch the detail by customer id, and pushes summary
 * figures and the per-room fee list back through the view's setters. Presenter click handlers turn
 * the checked rows into navigation calls for registering, urging, phoning or paying, and the fee
 * ids travel as comma-joined strings.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ArrearsDetailContract {
    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void initRecyclerView();

        void getArrearsDetail(String custId);

        void toArrearsRegisterActivity(String feeIds, String custId, String roomId);

        void toArrearsHurryActivity(String custId);

        void exit();

        void showPhoneDialog(List<String> phoneList);

        void callPhone(String phone);

        void setTopData(int arrearageNum, double debtsAmountCount, double debtsLateAmountCount);

        void setDetailList(List<ArrearsDetailBean.DetailsBean> list);

        void setTvCustName(String custName);

        void setTvPhone(String phone);

        void toPaymentActivity(String costNames, String feeIds,String roomId,String custId);
    }

    interface Presenter {
        void initFromIntent(Intent intent);

        void loadDetail();

        void showDetail(ArrearsDetailBean bean);

        void onRegisterClick(List<ArrearsDetailBean.DetailsBean> list);

        void onHurryClick();

        void onCallClick();

        void onPaymentClick(List<ArrearsDetailBean.DetailsBean> list);

    }
}
