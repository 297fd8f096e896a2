/*
 * Looks up points by number, typed in or read from a barcode scan, and shows the matches in a list
 * with pull-to-refresh and scroll-to-bottom paging. onCreate binds the views with xUtils
 * injection, then builds a PointSearchPresenter around this activity, which drives the screen
 * through the PointSearchView methods. The search button and scan icon forward to the presenter. A
 * scan opens CaptureActivity under request code 2, and its result comes back through
 * onActivityResult to presenter.onScanResult. search() sends the network request and passes the
 * returned data to presenter.showList. setPointSearchList and addPointSearchList replace or extend
 * the adapter's rows.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.os.Bundle;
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
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.PointAdapter;
import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.PointSearchPresenter;
import tw.pelrolio.android.ui.Search.view.PointSearchView;

/**
 * FileName: PointSearchActivity
 * Description: 点位查询
 */

@ContentView(R.layout.layout_search_point)
public class PointSearchActivity extends BaseActivity
        implements PointSearchView {

    /**
     * Title shown while the header is expanded; the app bar offset listener swaps its text with
     * titleCloseText as the header collapses.
     */
    @ViewInject(R.id.toolbar_title)
    private TextView titleText;

    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbar;

    /**
     * Title shown in the collapsed bar once the header has scrolled at least halfway up.
     */
    @ViewInject(R.id.toolbar_title_close)
    private TextView titleCloseText;

    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;

    @ViewInject(R.id.nsv_main)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.et_search_point_num)
    private EditText searchPointNum;

    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    @ViewInject(R.id.appbar)
    AppBarLayout appBar;

    /**
     * Created in initRecyclerView; setPointSearchList and addPointSearchList use it, so that
     * method must have run before any list arrives.
     */
    private PointAdapter pointAdapter;

    /**
     * Holds the search state; created in onCreate and called by the scroll, refresh and click
     * handlers below.
     */
    private PointSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and wires the @Event click handler. It runs before the
        // presenter is built, so the view methods that use those fields find them set.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PointSearchPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");// 去点导航栏的标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 是否显示应用程序图标左侧<（向左箭头）
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        // The collapsing layout's own title is turned off; the two TextViews set just below act as
        // the titles instead.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        titleText.setText("点位查询");
        titleCloseText.setText("查询结果");

        // Swaps the two titles by scroll position. Fully expanded shows only "点位查询", fully
        // collapsed shows only "查询结果", and past the halfway point shows both. Each branch compares
        // the current text first, so setText runs only when a title differs and not on every
        // offset callback.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    // 完全展开
                    if (!"".equals(titleCloseText.getText().toString()) || !"点位查询".equals(titleText.getText().toString())) {
                        titleCloseText.setText("");
                        titleText.setText("点位查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 完全折叠
                    if (!"查询结果".equals(titleCloseText.getText().toString()) || !"".equals(titleText.getText().toString())) {
                        titleCloseText.setText("查询结果");
                        titleText.setText("");
                    }
                } else {
                    // Halfway uses integer division: with a scroll range of 401 the threshold is
                    // 200. An offset of -250 therefore shows both titles, while -100 matches no
                    // branch and keeps whatever titles were last set.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                        if (!"查询结果".equals(titleCloseText.getText().toString()) || !"点位查询".equals(titleText.getText().toString())) {
                            titleCloseText.setText("查询结果");
                            titleText.setText("点位查询");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        pointAdapter = new PointAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(pointAdapter);
        // Paging is detected from the enclosing NestedScrollView's scroll position rather than
        // from the RecyclerView.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Loads more only when scrollY equals the content height minus the viewport height,
            // that is, exactly at the bottom. With content of 2000 px and a viewport of 800 px
            // that is scrollY 1200, and it also needs presenter.hasMore() to be true.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑动到最后一个Item
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && presenter.hasMore()) {
                    presenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        refreshLayout.setSunStyle(true);
        // refreshListener is a field initializer, so it already exists by the time this runs.
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public void toScanView(int scanRequestCode) {
        // The request code comes from the caller; onActivityResult handles only code 2, the value
        // the scan click passes.
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, scanRequestCode);
    }

    @Override
    public void setEtScanResultText(String text) {
        searchPointNum.setText(text);
    }

    @Override
    public void search(String text) {
        // Runs getStandardList through addRequest. The observer shows the progress indicator from
        // onStart to onFinish, shows the message on failure, and on success hands the response
        // data to presenter.showList.
        addRequest(PropertyApi.getStandardList(text),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The observer delivers a plain Object, so it is cast to the expected list
                        // wrapper; erasure means the list's element type is not checked at this
                        // point.
                        handleResponse((BaseResponse<List<PointSearchBean>>) o);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }

                    private void handleResponse(
                            BaseResponse<List<PointSearchBean>> response) {
                        presenter.showList(response.getData());
                    }
                });
    }

    @Override
    public void setPointSearchList(List<PointSearchBean> list) {
        pointAdapter.setPointList(list);
    }

    @Override
    public void addPointSearchList(List<PointSearchBean> beans) {
        // Adds the beans after the rows already shown instead of replacing them.
        pointAdapter.appendPointList(beans);
    }

    /**
     * xUtils routes clicks on the scan icon and the search button here. The scan request code 2
     * must match the case in onActivityResult.
     */
    @Event(value = {
            R.id.iv_point_scan,
            R.id.btn_search,})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.iv_point_scan:
                presenter.scan(2);
                break;
            case R.id.btn_search:
                // Passes the raw field text, which may be empty.
                presenter.search(searchPointNum.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A cancelled scan or a null intent is ignored; otherwise the scanned text is read
                // from the "result" extra and given to the presenter.
                if (RESULT_OK == resultCode
                        && null != data) {
                    Bundle bundle = data.getExtras();
                    String text = bundle.getString("result");
                    presenter.onScanResult(text);
                }
                break;
        }
    }

    /**
     * 刷新控件的监听事件
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // The pull-down gesture is delegated to presenter.refresh.
            presenter.refresh();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-up calls the same loadMore entry point as the scroll listener, so both paths
            // share the presenter's paging.
            super.onRefreshLoadMore(materialRefreshLayout);
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen with finish().
        if (item.getItemId() == android.R.id.home) {
            //左上角返回按钮点击监听
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback from here on logs its own name at error level, using the name as
        // its tag, and otherwise only calls the superclass.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
