/*
 * A screen for searching inspection points by number and text, with paged results in a
 * pull-to-refresh list. A PointSearchPresenterImpl is started in onCreate, and the presenter calls
 * back into the setup methods here (action bar, recycler view, listeners, refresh). The search
 * button, the scan button, refresh and load-more all pass their input to the presenter.
 * getSearchPoint runs the paged request and passes the parsed list to presenter.onPointsLoaded.
 * setList replaces the adapter's rows and addList appends to them.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.PointInfoAdapter;
import tw.pelrolio.android.binding.PointSearchBinding;
import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.pointsearch.SearchContract;
import tw.pelrolio.android.ui.Search.presenter.PointSearchPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * Implements the View2 side of SearchContract; all user input goes to the presenter field.
 */
public class InspectionSearchActivity extends BaseActivity implements SearchContract.View2 {
    private PointInfoAdapter pointAdapter;

    /**
     * Created in onCreate; every view on this screen is reached through it.
     */
    private PointSearchBinding binding;

    private SearchContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before presenter.start, since the setup methods it can call all
        // read binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_search);
        presenter = new PointSearchPresenterImpl(this);
        presenter.start();
    }

    /**
     * Same three-state title swap as the equipment screen, here between the included title bar and
     * the collapsed title.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.closeToolbar);
        getSupportActionBar().setTitle("");//去掉App Title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置Toolbar左上角按钮
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white); //设置返回按钮的样式
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        binding.includeTitleBar.tvTitle.setText("巡查点位查询");
        binding.toolbarTitleClose.setText("查询结果");
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//完全展开状态
                    if (!"".equals(binding.toolbarTitleClose.getText().toString()) || !"巡查点位查询".equals(binding.includeTitleBar.tvTitle.getText().toString())) {
                        binding.toolbarTitleClose.setText("");
                        binding.includeTitleBar.tvTitle.setText("巡查点位查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//完全收缩状态
                    if (!"查询结果".equals(binding.toolbarTitleClose.getText().toString()) || !"".equals(binding.includeTitleBar.tvTitle.getText().toString())) {
                        binding.toolbarTitleClose.setText("查询结果");
                        binding.includeTitleBar.tvTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {//收缩超过一半
                    if (!"查询结果".equals(binding.toolbarTitleClose.getText().toString()) || !"巡查点位查询".equals(binding.includeTitleBar.tvTitle.getText().toString())) {
                        binding.toolbarTitleClose.setText("查询结果");
                        binding.includeTitleBar.tvTitle.setText("巡查点位查询");
                    }
                }
            }
        });
    }

    @Override
    public void initRecycleView() {
        // The adapter is created here, so setList and addList depend on initRecycleView having
        // run.
        pointAdapter = new PointInfoAdapter(this);
        binding.mainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that its own size does not change when the adapter
        // contents change.
        binding.mainRecyclerView.setHasFixedSize(true);
        binding.mainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.mainRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainRecyclerView.setAdapter(pointAdapter);
    }

    @Override
    public void initListener() {
        binding.pointScanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2 is the request code that onActivityResult matches.
                presenter.scanPoint(2);
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read as text at tap time and passed unchanged, empty strings
                // included.
                presenter.fetchPoints(binding.pointNumText.getText().toString(), binding.pointEditText.getText().toString());
            }
        });
    }

    @Override
    public void inRefresh() {
        // Pull-down goes to presenter.refresh and pull-up goes to presenter.loadMore.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The listener's base handling runs before presenter.loadMore.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void toScanView(int requestCode) {
        Intent intent = new Intent(InspectionSearchActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setEtScanResultText(String text) {
        binding.pointNumText.setText(text);
    }

    /**
     * Requests one page of points, with sqId and index passed through to the API. The body is
     * parsed into BaseResponseBean and then into a list of PointSearchBean. When the result flag
     * is false, the data's text is shown as a message instead. On a request failure only the
     * message is shown and the presenter is not told.
     */
    @Override
    public void getSearchPoint(String pointNum, String pointText, int sqId, int index) {
        addRequest(InspectionPlanApi.searchPoint(pointNum, pointText, sqId, index),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        handlePointResponse(response);
                    }

                    protected void handlePointResponse(String json) {
                        BaseResponseBean bean = new Gson()
                                .fromJson(json, new TypeToken<BaseResponseBean>() {}.getType());
                        if (bean.isResult()) {
                            List<PointSearchBean> list = new Gson()
                                    .fromJson(bean.getData().toString(), new TypeToken<List<PointSearchBean>>() {}.getType());
                            presenter.onPointsLoaded(list);
                        } else {
                            showMsg(bean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
                });
    }


    @Override
    public void setList(List<PointSearchBean> list) {
        // Replaces every row with the given list.
        pointAdapter.setItems(list);
    }

    @Override
    public void addList(List<PointSearchBean> list) {
        // Appends the given list after the current rows.
        pointAdapter.appendItems(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2://扫描结果
                // Results are handled only when the scan finished with RESULT_OK and returned
                // data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    // The scanned text goes straight to presenter.onScanResult, not through the
                    // search button.
                    String result = bundle.getString("result");
                    presenter.onScanResult(result);
                }
                break;
        }
    }
}
