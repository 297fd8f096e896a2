/*
 * Payment confirmation screen. onCreate binds the layout and hands the launch Intent to a
 * LinePaymentPresenterImpl, which drives the screen through the View2 setters here. The two
 * pay-type rows report type 1 or 2 to the presenter, and the create button asks the presenter to
 * pay. postOnPay, postOnPayHY and getQueryFeesInfo each send a request whose JSON reply is read as
 * a BaseResponseBean. When its result flag is set, the data part is parsed into a PaymentBean or
 * PaymentDetailBean and passed back to the presenter; otherwise the data is shown as a message.
 * toQrCodeActivity moves on to the QR screen and closes this one.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.binding.PaymentBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentDetailContract;
import tw.pelrolio.android.ui.LinePayment.presenter.LinePaymentPresenterImpl;

public class PaymentActivity extends BaseActivity implements PaymentDetailContract.View2 {
    private PaymentBinding binding;
    private PaymentDetailContract.Presenter presenter;

    /**
     * Public key strings; the values of RoomID, CustID and FeesID differ from the constant names
     * ("mRoomID", "mCustID", "mFeesID").
     */
    public static final String Title = "Title";
    public static final String RoomID = "mRoomID";
    public static final String CustID = "mCustID";
    public static final String FeesID = "mFeesID";
    public static final String Amount = "amount";
    public static final String CostTitle = "costTitle";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);

        presenter = new LinePaymentPresenterImpl(this);

        presenter.onIntentReceived(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        //去除默认Title显示
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("在线收费");
    }

    @Override
    public void initListener() {
        binding.alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type 1 is sent for the Alipay row and 2 for the WeChat row.
                presenter.onPayTypeSelected(1);
            }
        });

        binding.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPayTypeSelected(2);
            }
        });

        binding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's pay submits the payment: through postOnPayHY for huayu and
                // huayu_test, through postOnPay otherwise.
                presenter.pay();
            }
        });
    }

    @Override
    public void setImAlipayResource(@DrawableRes int drawableRes) {
        binding.alipayIcon.setImageResource(drawableRes);
    }

    @Override
    public void setImWechatResource(@DrawableRes int drawableRes) {
        binding.wechatIcon.setImageResource(drawableRes);
    }

    @Override
    public void setTvHouseAddrText(String text) {
        binding.houseAddrText.setText(text);
    }

    @Override
    public void setTvAmountText(String text) {
        binding.amountText.setText(text);
    }

    @Override
    public void setTvPaymentContentText(String text) {
        binding.paymentContentText.setText(text);
    }

    @Override
    public void setTvPaymentDataText(String text) {
        binding.paymentDataText.setText(text);
    }

    /**
     * Arguments go to payOnline in its order, roomId before custId; getQueryFeesInfo takes custId
     * before roomId.
     */
    @Override
    public void postOnPay(String roomId, String custId,int payType,int timeOut,String cost) {

        // Progress is shown from onStart to onFinish; success and failure only show data or a
        // message.
        BaseObserver<String> observer = new BaseObserver<String>()
        {

            @Override
            protected void onSuccess(String response) {
                handleResponse(response);
            }

            private void handleResponse(String response) {
                BaseResponseBean body;
                Gson gson = new Gson();

                // The TypeToken gives Gson the target type. The reply is first read only as the
                // common envelope with a result flag and data.
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                body = gson.fromJson(response, type);
                if (body.isResult()) {
                    //返回数据
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<PaymentBean>() {
                    }.getType();
                    // The data part is turned back into text with toString and parsed a second
                    // time, now as a PaymentBean, which is handed to the presenter.
                    PaymentBean bean = gson1.fromJson(body.getData().toString(), type1);

                    presenter.onPaymentLoaded(bean);
                } else {
                    // On a false result, the data text itself is the message shown to the user.
                    showMsg(body.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // Network and other failures show the message supplied by BaseObserver, with no
                // retry.
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };

        // The request and its observer are handed to addRequest from BaseActivity.
        addRequest(PropertyApi.payOnline(roomId, custId, payType, timeOut, cost), observer);
    }

    @Override
    public void postOnPayHY(String roomId, String custId, int payType, int timeOut, String cost) {
        // Same handling as postOnPay; only the request differs, built by payOnlineHy instead of
        // payOnline.
        BaseObserver<String> observer = new BaseObserver<String>()
        {

            @Override
            protected void onSuccess(String response) {
                handleResponse(response);
            }

            private void handleResponse(String response) {
                BaseResponseBean body;
                Gson gson = new Gson();

                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                body = gson.fromJson(response, type);
                if (body.isResult()) {
                    //返回数据
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<PaymentBean>() {
                    }.getType();
                    PaymentBean bean = gson1.fromJson(body.getData().toString(), type1);

                    presenter.onPaymentLoaded(bean);
                } else {
                    showMsg(body.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };

        // Arguments are passed in the same order as in postOnPay.
        addRequest(PropertyApi.payOnlineHy(roomId, custId, payType, timeOut, cost), observer);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toQrCodeActivity(String merOrderNo, String code, String PayTitle) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a QrCodeActivity already at the top of the task, which then receives
        // the extras through onNewIntent instead of as a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QrCodeActivity.class);
        // Extras are keyed "merOrderNo", "code" and "PayTitle"; whatever reads them must use the
        // same keys.
        intent.putExtra("merOrderNo", merOrderNo);
        intent.putExtra("code", code);
        intent.putExtra("PayTitle", PayTitle);
        startActivity(intent);
        //打开二维码界面后,关闭支付界面
        finish();
    }

    /**
     * Arguments go to queryFeesInfo in its order: custId, roomId, feesId.
     */
    @Override
    public void getQueryFeesInfo(String custId, String roomId, String feesId) {
        BaseObserver<String> observer = new BaseObserver<String>()
        {

            @Override
            protected void onSuccess(String response) {
                handleResponse(response);
            }

            private void handleResponse(String response) {
                BaseResponseBean body;
                Gson gson = new Gson();

                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                body = gson.fromJson(response, type);
                if (body.isResult()) {
                    //返回数据
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<PaymentDetailBean>() {
                    }.getType();
                    // Same envelope handling as the payment calls, but the data is parsed as a
                    // PaymentDetailBean and goes to onPaymentDetailLoaded.
                    PaymentDetailBean bean = gson1.fromJson(body.getData().toString(), type1);

                    presenter.onPaymentDetailLoaded(bean);
                    return;
                } else {
                    showMsg(body.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(PropertyApi.queryFeesInfo(custId, roomId, feesId), observer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Every menu item is consumed; only the home item does anything, closing the screen.
        return true;
    }


}
