package tw.pelrolio.android.ui.LinePayment.contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

public interface ServiceContract {
    interface Presenter {
        void init();

        void setAmount(String amount);

        /**
         * Five Strings taken by position, so the order must match the caller's.
         */
        void toPayment(String amount, String costTitle, String feeIds, String roomId, String custId);

        void initListener();

        void setServerList(List<PaymentServerBean> result);

        void initRefresh();

        /**
         * Loads the due fees from the server.
         */
        void getServiceList();

        void showMsg(String msg);
    }

    interface View2 {
        void init();

        void setServiceList(List<ServiceBean> result);

        void pay();

        void setSelectedList(List<PaymentServerBean> result);

        void refresh();
    }
}
