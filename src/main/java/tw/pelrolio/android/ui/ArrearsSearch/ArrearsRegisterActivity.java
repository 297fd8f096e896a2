/*
 * Form for recording an arrears follow-up. It holds a reason picked from a list that getReason
 * loads, a date prefilled with the current date, and free-text content, measure and remark. Save
 * hands these five values to presenter.onSubmit, which responds by calling saveData to post the
 * record. A successful save shows the server message and closes the screen one second later.
 * initActionBar creates reasonAdapter, so it must run before setReasonList is called.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsReasonAdapter;
import tw.pelrolio.android.binding.ReasonEditBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsReasonContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsReasonPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 欠费登记
 */
public class ArrearsRegisterActivity extends BaseActivity implements  ArrearsReasonContract.View2 {

    public static final String mCustId = "";

    public static final String mFeesId = "";

    public static final String mRoomId = "";

    private ReasonEditBinding binding;

    private ArrearsReasonContract.Presenter presenter;
    private ArrearsReasonAdapter reasonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_register);
        presenter = new ArrearsReasonPresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("");
        reasonAdapter = new ArrearsReasonAdapter(this);
        // The date field starts at the current time, so an untouched form submits today's date.
        binding.date.setText(DateUtils.formatNow(""));
    }

    @Override
    public void initListener() {
        binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker writes the chosen value straight into binding.date, which save then
                // reads back as text.
                new DatePickDialogView(ArrearsRegisterActivity.this).dateTimePicKDialog(binding.date, true, false, "").show();
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedItem is null when the reason list is empty, e.g. after a failed load,
                // and the presenter receives it as is.
                presenter.onSubmit(binding.reason.getSelectedItem(),binding.date.getText().toString(),binding.content.getText().toString()
                ,binding.measure.getText().toString(),binding.remark.getText().toString());

            }
        });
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
     * 欠费原因的列表
     */
    @Override
    public void getReason() {
        addRequest(InspectionPlanApi.getArrearsType(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                BaseResponseBean beanBaseResponseBean =new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                if (beanBaseResponseBean.isResult()){
                    List<ArrearsReasonBean> list=new Gson().fromJson(beanBaseResponseBean.getData().toString(),new TypeToken<List<ArrearsReasonBean>>(){}.getType());
                    presenter.onReasonsLoaded(list);
                }else {
                    showMsg(beanBaseResponseBean.getData().toString());
                    // A false Result still reaches the presenter, with null, so it handles a
                    // rejected reply the same way as a network failure.
                    presenter.onReasonsLoaded(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                // Failures also report null, so the presenter has a single path for having no
                // reasons.
                presenter.onReasonsLoaded(null);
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
     * 设置列表数据
     */
    @Override
    public void setReasonList(List<ArrearsReasonBean> list) {
        // Items are set before the adapter is attached, so the spinner reads the loaded list on
        // its first bind.
        reasonAdapter.setItems(list);
        binding.reason.setAdapter(reasonAdapter);
    }

    /**
     * 欠费登记
     */
    @Override
    public void saveData(String custId,String feesId ,String roomId,String content,String planDate,String reason) {

        addRequest(InspectionPlanApi.addUrgeInfo(custId,feesId ,roomId,content,planDate,reason), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                BaseResponseBean beanBaseResponseBean =new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                // The server's message is shown for both outcomes; only a true Result closes the
                // screen.
                showMsg(beanBaseResponseBean.getData().toString());
                if (beanBaseResponseBean.isResult()){
                    // Closing after 1000 ms leaves the message visible briefly. If the form was
                    // opened from ArrearsDetailActivity, that screen's onResume then reloads the
                    // details.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed request only shows the message; the form stays open with its input so
                // the user can try again.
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


}
