package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

public interface ServiceContract {
    interface Presenter {
        void init();

        void onServiceSelected(String amount);

        /**
         * Five Strings taken by position, so the order must match the caller's.
         */
        void onSubmitRequested(String amount, String costTitle, String feeIds, String roomId, String custId);

        void onRefresh();

        void onServersLoaded(List<PaymentServerBean> result);

        void onLoadMore();

        /**
         * Loads the due fees from the server.
         */
        void getServiceList();

        void showMsg(String msg);
    }

    interface View2 {
        void showLoading();

        void showServices(List<ServiceBean> result);

        void hideLoading();

        void showPaymentServers(List<PaymentServerBean> result);

        void showEmpty();
    }
}
