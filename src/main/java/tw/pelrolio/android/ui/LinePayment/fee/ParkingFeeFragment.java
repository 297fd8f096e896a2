/*
 * Takes a parking fee amount and memo, saves them on the server and opens the payment screen for
 * the saved fee. onCreateView builds the binding and a TempParkingPresenter, and presenter.init()
 * runs later in onActivityCreated. The fragment reports amount edits, submit clicks, the free
 * count from checkTempParkingCostSet and the saved fee id to the presenter. The presenter answers
 * through the FeeContract.View2 methods that enable inputs, set the fee text, save the cost,
 * navigate or show the contact dialog.
 */
package tw.pelrolio.android.ui.LinePayment.fee;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.FeePaymentBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.contract.FeeContract;
import tw.pelrolio.android.ui.LinePayment.presenter.TempParkingPresenter;
import tw.pelrolio.android.util.ConfirmDialog;

public class ParkingFeeFragment extends BaseNewFragment implements FeeContract.View2 {

    /**
     * Created in onCreateView and used by the listeners and request callbacks below.
     */
    private FeeContract.Presenter presenter;

    private FeePaymentBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment_car layout is inflated without attaching to container, since the returned
        // root is attached by the fragment system.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car, container, false);
        presenter = new TempParkingPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init waits until the host activity is created, so the binding from onCreateView and the
        // activity are both in place when it runs.
        presenter.init();
    }

    @Override
    public void bindListeners() {
        binding.etPaidAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of etPaidAmount is sent trimmed to onDueAmountChanged.
                presenter.onDueAmountChanged(s.toString().trim());
            }
        });

        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // etPaidAmount goes in the amount slot and etFeeMemo in the memo slot, both
                // trimmed.
                presenter.onSubmit(binding.etPaidAmount.getText().toString().trim(),
                        binding.etFeeMemo.getText().toString().trim());
            }
        });
    }

    @Override
    public void loadFreeCount() {
        // Asks the server for the free count. Every outcome except a parse error ends in one
        // onFreeCountLoaded call, and the progress bar shows for the length of the request.
        addRequest(PropertyApi.checkTempParkingCostSet(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed request is reported as a count of zero.
                presenter.onFreeCountLoaded(0);
            }

            protected void handleResult(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // "data" is read as a count only when "Result" is true, so a reply such as
                    // {"Result":false,"data":"x"} reports 0.
                    boolean result = json.getBoolean("Result");
                    // For {"Result":true,"data":3} this gives 3, and onFreeCountLoaded(3) follows.
                    int free = result ? json.getInt("data") : 0;
                    if (result) {
                        presenter.onFreeCountLoaded(free);
                    } else {
                        presenter.onFreeCountLoaded(0);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, lacks either key or has a non-numeric data value
                    // ends here, and the presenter hears nothing.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvFeeText(String text) {
        binding.tvAmount.setText(text);
    }

    @Override
    public void saveTempParkingCost(final String amount, String memo) {
        // The amount and memo are sent to the server in that order.
        addRequest(PropertyApi.saveTempParkingCost(amount, memo), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On a failed request the observer's message text is shown.
                showMsg(msg);
            }

            protected void handleResult(String response) {
                BaseResponseBean body = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (body.isResult()) {
                    // The trimmed reply text is the stored fee's id, passed on to the presenter
                    // together with the amount.
                    String feesId = body.getData().toString().trim();
                    presenter.onTempParkingCostSaved(feesId, amount);
                } else {
                    // When Result is false, the data text is shown as the message and nothing goes
                    // to the presenter.
                    showMsg(body.getData().toString());
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void navigateToPayment(String feesID, String costTitle, String amount) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses PaymentActivity if it is already at the top of the task instead of
        // starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        // The payment screen gets a fixed title plus the fee id and cost title under the keys
        // "Title", "mFeesID" and "costTitle".
        intent.putExtra("Title", "车位服务费");
        intent.putExtra("mFeesID", feesID);
        intent.putExtra("costTitle", costTitle);
        startActivity(intent);
    }

    @Override
    public void setDueAmountEnabled(boolean enabled) {
        // The due amount switch acts on etPaidAmount, the field whose edits go to
        // onDueAmountChanged.
        binding.etPaidAmount.setEnabled(enabled);
    }

    @Override
    public void setSecondInputEnabled(boolean enabled) {
        // The second input is the memo field etFeeMemo.
        binding.etFeeMemo.setEnabled(enabled);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // tvPay is the submit control wired in bindListeners.
        binding.tvPay.setEnabled(enabled);
    }

    @Override
    public void showContactDialog() {
        // The dialog asks the user to contact customer service to set up a temporary customer. Its
        // confirm callback does nothing.
        ConfirmDialog.getInstance().showDialog(
                getContext(),
                new ConfirmDialog.ActionCallback() {
                    @Override
                    public void onAction() {
                    }
                }, "提示", "请联系客服，建立临时客户", R.color.text_blue, true);
    }
}
