/*
 * Lists a customer's collection history in two tabs that share one RecyclerView: fee-urging
 * records and letter-sending records. Tab changes and pull-to-refresh go to the presenter, which
 * chooses the history to request through getUrgeFeeHistory or getSendLetterHistory. Each request
 * unwraps the BaseResponseBean envelope and hands the typed list back to the presenter, which then
 * calls setHurryList or setSendList. Those methods swap the attached adapter. Both requests stop
 * the refresh indicator in onFinish.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsHurryAdapter;
import tw.pelrolio.android.adapter.arrears.ArrearsSendAdapter;
import tw.pelrolio.android.binding.TabRefreshBinding3;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsUrgeSendContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsUrgeSendPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 催费
 */
public class ArrearsHurryActivity extends BaseActivity implements ArrearsUrgeSendContract.View2 {

    public static final String mCustId = "";

    public static final String IsHurry = "IsHurry";

    private TabRefreshBinding3 binding;
    private ArrearsUrgeSendContract.Presenter presenter;

    private ArrearsHurryAdapter hurryAdapter;

    private ArrearsSendAdapter sendAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_hurry);
        presenter = new ArrearsUrgeSendPresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBarInclude.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBarInclude.tvTitle.setText("");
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

    @Override
    public void initTabLayout() {
        // With two tabs, presenter.onTabSelected only receives position 0 or 1. The listener is
        // registered after the tabs are added, so the automatic selection of the first tab does
        // not go through onTabSelected.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(""));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecycleView() {
        // Both adapters are created once and kept. Switching tabs attaches one or the other, so
        // each adapter keeps its own items between tab changes.
        hurryAdapter = new ArrearsHurryAdapter(this);
        sendAdapter = new ArrearsSendAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh does not name a tab; the presenter decides which history loadHistory
                // fetches.
                presenter.loadHistory();
            }
        });
    }

    /**
     * 催费记录
     */
    @Override
    public void getUrgeFeeHistory(String custId) {
        addRequest(InspectionPlanApi.getUrgeFeeHistory(custId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                // The parse has two steps. Gson first reads the envelope and leaves data as a
                // generic structure (a JSON array becomes a list of maps); getData turns it back
                // into JSON text, which is then parsed into the typed list. For example,
                // {"Result":true,"data":[{...}]} yields a List<ArrearsHurryBean> with one element.
                // When Result is false, data holds the message text shown to the user.
                BaseResponseBean beanBaseResponseBean =new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                if (beanBaseResponseBean.isResult()){
                    List<ArrearsHurryBean> list=new Gson().fromJson(beanBaseResponseBean.getData().toString(),new TypeToken<List<ArrearsHurryBean>>(){}.getType());
                    presenter.onHurryLoaded(list);
                }else {
                    showMsg(beanBaseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // The indicator is stopped in onFinish, not in the success path, so stopping it is
                // tied to the end of the request rather than to a good reply.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 发函记录
     */
    @Override
    public void getSendLetterHistory(String custId) {
        addRequest(InspectionPlanApi.getSendLetterHistory(custId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                BaseResponseBean beanBaseResponseBean =new Gson().fromJson(response,new TypeToken<BaseResponseBean>(){}.getType());
                if (beanBaseResponseBean.isResult()){
                    // Same envelope-then-list parse as the urge history, typed as ArrearsSendBean.
                    List<ArrearsSendBean> list=new Gson().fromJson(beanBaseResponseBean.getData().toString(),new TypeToken<List<ArrearsSendBean>>(){}.getType());
                    presenter.onSendLoaded(list);
                }else {
                    showMsg(beanBaseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 设置催费记录列表
     */
    @Override
    public void setHurryList(List<ArrearsHurryBean> list) {
        // Attaching this adapter before setting its items makes it the one shown; swapping
        // adapters rebuilds the visible list from the top.
        binding.recyclerView.setAdapter(hurryAdapter);
        hurryAdapter.setItems(list);
    }

    /**
     * 设置发函记录列表
     */
    @Override
    public void setSendList(List<ArrearsSendBean> list) {
        binding.recyclerView.setAdapter(sendAdapter);
        sendAdapter.setItems(list);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        // The presenter passes a View visibility constant, which is applied unchanged to the
        // empty-state layout.
        binding.noContentInclude.rootLayout.setVisibility(visibility);
    }
}
