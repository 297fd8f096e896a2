/*
 * Shows the arrears search results as a paged list with summary totals, driven by an
 * ArrearsSearchFruitContract presenter. The presenter is built from the launch Intent in onCreate
 * and asked to load in each onResume. It calls getArrearsList with the search values and page, and
 * this activity parses the reply into ArrearsSearchFruitBean and returns it through onListLoaded.
 * Rows and totals then come back through setList, addList and the four summary setters.
 * Pull-to-refresh, load-more and row clicks are all forwarded to the presenter.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsSearchFruitAdapter;
import tw.pelrolio.android.binding.StatisticsFragmentBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchFruitContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsSearchFruitPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 欠费查询结果列表 activity
 */

public class ArrearsSearchFruitActivity extends BaseActivity implements ArrearsSearchFruitAdapter.OnFruitClickListener, ArrearsSearchFruitContract.View2 {
    /**
     * The Intent extra key under which ArrearsSearchActivity puts the search bean.
     */
    public static final String ArrearsSearch = "ArrearsSearchBean";
    private StatisticsFragmentBinding binding;
    private ArrearsSearchFruitAdapter adapter;
    private ArrearsSearchFruitContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout
                .activity_arrears_search_fruit);
        presenter = new ArrearsSearchFruitPresenter(this);
        // The presenter receives the launch Intent here, before onResume asks for the first load.
        presenter.initFromIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means the list is requested again each time the
        // page returns to the foreground, such as after coming back from ArrearsDetailActivity.
        presenter.loadList();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("查询结果");
    }

    @Override
    public void initRecycleView() {
        adapter = new ArrearsSearchFruitAdapter(this, this);
        // canScrollVertically returns false, so the RecyclerView never scrolls by itself, and
        // vertical drags are left to its parent views.
        binding.listView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Tells the RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size.
        binding.listView.setHasFixedSize(true);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initReFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The listener's default behaviour runs first, then the presenter is asked for the
                // next page.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.onLoadMore();
            }
        });
    }

    @Override
    public void getArrearsList(String custId, String custName, String roomId, String roomSign, String carparkId, String
            carparkName, String startDate, String endDate, int excludeUrged, int excludeLetter, int pageNo, int pageSize) {
        // The arguments are passed in the order fuzzySearchArrearageList takes them. pageNo and
        // pageSize select the page. excludeUrged and excludeLetter are the 1 or 0 flags from the search
        // page.
        addRequest(InspectionPlanApi.fuzzySearchArrearageList(custId, custName, roomId, roomSign, carparkId,
                carparkName, startDate, endDate, excludeUrged, excludeLetter, pageNo, pageSize), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleSuccess((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failure only shows the message, and the rows and totals keep their previous
                // values.
                showMsg(msg);

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Both the refresh and load-more indicators are stopped whichever gesture started
                // the request, so neither is left spinning.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            protected void handleSuccess(String response) {
                try {
                    // Here the reply is read with org.json. Result must be a boolean and data must
                    // be present. On true, data is parsed as an ArrearsSearchFruitBean; on false,
                    // it is shown as the message. A missing key or wrong type raises
                    // JSONException, which is only printed, so nothing on screen changes.
                    JSONObject json = new JSONObject(response);
                    boolean result = json.getBoolean("Result");
                    String data = json.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        ArrearsSearchFruitBean bean = gson.fromJson(data, new
                                TypeToken<ArrearsSearchFruitBean>() {
                                }.getType());
                        presenter.onListLoaded(bean);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void setList(List<ArrearsSearchFruitBean.Details> list) {
        // setList replaces the adapter's rows, while addList below appends to them.
        adapter.setItems(list);
    }

    @Override
    public void addList(List<ArrearsSearchFruitBean.Details> list) {
        adapter.addItems(list);
    }

    @Override
    public void setTvNumberNumText(SpannableStringBuilder s) {
        binding.numberNumText.setText(s);
    }

    @Override
    public void setTvSumNumText(SpannableStringBuilder s) {
        binding.sumNumText.setText(s);
    }

    @Override
    public void setTvPenaltyNumText(SpannableStringBuilder s) {
        binding.penaltyNumText.setText(s);
    }

    @Override
    public void setTvTotalNumText(SpannableStringBuilder s) {
        binding.totalNumText.setText(s);
    }

    @Override
    public void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String roomIds) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsDetailActivity.class);
        // CustID goes through String.valueOf, so every extra the detail page receives is a String.
        intent.putExtra("cust_id", String.valueOf(details.getCustID()));
        intent.putExtra("cust_name", details.getCustName());
        intent.putExtra("cust_phone", details.getMobilePhone());
        // The room ids come from the clicked row, not from details.
        intent.putExtra("room_id", roomIds);
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int visible) {

    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void onFresh() {
        // Starts refreshLayout's refresh from code instead of from a pull gesture.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // As on the search page, the up arrow finishes the activity and every item returns true.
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
    public void onClick(ArrearsSearchFruitBean.Details details, String roomIds) {
        presenter.onItemClick(details, roomIds);
    }
}
