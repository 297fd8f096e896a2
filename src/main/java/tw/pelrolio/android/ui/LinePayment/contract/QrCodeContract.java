/*
 * Pairs the QR code presenter, which reads the intent and runs or stops status polling, with a
 * view that shows the code and title, queries either status endpoint and schedules delayed work.
 */
package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;
import android.graphics.Bitmap;

public interface QrCodeContract {
    interface Presenter {
        void pollOrderStatus();

        void setPolling(boolean polling);

        void onIntentReceived(Intent intent);
    }

    interface View2 {
        void exit();

        void setImageBitmap(Bitmap bitmap);

        void initActionBar();

        void queryOrderStatus(String orderNo);

        void setTvPayTitle(String title);

        void queryOrderStatusHy(String orderNo);

        void showMsg(String msg);

        void postDelayed(Runnable runnable, long delayMillis);
    }
}
