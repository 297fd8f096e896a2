package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

public interface ServiceContract {
    interface Presenter {
        void init();

        void onServiceSelected(String service);

        /**
         * Five String codes taken by position, so the order must match the caller's.
         */
        void onSubmitRequested(String machineId, String categoryCode, String countCode, String daysCode, String quantityCode);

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
