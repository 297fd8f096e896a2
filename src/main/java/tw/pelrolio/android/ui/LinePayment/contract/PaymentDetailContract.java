/*
 * Links the payment-detail presenter and its view. The presenter gets the launching intent, the
 * loaded payment and detail beans, the chosen pay type and the pay request. The view fills the
 * amount, content, date and address texts, swaps the WeChat and Alipay icons, and posts the pay
 * requests. It also opens the QR code screen and can schedule delayed work.
 */
package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;

/**
 * 描述: 缴费详情界面契约
 */
public interface PaymentDetailContract {

    interface Presenter {
        /**
         * 提交缴费
         */
        void pay();

        void onIntentReceived(Intent intent);

        void onPaymentLoaded(PaymentBean paymentBean);

        void onPaymentDetailLoaded(PaymentDetailBean paymentDetailBean);

        void onPayTypeSelected(int position);
    }

    interface View2 {
        /**
         * 设置视图
         */
        void initActionBar();

        void initListener();

        /**
         * 设置缴费内容
         */
        void setTvAmountText(String amountText);

        void setTvPaymentContentText(String paymentContentText);

        void setTvPaymentDataText(String paymentDataText);

        void setTvHouseAddrText(String houseAddrText);

        void setImWechatResource(int resId);

        void setImAlipayResource(int resId);

        /**
         * 退出界面
         */
        void exit();

        void showMsg(String msg);

        /**
         * postOnPayHY takes the same arguments in the same order.
         */
        void postOnPay(final String roomId, String custId, int payType, int timeOut,String cost);

        /**
         * 跳转二维码界面
         */
        void toQrCodeActivity(String merOrderNo, String code, String payTitle);

        void postOnPayHY(final String roomId, String custId, int payType, int timeOut,String cost);

        /**
         * custId, roomId and feesId are all Strings, so swapping them is not caught at compile
         * time.
         */
        void getQueryFeesInfo(String custId, String roomId, String feesId);

        /**
         * Lets the presenter schedule a Runnable to run after delayMillis milliseconds through the
         * view.
         */
        void postDelayed(Runnable runnable, long delayMillis);
    }
}
