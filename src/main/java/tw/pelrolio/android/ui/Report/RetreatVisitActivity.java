package tw.pelrolio.android.ui.Report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RetreatVisitAdapter;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.binding.ListTitleBarBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.RetreatVisitView;
import tw.pelrolio.android.ui.Report.presenter2.RetreatVisitPresenterImpl;

/**
 * 回访退回情况: the visit-return records of one incident, opened from the detail screens' 更多.
 */
public class RetreatVisitActivity extends BaseActivity implements RetreatVisitView {
    /**
     * Launch extras: the incident's detail bean (Parcelable) and its community id.
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String CommId = "CommId";

    private ListTitleBarBinding binding;
    private tw.pelrolio.android.ui.Report.presenter.RetreatVisitView presenter;
    private RetreatVisitAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retreat_visit);
        presenter = new RetreatVisitPresenterImpl(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("回访退回情况");
    }

    @Override
    public void initRecycleView() {
        adapter = new RetreatVisitAdapter(this);
        binding.contentList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentList.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadList();
            }
        });
    }

    @Override
    public void getReplyBackList(String commId, String incidentId) {
        addRequest(PropertyApi.getReplyBackList(commId, incidentId), new BaseObserver<BaseResponse<List<RetreatVisitBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RetreatVisitBean>> response) {
                presenter.showRetreatVisits(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.showRetreatVisits(null);
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setList(List<RetreatVisitBean> list) {
        adapter.setVisits(list);
    }

    @Override
    public void setVisible(int visibility) {
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
