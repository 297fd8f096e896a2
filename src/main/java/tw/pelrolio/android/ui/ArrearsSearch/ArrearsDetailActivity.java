/*
 * Shows one customer's arrears. onCreate binds the layout and lets the presenter read the
 * launching intent, and each onResume asks the presenter to load details, which come back through
 * getArrearsDetail. That request parses the reply by hand and passes the bean to
 * presenter.showDetail. The View2 callbacks here (setTopData, setDetailList, setTvCustName,
 * setTvPhone) only render what the presenter supplies. Button clicks forward the adapter's current
 * selection to the presenter, which answers through the navigation, callPhone or showPhoneDialog
 * methods. The listeners read detailAdapter at click time, so initRecyclerView must have run
 * before any click.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsDetailAdapter;
import tw.pelrolio.android.binding.ChargeListBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsDetailContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsDetailPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 欠费明细
 */
public class ArrearsDetailActivity extends BaseActivity
        implements ArrearsDetailAdapter.OnDetailSelectListener
        , ArrearsDetailContract.View2 {

    /**
     * Public intent extra keys for callers. This class never reads them itself, because the whole
     * intent goes to presenter.initFromIntent.
     */
    public static final String cust_id="cust_id";

    public static final String cust_name="cust_name";

    public static final String cust_phone="cust_phone";

    public static final String room_id="room_id";

    private ChargeListBinding binding;

    private ArrearsDetailAdapter detailAdapter;

    private ArrearsDetailContract.Presenter presenter;

    public void oncLick(List<ArrearsDetailBean.DetailsBean> beans) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_detail);
        presenter = new ArrearsDetailPresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the totals and the list whenever the
        // user returns, for example from the register or payment screen this activity launches.
        presenter.loadDetail();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("");
        binding.titleBar.tvRight.setText("");
    }

    @Override
    public void initListener() {
        // Each button passes the adapter's selection as it is at tap time rather than a copy kept
        // here, so the presenter always gets what is currently checked.
        binding.ivRushFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRegisterClick(detailAdapter.getSelectedDetails());
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onHurryClick();
            }
        });
        binding.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCallClick();
            }
        });
        binding.ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPaymentClick(detailAdapter.getSelectedDetails());
            }
        });
        binding.tvToolBarSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all is handled entirely by the adapter; the presenter only sees the
                // result on the next button press.
                detailAdapter.toggleAll();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        detailAdapter = new ArrearsDetailAdapter(this, this);
        binding.expandableList.setAdapter(detailAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 欠费明细 查询
     */
    @Override
    public void getArrearsDetail(final String custId) {
        // The observer casts the success value to String, so the API call is expected to emit the
        // raw reply body; any other type would fail the cast.
        addRequest(InspectionPlanApi.getArrearageDetail(custId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);

                    // The reply is read by hand: Result must be a boolean and data is taken as
                    // text. org.json gives text even when data is a nested object, so Gson can
                    // parse it afterwards. When Result is false, data is the server's message and
                    // is shown as is.
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        // The TypeToken names a non-generic type, so it resolves to the same type
                        // as ArrearsDetailBean.class.
                        ArrearsDetailBean arrearsDetailBean=new Gson().fromJson(data,new TypeToken<ArrearsDetailBean>(){}.getType());
                        presenter.showDetail(arrearsDetailBean);
                    } else {
                        showMsg(data);
                    }

                } catch (JSONException e) {
                    // A missing key or malformed body ends here: the trace is printed, and nothing
                    // is shown to the user or passed to the presenter.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network and server errors surface only as a message; the presenter is not told,
                // so the previously loaded data stays on screen.
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 设置顶部的 数据
     */
    @SuppressLint("")
    @Override
    public void setTopData(int number,double sum,double penalty) {

        // The numbers use Java's default string conversion, so a double such as 100 shows as
        // 100.0. The total is computed here as sum + penalty, e.g. 100.0 + 5.5 shows as 105.5.
        binding.tvNumberNum.setText(CommonUtils.buildColoredSpan(number+"",R.color.text_yellow, 0, 1));
        binding.tvSumNum.setText(CommonUtils.buildColoredSpan(sum+"",R.color.text_yellow, 0, 1));
        binding.tvPenaltyNum.setText(CommonUtils.buildColoredSpan(penalty+"",R.color.text_yellow, 0, 1));
        binding.tvTotalNum.setText(CommonUtils.buildColoredSpan((sum+penalty)+ "",R.color.text_yellow, 0, 1));
    }

    /**
     * 设置列表数据
     */
    @Override
    public void setDetailList(List<ArrearsDetailBean.DetailsBean> details) {
        detailAdapter.setDetails(details);
    }

    @Override
    public void setTvCustName(String custName) {
        // A null or empty name renders as blank text.
        binding.tvName.setText(CommonUtils.isStringEmpty(custName) ? "" : custName);

    }

    @Override
    public void setTvPhone(String phone) {
        // Only the call icon's visibility depends on the phone; this class does not store the
        // number itself.
        binding.ivPhone.setVisibility(CommonUtils.isStringEmpty(phone) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void toArrearsRegisterActivity(String feesId, String custId, String roomId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target only if it is already at the top of the task; otherwise a
        // new instance starts with these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsRegisterActivity.class);
        intent.putExtra(ArrearsRegisterActivity.mCustId, custId);
        intent.putExtra(ArrearsRegisterActivity.mFeesId, feesId);
        intent.putExtra(ArrearsRegisterActivity.mRoomId,roomId);
        startActivity(intent);

    }

    @Override
    public void toArrearsHurryActivity(String custId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsHurryActivity.class);
        intent.putExtra(ArrearsHurryActivity.mCustId, custId);
        startActivity(intent);

    }

    @Override
    public void callPhone(final String phone) {
        // The permission result decides the path. If granted, the dialer opens with the number; if
        // denied, the number is copied to the clipboard and the user is told to dial it manually.
        requestPermission("android.permission.CALL_PHONE", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });

    }

    @Override
    public void showPhoneDialog(final List<String> phones) {
        // items is built from phones in the same order, so the clicked position i indexes phones
        // directly.
        final String[] items = phones.toArray(new String[phones.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ListView listView = new ListView(this);
        builder.setView(listView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a number goes through the same permission flow as a single phone, then
                // closes the list.
                callPhone(phones.get(i));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void toPaymentActivity(String costTitle, String feeIds, String roomId, String custId) {
        // Opens the payment screen for the selected fees; costTitle travels under its own key
        // alongside the fee, room and customer values.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PaymentActivity.class);
        intent.putExtra("costTitle", costTitle);
        intent.putExtra("", feeIds);
        intent.putExtra("", roomId);
        intent.putExtra("", custId);

        startActivity(intent);
    }
}
