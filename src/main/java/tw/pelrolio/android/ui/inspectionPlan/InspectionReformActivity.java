/*
 * Shows rectification work orders in a two-tab list with pull-to-refresh and load-more paging,
 * acting as the view for a ReformListPresenter. The presenter drives the screen: it asks this
 * activity to fetch a page through rectificationList(state, index, size). The activity parses the
 * server JSON and hands the raw data string and page count back to presenter.onListLoaded, then
 * receives bean lists through setList or addList. Tab changes, pull gestures, item taps and every
 * onResume are forwarded to the presenter, so the activity holds no list or paging state of its
 * own.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionReformAdapter;
import tw.pelrolio.android.binding.TabRefreshBinding4;
import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.contract.ReformListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ReformListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.ReformListPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 巡查整改的页面
 */
public class InspectionReformActivity extends BaseActivity implements InspectionReformAdapter.OnReformClickListener, ReformListView {

    /**
     * Created in onCreate before the presenter exists; the init methods and the request observer's
     * onFinish all reach views through it.
     */
    private TabRefreshBinding4 binding;
    /**
     * Assigned only in initRecycleView, so setList and addList depend on that method having run
     * first.
     */
    private InspectionReformAdapter adapter;
    private ReformListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before the presenter is built and initialised, because the init
        // callbacks dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_reform);

        presenter = new ReformListPresenterImpl(this);
        presenter.init();

    }

    @Override
    public void initActionBar() {
        //第二步 设置toolbar
        setSupportActionBar(binding.includeTitleBar.toolbar);
        // Blanks the built-in toolbar title so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        //第三步 设置显示HomeItem
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //第四部 设置HomeAsUp的指示图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("处理中工单");
    }

    @Override
    public void initTablayout() {

        // MODE_FIXED makes the two tabs share the bar width evenly instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //选中tab指示线的颜色
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.text_blue));
        //选中item移动线的高度
        binding.tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dpToPx(this, 2.0F));
        //设置tab对应的tab状态下应该显示的颜色
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.text_blue));
        // The tabs are added in order, so "处理中工单" is position 0 and "已完成工单" is position 1; these
        // positions are what setStatus receives.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("处理中工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成工单"));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passes the raw tab index (0 or 1) to the presenter as the status to list.
                presenter.setStatus(tab.getPosition());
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
        // The activity is both the context and the OnReformClickListener, so taps come back
        // through onclick.
        adapter = new InspectionReformAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initRefresh() {
        // setSunStyle switches the MaterialRefreshLayout animation style used for both pull
        // directions.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down asks the presenter for a fresh first page; the spinner is stopped
                // later in the request's onFinish.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // A pull-up asks the presenter for the next page; finishRefreshLoadMore in
                // onFinish ends this animation.
                presenter.loadNextPage();
            }
        });

    }

    @Override
    public void setList(List<InspectionReformBean> list) {
        // Hands the whole list to the adapter through setReforms, the path the presenter uses for
        // a first page.
        adapter.setReforms(list);

    }

    @Override
    public void addList(List<InspectionReformBean> list) {
        // Passes the extra beans to the adapter's addReforms, the path the presenter uses for
        // later pages.
        adapter.addReforms(list);
    }

    /**
     * 跳转到巡查整改详情
     *
     */
    @Override
    public void toInspectionReformDetailActivity(int state, InspectionReformBean reformBean) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the detail activity if it is already on top instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionReformDetailActivity.class);
        // The extra keys are the detail activity's public constants, so the names stay in step
        // with what its presenter reads from the intent.
        intent.putExtra(InspectionReformDetailActivity.State, state);
        intent.putExtra(InspectionReformDetailActivity.InspectionReformBean, reformBean);
        startActivity(intent);
    }


    @Override
    public void rectificationList(int state, int index, int size) {
        // state, index and size are passed through unchanged to InspectionPlanApi; the observer is
        // registered through addRequest.
        addRequest(InspectionPlanApi.getRectificationList(state, index, size), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            /**
             * 界面请求，服务器相应200后，解析Json判断是否有效，
             * 有效则交给presenter处理
             *
             * @param response 服务器返回Json对象
             */
            protected void handleSuccess(String response) {
                // Expects a body like {"Result":true,"data":"[...]","PageCount":3}, which reaches
                // presenter.onListLoaded("[...]", 3).
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // All three keys are read before Result is checked, so a body without "data"
                    // or "PageCount" throws and goes to the catch block even when Result is false.
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    int pageCount = jsonObject.getInt("PageCount");
                    if (result) {
                        //格式正确
                        presenter.onListLoaded(data, pageCount);
                    } else {
                        // When Result is false, "data" carries the server's message text and is
                        // shown instead of being parsed.
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON or lacks a key is shown as-is; onListLoaded is
                    // not called on this path.
                    showMsg(response);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String message) {
                showMsg(message);
                // Reports null data and a page count of 0 so the presenter can settle its state
                // after a network or server failure.
                presenter.onListLoaded(null, 0);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                //结束刷新和加载
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * 接口回调事件
     */
    @Override
    public void onclick(InspectionReformBean bean) {
        // The adapter's click is handed to the presenter, which decides whether and how to open
        // the detail screen.
        presenter.openReformDetail(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initActionBar, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including when coming back from the detail screen, so accepted,
        // urged or returned orders drop out of the list.
        presenter.loadList();
    }

}
