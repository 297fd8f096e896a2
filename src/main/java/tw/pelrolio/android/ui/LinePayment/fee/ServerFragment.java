/*
 * Shows payable service fees in an expandable list with pull-to-refresh, tracks which ones the
 * user selects, shows their total, and opens PaymentActivity to pay. A FeeListPresenterImpl built
 * in onCreateView receives the pay, refresh and selection-change events and calls back into the
 * setters here. getServiceList reads the reply envelope with org.json and the fee list with Gson.
 * onResume asks for a refresh each time the fragment comes to the foreground, including the first
 * time it is shown.
 */
package tw.pelrolio.android.ui.LinePayment.fee;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.PaymentServerAdapter;
import tw.pelrolio.android.binding.PayListBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceContract;
import tw.pelrolio.android.ui.LinePayment.presenter.FeeListPresenterImpl;

public class ServerFragment extends BaseNewFragment implements PaymentServerAdapter.OnSelectionChangedListener,
        ServiceContract.Presenter {


    /**
     * Built with this fragment in onCreateView; it drives every load and every screen update here.
     */
    private ServiceContract.View2 presenter;
    private PaymentServerAdapter adapter;
    private PayListBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server, container, false);
        presenter = new FeeListPresenterImpl(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.init();
    }

    @Override
    public void init() {
        // This fragment is passed as the selection listener, so each change in the adapter's
        // selection reaches onSelectionChanged.
        adapter = new PaymentServerAdapter(getContext(), this);
        binding.expandList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pay();
            }
        });
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                // A pull gesture goes through the presenter rather than calling getServiceList
                // directly.
                presenter.refresh();
            }
        });
    }

    @Override
    public void getServiceList() {
        addRequest(PropertyApi.getServiceList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                // For this request the observer delivers the raw JSON body as a String.
                this.handleResult((String) data);
            }

            protected void handleResult(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Keys are case-sensitive. A missing "Result" or "data" throws JSONException,
                    // which is logged and shown to the user.
                    boolean result = object.getBoolean("Result");
                    String message = object.getString("data");

                    if (result) {
                        // The data field is itself a JSON array string, parsed into ServiceBean
                        // objects.
                        List<ServiceBean> beanList = new Gson().fromJson(message, new TypeToken<List<ServiceBean>>() {
                        }.getType());

                        // The parsed beans go to the presenter, not to the adapter.
                        presenter.setServiceList(beanList);
                    } else {
                        showMsg(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply shows the exception text in place of a server message.
                    showMsg(e.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh animations are stopped in onFinish, so the pull indicator ends
                // whether the load succeeds or fails.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setServerList(List<PaymentServerBean> selections) {
        adapter.setServers(selections);
    }

    // The first argument is not passed on to the payment screen
    @Override
    public void toPayment(String amount, String costTitle, String feeIds, String roomId, String custId) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second PaymentActivity being stacked when one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        // PaymentActivity receives the title, fee ids, room id and customer id under these exact
        // extra keys.
        intent.putExtra("costTitle", costTitle);
        intent.putExtra("mFeesID", feeIds);
        intent.putExtra("mRoomID", roomId);
        intent.putExtra("mCustID", custId);
        startActivity(intent);
    }

    @Override
    public void setAmount(String amount) {
        binding.amountText.setText(amount);
    }

    @Override
    public void onSelectionChanged(List<PaymentServerBean> selections) {
        // Each selection change is forwarded to the presenter, which keeps the selected list.
        presenter.setSelectedList(selections);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs when the user returns from PaymentActivity, so the fee list is reloaded
        // after a payment attempt.
        presenter.refresh();
    }
}
