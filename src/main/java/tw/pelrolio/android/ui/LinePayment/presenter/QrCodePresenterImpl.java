/*
 * Shows a payment QR code and repeatedly asks the view to check the order. onIntentReceived reads
 * the title, code and order number; if either the code or the order number is empty, it shows a
 * failure message and exits after 1000 ms. Otherwise it renders the code as a bitmap and starts
 * pollOrderStatus. Each pollOrderStatus call schedules just one status query, 5 seconds later, so
 * polling only continues while it is called again. setPolling(false) stops new queries from being
 * scheduled.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.LinePayment.contract.QrCodeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.QrCodeUtils;

/**
 * 支付码扫描页面
 */

public class QrCodePresenterImpl implements QrCodeContract.Presenter {
    private QrCodeContract.View2 view;
    private String payTitle, code, orderNo;
    private boolean polling;

    public QrCodePresenterImpl(QrCodeContract.View2 view) {
        this.view = view;
        // Polling is on by default, so the first showQrCode schedules a query.
        polling = true;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        payTitle = intent.getStringExtra("PayTitle");
        code = intent.getStringExtra("code");
        orderNo = intent.getStringExtra("");
        if (CommonUtils.isStringEmpty(code) || CommonUtils.isStringEmpty(orderNo)) {
            view.showMsg("二维码生成失败");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar();
            showQrCode();
        }
    }


    /**
     * 显示二维码编码
     */
    private void showQrCode() {
        view.setTvPayTitle(payTitle);
        //生成二维码 图片
        try {
            // If encoding throws, no image is set, but polling still starts below.
            Bitmap bmp = QrCodeUtils.encodeQrCode(code);
            view.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        pollOrderStatus();

    }

    @Override
    public void pollOrderStatus() {
        // The flag is checked only when scheduling, so a query already waiting still fires after
        // setPolling(false).
        if (polling) {
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The sleep runs on the xUtils background task, not the UI thread. An
                        // interrupt is printed and the query goes ahead at once.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The query is posted back through x.task().post so the view is called on the
                    // UI thread.
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            // VERSION_TYPE picks the query: "huayu" builds call
                            // queryOrderStatusHy, and all others call queryOrderStatus.
                            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                                case "huayu":
                                case "huayu_test":
                                    view.queryOrderStatusHy(orderNo);
                                    break;
                                default:
                                    view.queryOrderStatus(orderNo);
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setPolling(boolean polling) {
        this.polling = polling;
    }
}
