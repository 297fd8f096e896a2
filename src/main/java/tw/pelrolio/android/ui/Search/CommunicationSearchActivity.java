/*
 * Runs a keyword search over communication records and shows the results in a list under a
 * collapsing app bar. onCreate binds the views and builds a CommunicationSearchPresenter over this
 * activity. The other overrides come from CommunicationInfoView: they set up the bar, the list and
 * the refresh layout, send one page request in search(keyword, pindex), and replace or extend the
 * adapter's data. Four actions are forwarded to the presenter: the search button passes the typed
 * keyword, pull-to-refresh asks it to refresh, and the load-more gesture and reaching the bottom
 * of the scroll view ask it to load more. Server results and failures both go back to the
 * presenter through showList.
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CommunicationAdapter;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.CommunicationView;
import tw.pelrolio.android.ui.Search.presenter2.CommunicationSearchPresenter;
import tw.pelrolio.android.ui.Search.view.CommunicationInfoView;
import tw.pelrolio.android.util.DensityUtil;

/**
 * 通讯查询
 */
@ContentView(R.layout.layout_search_communication)
public class CommunicationSearchActivity extends BaseActivity implements CommunicationInfoView {
    /**
     * Injected by xUtils in onCreate; every view field here is null until x.view().inject(this)
     * has run.
     */
    @ViewInject(R.id.appbar) AppBarLayout appBarLayout;
    
    @ViewInject(R.id.toolbar_title) private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_close) private Toolbar toolbarClose;
    @ViewInject(R.id.toolbar_title_close) private TextView toolbarTitleClose;

    @ViewInject(R.id.collapsing_toolbar) private CollapsingToolbarLayout collapsingToolbar;
    @ViewInject(R.id.nsv_main) private NestedScrollView nestedScrollView;
    @ViewInject(R.id.rv_main) private RecyclerView recyclerView;
    @ViewInject(R.id.et_keyword) private EditText keywordInput;
    @ViewInject(R.id.refresh) private MaterialRefreshLayout refreshLayout;

    private CommunicationAdapter adapter;
    /**
     * Held as the CommunicationView contract; each user action in this class is forwarded to it
     * rather than handled here.
     */
    private CommunicationView presenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Must run before anything touches a view field; initPresenter() comes after it, so the
        // presenter starts with a fully bound view.
        x.view().inject(this); //绑定View 参数为Activity或View
        initPresenter();
    }

    private void initPresenter() {
        presenter = new CommunicationSearchPresenter(this);
        presenter.init();
    }

    /**
     * Uses toolbarClose as the support action bar with an empty system title and a back arrow. The
     * visible text comes from the two title TextViews, which the offset listener swaps as the bar
     * collapses.
     */
    @Override public void initActionBar() {
        setSupportActionBar(toolbarClose);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);

        toolbarTitle.setText("通讯查询");
        toolbarTitleClose.setText("查询结果");
        //使用appbarLayout的回调
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // offset is 0 when the bar is fully expanded and grows negative as it collapses. With
            // a total scroll range of 200, an offset of 0 shows only 通讯查询. An offset of -120, at
            // least half the range, shows both titles. At -200 only 查询结果 is shown. At -60 no
            // branch matches, so the titles keep their last state. Each branch compares the
            // current text first, so setText runs only on a real change.
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    if (!"".equals(toolbarTitleClose.getText().toString())
                        || !"通讯查询".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("");
                        toolbarTitle.setText("通讯查询");
                    }
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (!"查询结果".equals(toolbarTitleClose.getText().toString())
                        || !"".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("查询结果");
                        toolbarTitle.setText("");
                    }
                } else if (Math.abs(offset) >= (appBarLayout.getTotalScrollRange() / 2)) {
                    if (!"查询结果".equals(toolbarTitleClose.getText().toString())
                        || !"通讯查询".equals(toolbarTitle.getText().toString())) {
                        toolbarTitleClose.setText("查询结果");
                        toolbarTitle.setText("通讯查询");
                    }
                }
                // Pull-to-refresh is allowed only when the bar is fully expanded. Any collapse,
                // partial or full, disables it, so the last two branches have the same effect.
                if (offset == 0) {
                    refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    refreshLayout.setRefreshEnable(false);
                } else {
                    refreshLayout.setRefreshEnable(false);
                }

            }
        });
    }

    /**
     * The list sits inside nsv_main with nested scrolling turned off, so the outer
     * NestedScrollView does the scrolling. That is why the bottom of the list is detected on the
     * scroll view and not on the RecyclerView.
     */
    @Override public void initRecyclerView() {
        adapter = new CommunicationAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部时加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (presenter.hasMore()) {presenter.loadMore();}
                }
            }
        });
    }


    /**[ Method ]************************************************/
    
    /** 关键字查询*/ @Override public void search(String keyword, int pindex) {
        // Sends one request for keyword at page index pindex through the base class's addRequest.
        // The observer shows the progress bar when the request starts and hides it when it
        // finishes.
        addRequest(PropertyApi.searchTel(keyword, pindex)
                , new BaseObserver() {
                    /** 业务返回 */@Override protected void onSuccess(Object response) {handleResponse((BaseResponse<List<CommunicationInfoBean>>) response);}

                    protected void handleResponse(BaseResponse<List<CommunicationInfoBean>> responseInfo) {
                        // The data is passed on unchanged, null included; the presenter decides
                        // how to show it.
                        presenter.showList(responseInfo.getData()); //展示结果
                    }

                    @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // A failure still reports a null result to the presenter before the
                        // message is shown, so the presenter hears about every finished request,
                        // whether it succeeded or failed.
                        presenter.showList(null);
                        showMsg(msg);
                    }

                    @Override protected void onStart() {
                        setProgressVisible(true);//bar显示
                    }

                    @Override protected void onFinish() {
                        setProgressVisible(false);//bar消失
                        // Both refresh indicators are reset after every request, success or
                        // failure, so whichever gesture started it stops.
                        refreshLayout.finishRefresh(); // 刷新 初始化状态
                        refreshLayout.finishRefreshLoadMore(); //加载更多 初始化状态
                    }
                });
    }

    /**
     * Replaces the whole list, while addCommunicationInfoList below appends a further page.
     */
    @Override public void setCommunicationInfoList(List<CommunicationInfoBean> infoList) {adapter.setCommunicationList(infoList);}

    @Override public void addCommunicationInfoList(List<CommunicationInfoBean> infoList) {adapter.appendCommunicationList(infoList);}

    @Override public void initMaterialRefresh() {
        refreshLayout.setSunStyle(true);
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Created during field initialization, before onCreate, and attached in initMaterialRefresh.
     * Pulling down calls refresh(), and pulling up calls loadMore(), the same call the
     * scroll-to-bottom check makes.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.refresh();
        }

        @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        @Override public void onfinish() {super.onfinish();}
    };


    /**[ 点击事件 Event ]************************************************/

    @Event({R.id.btn_search}) private void click(View view) {

        switch (view.getId()) {
            case R.id.btn_search:
                // Any text, an empty string included, is passed on. The keyboard is hidden after
                // the search has been handed to the presenter.
                presenter.search(keywordInput.getText().toString());
                DensityUtil.hideKeyboard(this);
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false ;
        // The toolbar's back arrow closes the activity; other items fall through to the default
        // handling.
        if(item.getItemId()==android.R.id.home){
            this.finish();
            handled = true;
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return  handled;
    }

    /**[ 生命周期 ]*********************************************/
    
    @Override protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
