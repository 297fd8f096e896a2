/*
 * Shows a payment QR code and keeps asking the server whether the order is paid. onCreate binds
 * the layout, creates the presenter with this screen as its view and hands it the launching
 * intent. Through QrCodeContract the presenter calls back to set the image, title and action bar,
 * and to start queryOrderStatus or queryOrderStatusHy. A paid reply opens a dialog whose confirm
 * button finishes the screen, an unpaid one calls presenter.pollOrderStatus() again, and onDestroy
 * switches polling off with setPolling(false).
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.PayCodeBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.QrCodeContract;
import tw.pelrolio.android.ui.LinePayment.presenter.QrCodePresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.ConfirmDialog;

/**
 * 支付二维码界面
 */

public class QrCodeActivity extends BaseActivity implements QrCodeContract.View2 {
    /**
     * Set in onCreate before the presenter exists, and read by the view methods that update the
     * screen.
     */
    private PayCodeBinding binding;
    private QrCodeContract.Presenter presenter;
    public static final String MerOrderNo = "merOrderNo";//订单号
    public static final String Code = "code";//二维码内容
    public static final String PayTitle = "PayTitle";//支付显示的标题


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set up before the presenter receives the intent, so any view callback it
        // triggers from onIntentReceived can already reach the layout views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code);
        presenter = new QrCodePresenterImpl(this);
        presenter.onIntentReceived(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked because the heading is shown in titleBar.tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("支付二维码");
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        binding.codeImage.setImageBitmap(bitmap);
    }

    @Override
    public void queryOrderStatus(String orderCode) {
        // On a true result, shows the returned data text in a dialog whose confirm button closes
        // the screen. On a false result, control goes back to the presenter through
        // pollOrderStatus(). A failed request calls nothing, so no message or retry starts from
        // here.
        addRequest(PropertyApi.queryOrderStatus(orderCode), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer's result is cast to String, the raw JSON reply that handleResult
                // parses.
                handleResult((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            protected void handleResult(String data) {
                // The reply is read as a BaseResponseBean; isResult() tells paid from not yet
                // paid, and getData() supplies the dialog text.
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    new AlertDialogBuilder(QrCodeActivity.this)
                            .build()
                            .reset()
                            .setTitle("提示")
                            .setMessage(bean.getData().toString())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exit();
                                }
                            }).show();
                } else {
                    presenter.pollOrderStatus();
                }


            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void queryOrderStatusHy(String paymentNo) {
        // Same flow as queryOrderStatus against the other status endpoint, keyed by paymentNo. A
        // true result opens a ConfirmDialog and also shows "支付成功", a false one polls again, and a
        // failed request does nothing.
        addRequest(PropertyApi.queryOrderStatusHy(paymentNo), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            protected void handleResult(String data) {
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    ConfirmDialog.getInstance().showDialog(QrCodeActivity.this, new ConfirmDialog.ActionCallback() {
                        @Override
                        public void onAction() {
                            exit();
                        }
                    }, "提示", bean.getData().toString(), R.color.text_blue, true);
                    // The success message is shown as soon as the dialog opens, without waiting
                    // for the confirm button.
                    showMsg("支付成功");
                } else {
                    presenter.pollOrderStatus();
                }
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setTvPayTitle(String title) {
        binding.payText.setText(title);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the toolbar's up arrow is handled, and it finishes the screen. The method
            // returns true for every item, so other items are reported as handled too.
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling is turned off whenever the screen is destroyed, including when exit() or the up
        // arrow finishes it.
        presenter.setPolling(false);
    }
}
