/*
 * Lists report search results delivered by intent and opens an incident's detail when a row is
 * tapped. onCreate binds activity_report_search_detail and passes the launching intent to a
 * ReportSearchDetailPresenter, which holds this activity as its WarningListView. Row taps from
 * JhReportSearchAdapter reach onClick, which forwards the id to presenter.openIncident.
 * toWarningDetailActivity starts NewspaperInquiryDetailActivity with the community and incident
 * ids.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.JhReportSearchAdapter;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.binding.RecyclerListBinding2;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.ReportSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.view.WarningListView;

public class ReportSearchDetailActivity extends BaseActivity
        implements JhReportSearchAdapter.IncidentClickListener, WarningListView {

    /**
     * Intent extra key for the result list this screen shows; it has the same value as the key in
     * ReportCountQueryDetailActivity.
     */
    public static String param_report_result = "param_report_result";

    private RecyclerListBinding2 binding;
    private ReportSearchDetailPresenter presenter;
    private JhReportSearchAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_search_detail);
        presenter = new ReportSearchDetailPresenter(this);
        // The whole intent goes straight to the presenter, which works out what to list from it.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(String name) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");// 去点导航栏的标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 是否显示应用程序图标左侧<（向左箭头）
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText(name);
    }

    @Override
    public void initRecyclerView() {
        // The adapter receives this activity twice, once as the context and once as the incident
        // click listener.
        adapter = new JhReportSearchAdapter(this, this);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(adapter);
        // With nested scrolling off, the list takes no part in nested scroll with its parent
        // layout.
        binding.mainRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void setList(List<JhReportSearchBean> list) {
        // Replaces the adapter's beans with the given list.
        adapter.setBeans(list);
    }

    @Override
    public void toWarningDetailActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        // SINGLE_TOP avoids stacking a second copy of a detail screen that is already on top; the
        // ids go under the "IncidentID" and "CommID" extra keys.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, NewspaperInquiryDetailActivity.class);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("CommID", commId);
        this.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            //左上角返回按钮点击监听
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(String id) {
        presenter.openIncident(id);
    }
}
