/*
 * Lets the user pick an outgoing or incoming purpose from a list and returns the chosen text to
 * the calling activity. onCreate binds the layout, creates GoalPresenter and calls loadGoals. The
 * View2 methods set up the action bar, tabs, refresh layout and list, fetch the purposes and fill
 * the list, but nothing in this class calls them, so their order comes from the presenter side.
 * Tab switches and pull-to-refresh are passed back to the presenter. A fetched SelectGoalBean goes
 * to presenter.setGoals, and a tap on a row ends the screen with that row's text as the result.
 */
package tw.pelrolio.android.ui.Declare;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.declare.SelectGoalAdapter;
import tw.pelrolio.android.bean.Declare.SelectGoalBean;
import tw.pelrolio.android.binding.RefreshTabBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Declare.contract.SelectGoalContract;
import tw.pelrolio.android.ui.Declare.presenter.GoalPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 出入目的
 */
public class SelectGoalActivity extends BaseActivity implements SelectGoalAdapter.OnGoalClickListener, SelectGoalContract.View2{

    /**
     * Set in onCreate; every view method reads its widgets through it, so they can only run after
     * onCreate has bound the layout.
     */
    private RefreshTabBinding binding;
    private SelectGoalContract.Presenter presenter;
    private SelectGoalAdapter adapter;

    /**
     * Extra key under which onClick puts the chosen purpose; a caller reads the returned intent
     * with this same constant.
     */
    public final static String mContent="mContent";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before the presenter is built and loadGoals runs, so any view callback reached
        // from there already finds binding set.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_select_goal);
        presenter=new GoalPresenter(this);
        presenter.loadGoals();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("出入目的");

    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice; as a SelectGoalAdapter.OnGoalClickListener it is how row
        // taps reach onClick. setList uses this adapter, so this method must run before setList.
        adapter=new SelectGoalAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTabLayout() {
        // Tab order fixes the positions selectTab receives: 外出目的 is 0 and 进入目的 is 1.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("外出目的"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("进入目的"));
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not reach selectTab. Only onTabSelected acts; tapping the current tab again does
        // nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.selectTab(tab.getPosition());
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
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner started by this pull is stopped only by finishRefresh in
                // getInOutPurpose's onFinish.
                presenter.loadPurposes();
            }
        });

    }

    @Override
    public void getInOutPurpose() {
        addRequest(InspectionPlanApi.getInOutPurpose(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            protected void parseResponse(String response) {
                Gson gson=new Gson();
                // Parsed in two steps: first the envelope, then the text of its data field as a
                // SelectGoalBean. With result true the bean goes to setGoals; with false the data
                // text is shown as the message.
                BaseResponseBean baseResponseBean=gson.fromJson(response,
                        new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()){
                    SelectGoalBean goalBean= gson.fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<SelectGoalBean>(){}.getType());
                    presenter.setGoals(goalBean);
                }else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasShowText, String message) {

            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Also stops the pull-to-refresh animation, so a refresh that ends in this request
                // no longer shows the spinner.
                binding.refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void setRlNoContentVisible(int visible) {

        // The value is a View visibility constant such as VISIBLE or GONE, passed straight to the
        // empty-state layout.
        binding.noContent.rootLayout.setVisibility(visible);
    }

    @Override
    public void setList(List<String> list) {
        // Needs the adapter built in initRecycleView; called earlier, adapter is still null.
        adapter.setItems(list);
    }

    /**
     * Returns true for every item, so all menu items count as handled; only the home arrow closes
     * the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //返回
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(String content) {

        // RESULT_OK plus the text under mContent is what the caller receives; finish then returns
        // control to it.
        Intent intent=new Intent();
        intent.putExtra(mContent,content);
        setResult(RESULT_OK,intent);
        finish();
    }
}
