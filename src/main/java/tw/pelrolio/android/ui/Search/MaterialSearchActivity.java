/*
 * Screen that searches material records filtered by warehouse, supplies name and supplies number,
 * acting as the view for a presenter that keeps all filter and paging state. Clicks on the three
 * filter fields and the search button go only to the presenter. The presenter opens a filter
 * dialog through a toSelect* method. Each edit in a dialog goes back to the presenter, the get*
 * requests pass their results to the presenter, and the set*List methods fill the dialog adapters.
 * Searches go out through search with a page number, and the results replace or extend the
 * RecyclerView list. A collapsing app bar swaps its two titles as the scroll offset changes and
 * allows pull-to-refresh only when fully expanded.
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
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
import tw.pelrolio.android.adapter.search.MaterialInfoAdapter;
import tw.pelrolio.android.adapter.search.MaterialSuppliesNameAdapter;
import tw.pelrolio.android.adapter.search.MaterialSuppliesNumAdapter;
import tw.pelrolio.android.adapter.search.MaterialWareHouseAdapter;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.MaterialView;
import tw.pelrolio.android.ui.Search.presenter2.MaterialSearchPresenter;
import tw.pelrolio.android.ui.Search.view.MaterialSearchView;
import tw.pelrolio.android.util.CommonUtils;

@ContentView(R.layout.layout_search_meterial)
public class MaterialSearchActivity extends BaseActivity implements MaterialSearchView {

    /**
     * These app bar views are used by initActionBar, whose offset listener switches between
     * toolbarTitle and toolbarCloseTitle as the bar collapses.
     */
    @ViewInject(R.id.appbar)
    AppBarLayout appBar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title_close)
    private TextView toolbarCloseTitle;
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Hosts the result list. Nested scrolling is turned off on the RecyclerView, so this view does
     * the scrolling and its scroll listener detects reaching the bottom.
     */
    @ViewInject(R.id.nsv_main)
    private NestedScrollView scrollView;

    /**
     * Filter fields: a click on any of them reaches the presenter through click(), and the
     * setTv*Text methods write the shown values into them.
     */
    @ViewInject(R.id.tv_warehouse_name)
    private TextView wareHouseNameText;
    @ViewInject(R.id.tv_supplies_name)
    private TextView suppliesNameText;
    @ViewInject(R.id.tv_supplies_num)
    private TextView suppliesNumText;

    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refreshLayout;

    /**
     * The three dialog adapters are created lazily the first time their dialog opens and are then
     * kept, so a reopened dialog shows the last list loaded; the matching set*List method writes
     * into an adapter and needs it to exist already.
     */
    private MaterialWareHouseAdapter wareHouseNameAdapter;
    private MaterialSuppliesNameAdapter suppliesNameAdapter;
    private MaterialSuppliesNumAdapter suppliesNumAdapter;
    /**
     * Created in initRecyclerView; holds the search results, replaced by setMaterialInfoList and
     * extended by addMaterialInfoList.
     */
    private MaterialInfoAdapter materialInfoAdapter;

    /**
     * Built in initPresenter with this activity as its view; every listener and network callback
     * here calls through it.
     */
    private MaterialView presenter;

    /**
     * Attached in initMaterialRefresh. Its pull-to-refresh can only start while the app bar is
     * fully expanded, because the offset listener in initActionBar disables refresh otherwise.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout view) {
            // A refresh only starts a search when the presenter allows it. Otherwise
            // view.finishRefresh() is called on the layout straight away.
            if (presenter.canSearch()) {
                presenter.search();
            } else {
                view.finishRefresh();
            }
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout view) {
            super.onRefreshLoadMore(view);
            // Paging follows the same rule: load more only when the presenter allows it, otherwise
            // call view.finishRefreshLoadMore().
            if (presenter.canLoadMore()) {
                presenter.loadMore();
            } else {
                view.finishRefreshLoadMore();
            }
        }

        // Nothing extra happens here; the refresh and load-more indicators are stopped from the
        // search request's onFinish.
        @Override
        public void onfinish() {
            super.onfinish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the view fields before initPresenter runs, so the view methods the
        // presenter calls find them set rather than null.
        x.view().inject(this);
        initPresenter();
    }


    /**
     * The init* methods below are public overrides of MaterialSearchView and are not called from
     * this class itself.
     */
    private void initPresenter() {
        presenter = new MaterialSearchPresenter(this);
        presenter.init();
    }

    /**
     * Uses the injected toolbar as the action bar with an empty title and a back arrow; the
     * visible titles come from the two TextViews instead.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        // The collapsing layout's own title is disabled, so it never draws a title over the two
        // TextViews.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);//设置扩展时(即没有折叠的时候)title的位置
        collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);//设置折叠时(即折叠成toolbar那么大的时候)title的位置

        toolbarTitle.setText("物料查询");
        toolbarCloseTitle.setText("查询结果");

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Once its absolute value reaches getTotalScrollRange the bar is fully
        // collapsed.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //展开
                if (verticalOffset == 0) {
                    // Each state compares the current texts before writing, so repeated offset
                    // callbacks in the same state do not set the same text again.
                    if (!"".equals(toolbarCloseTitle.getText().toString()) || !"物料查询".equals(toolbarTitle.getText().toString())) {
                        toolbarCloseTitle.setText("");
                        toolbarTitle.setText("物料查询");
                    }
                }
                //收缩
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (!"查询结果".equals(toolbarCloseTitle.getText().toString()) || !"".equals(toolbarTitle.getText().toString())) {
                        toolbarCloseTitle.setText("查询结果");
                        toolbarTitle.setText("");
                    }
                }
                //中间状态
                else {
                    // Past half the range both titles show. With a total range of 300, an offset
                    // of -200 (200 >= 150) shows both, while -100 leaves the texts as they were.
                    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                        if (!"查询结果".equals(toolbarCloseTitle.getText().toString()) || !"物料查询".equals(toolbarTitle.getText().toString())) {
                            toolbarCloseTitle.setText("查询结果");
                            toolbarTitle.setText("物料查询");
                        }
                    }
                }

                // Pull-to-refresh is enabled only at offset 0. Both the collapsed and the middle
                // states disable it, so a pull cannot start a refresh while the bar is even partly
                // collapsed.
                if (verticalOffset == 0) {
                    refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    refreshLayout.setRefreshEnable(false);
                } else {
                    refreshLayout.setRefreshEnable(false);
                }

            }
        });
    }

    @Override
    public void initRecyclerView() {
        materialInfoAdapter = new MaterialInfoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(materialInfoAdapter);
        // With nested scrolling off, the RecyclerView does not scroll on its own inside the
        // NestedScrollView, so the scroll view's listener below detects the end of the list.
        recyclerView.setNestedScrollingEnabled(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //RecyclerView is at the end of the list
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && presenter.canLoadMore()) {
                    // The bottom test is exact equality. With a child 2000 px tall in an 800 px
                    // viewport, loadMore is asked for only when scrollY is 1200, and only if the
                    // presenter says more can be loaded.
                    presenter.loadMore();
                }
            }
        });
    }

    /**
     * Connects the pull-to-refresh and load-more gestures of refreshLayout to refreshListener,
     * which defers to the presenter.
     */
    @Override
    public void initMaterialRefresh() {
        refreshLayout.setSunStyle(true);
        refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Writes into wareHouseNameAdapter, which exists only after toSelectWareHouseName has run
     * once.
     */
    @Override
    public void setWareHouseNameList(List<MaterialWareHouseBean> wareHouseNameList) {
        wareHouseNameAdapter.setItems(wareHouseNameList);
    }

    /**
     * Opens a dialog with a filter box and a list of supplies numbers. The list shows
     * suppliesNumAdapter, which setSuppliesNumList refills after getSuppliesNum passes its results
     * to the presenter.
     */
    @Override
    public void toSelectSuppliesNum() {
        if (suppliesNumAdapter == null)
            suppliesNumAdapter = new MaterialSuppliesNumAdapter(this);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog, not an existing view group, becomes its
        // container.
        View regView = LayoutInflater.from(MaterialSearchActivity.this).inflate(R.layout.dialog_select_supplies_num, null);
        final EditText searchEditText = (EditText) regView.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) regView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) regView.findViewById(R.id.lv_list);

        //将dialogView设置进builder中
        builder.setView(regView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Clearing uses setText(""), which fires the TextWatcher below, so the clean button hides
        // and a search with an empty string is sent to the presenter.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });
        // The watcher is added after show(), so opening the dialog sends no search; only edits to
        // the box do.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean button is visible only while the box holds text.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                presenter.searchSuppliesNum(s.toString());
            }
        });
        listView.setAdapter(suppliesNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the bean at the tapped row to the presenter, then closes the dialog. The
                // dialog is built anew on each open, while its adapter is reused.
                presenter.onSuppliesNumSelected(suppliesNumAdapter.getBeanAt(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setTvWareHouseNameText(String str) {
        wareHouseNameText.setText(str);
    }

    @Override
    public void setTvSuppliesNameText(String str) {
        suppliesNameText.setText(str);
    }

    @Override
    public void setTvSuppliesNumText(String str) {
        suppliesNumText.setText(str);
    }

    /**
     * Same dialog flow as toSelectSuppliesNum, for warehouse names: edits go to
     * presenter.searchWareHouseName, and a tap passes the chosen bean to
     * presenter.onWareHouseSelected.
     */
    @Override
    public void toSelectWareHouseName() {
        if (wareHouseNameAdapter == null)
            wareHouseNameAdapter = new MaterialWareHouseAdapter(this);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View regView = LayoutInflater.from(MaterialSearchActivity.this).inflate(R.layout.dialog_select_warehouse_name, null);
        final EditText searchEditText = (EditText) regView.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) regView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) regView.findViewById(R.id.lv_list);

        //将dialogView设置进builder中
        builder.setView(regView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                presenter.searchWareHouseName(s.toString());
            }
        });
        listView.setAdapter(wareHouseNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onWareHouseSelected(wareHouseNameAdapter.getBeanAt(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * Queries warehouses matching searchStr. The response data is already a typed list and goes to
     * the presenter unchanged. On failure only the message is shown, and the dialog list keeps its
     * previous items.
     */
    @Override
    public void getWareHouseName(String searchStr) {
        addRequest(PropertyApi.searchWareHouse(searchStr), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<MaterialWareHouseBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<MaterialWareHouseBean>> response) {
                presenter.setWareHouseNameList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void getSuppliesNum(String warehouseName, String searchStr) {
        // The "Num" argument selects the number query of queryMaterial; getSuppliesName calls the
        // same method with "Name". Both queries are limited to warehouseName.
        addRequest(PropertyApi.queryMaterial("Num", warehouseName, searchStr), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<JsonElement>) o);
            }

            protected void handleResponse(BaseResponse<JsonElement> response) {
                // The data arrives as a raw JSON element, so Gson parses it here. The anonymous
                // TypeToken keeps the List element type that erasure would otherwise lose, so the
                // items become MaterialSuppliesNumBean objects rather than maps.
                List<MaterialSuppliesNumBean> list = new Gson().fromJson(response.getData(),
                        new TypeToken<List<MaterialSuppliesNumBean>>() {
                        }.getType()
                );
                presenter.setSuppliesNumList(list);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Same as getSuppliesNum but with "Name"; it parses the data into MaterialSuppliesNameBean
     * objects and hands the list to presenter.setSuppliesNameList.
     */
    @Override
    public void getSuppliesName(String warehouseName, String searchStr) {
        addRequest(PropertyApi.queryMaterial("Name", warehouseName, searchStr), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<JsonElement>) o);
            }

            protected void handleResponse(BaseResponse<JsonElement> response) {
                List<MaterialSuppliesNameBean> list = new Gson().fromJson(response.getData(),
                        new TypeToken<List<MaterialSuppliesNameBean>>() {
                        }.getType()
                );
                presenter.setSuppliesNameList(list);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Writes into suppliesNameAdapter, which exists only after toSelectSuppliesName has run once.
     */
    @Override
    public void setSuppliesNameList(List<MaterialSuppliesNameBean> suppliesNameList) {
        suppliesNameAdapter.setItems(suppliesNameList);
    }

    /**
     * Writes into suppliesNumAdapter, which exists only after toSelectSuppliesNum has run once.
     */
    @Override
    public void setSuppliesNumList(List<MaterialSuppliesNumBean> suppliesNumList) {
        suppliesNumAdapter.setItems(suppliesNumList);
    }

    /**
     * Requests one page of results for the three filters. Of all the requests here, only this one
     * shows the progress indicator, from onStart to onFinish.
     */
    @Override
    public void search(String warehouse, String suppliesName, String suppliesNum, int page) {
        addRequest(PropertyApi.searchMaterial(warehouse, suppliesName, suppliesNum, page), new BaseObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<MaterialInfoBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<MaterialInfoBean>> response) {
                presenter.setMaterialInfoList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // A failed search hands null to the presenter as the result list before the
                // message is shown.
                presenter.setMaterialInfoList(null);
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both finish calls are made whatever started the request: a refresh, a load more,
                // the search button or the scroll listener.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    /**
     * Appends a page to the shown results; setMaterialInfoList below replaces them instead.
     */
    @Override
    public void addMaterialInfoList(List<MaterialInfoBean> materialInfoList) {
        materialInfoAdapter.appendItems(materialInfoList);
    }

    @Override
    public void setMaterialInfoList(List<MaterialInfoBean> materialInfoList) {
        materialInfoAdapter.setItems(materialInfoList);
    }

    /**
     * Supplies-name dialog with the same flow as the other two: edits go to
     * presenter.searchSuppliesName, and a tap reads the row with getItemAt before calling
     * onSuppliesNameSelected.
     */
    @Override
    public void toSelectSuppliesName() {
        if (suppliesNameAdapter == null)
            suppliesNameAdapter = new MaterialSuppliesNameAdapter(this);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View regView = LayoutInflater.from(MaterialSearchActivity.this).inflate(R.layout.dialog_select_supplies_name, null);
        final EditText searchEditText = (EditText) regView.findViewById(R.id.et_text);
        final ImageView cleanButton = (ImageView) regView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) regView.findViewById(R.id.lv_list);

        //将dialogView设置进builder中
        builder.setView(regView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
                presenter.searchSuppliesName(s.toString());
            }
        });
        listView.setAdapter(suppliesNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onSuppliesNameSelected(suppliesNameAdapter.getItemAt(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * xUtils binds clicks on these four ids to this method during injection. Each case only
     * forwards to the presenter, and this activity keeps no filter state of its own.
     */
    @Event(value = {R.id.tv_warehouse_name, R.id.tv_supplies_name, R.id.tv_supplies_num, R.id.btn_search})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.tv_warehouse_name:
                presenter.selectWareHouseName();
                break;
            case R.id.tv_supplies_name:
                presenter.selectSuppliesName();
                break;
            case R.id.tv_supplies_num:
                presenter.selectSuppliesNum();
                break;
            case R.id.btn_search:
                presenter.search();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow enabled in initActionBar arrives as android.R.id.home and closes the
        // screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /******************************
     * 生命周期
     ******************************/
    @Override
    protected void onStart() {
        // Each lifecycle callback only logs its own name at error level after calling the
        // superclass.
        super.onStart();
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
