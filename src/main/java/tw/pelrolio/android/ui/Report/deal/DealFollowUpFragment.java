/*
 * Shows a paged list of follow-up records for one incident, with pull-to-refresh, pull-up
 * load-more and an add button, in a passive-view arrangement. The fragment builds
 * ReportFollowUpPresenterImpl in onCreateView, and the presenter then calls back into the init,
 * load, show and set methods here. A page is fetched in loadFollowUps through the host activity,
 * and the result goes back to presenter.onFollowUpListLoaded, or null on failure. The host must be
 * a BaseActivity, because it is cast once and used for requests, progress and messages.
 * showDealDetail and loadData only forward to the presenter, so they need onCreateView to have run
 * first.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportFollowUpAdapter;
import tw.pelrolio.android.binding.FabRefreshListBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.contract.ReportFollowUpView;
import tw.pelrolio.android.ui.Report.presenter.FollowUpView;
import tw.pelrolio.android.ui.Report.presenter2.ReportFollowUpPresenterImpl;

public class DealFollowUpFragment extends Fragment implements ReportFollowUpView {


    /**
     * Created once per view in onCreateView; every user action on this screen is routed through
     * it.
     */
    private FollowUpView presenter;
    private FabRefreshListBinding binding;
    private ReportFollowUpAdapter adapter;
    /**
     * The host activity, cast once in onCreateView; loadFollowUps and showMessage use it, so they
     * need onCreateView to have run.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_follow_up, container, false);
        activity = (BaseActivity) getActivity();
        // The presenter is built and initialised only after binding and activity are set, so any
        // view callback it makes during init can already use them.
        presenter = new ReportFollowUpPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    /**
     * Hands the incident detail and the complaint flag to the presenter unchanged.
     */
    public void showDealDetail(String commId, ReportDealDetailBean detail, boolean isTouSu) {
        presenter.setDetail(commId, detail, isTouSu);
    }

    public void loadData(boolean canRefresh, boolean canTouSu) {
        presenter.setOperateStatus(canRefresh, canTouSu);
    }

    @Override
    public void initList() {
        adapter = new ReportFollowUpAdapter(getContext());
        binding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setAdapter(adapter);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down restarts the list through loadFollowUpList, and pull-up asks for the next page
        // through loadMore; both paths end in loadFollowUps.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadFollowUpList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initAddButton() {
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddFollowUpClick();
            }
        });
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        // Turns the pull-up load-more gesture on or off.
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void loadFollowUps(String commId, String incidentId, int startIndex, int maxCount) {
        // The request is queued on the host activity; startIndex and maxCount select which page of
        // history is returned.
        activity.addRequest(PropertyApi.getFollowHistory(commId, incidentId, startIndex, maxCount), new
                BaseObserver<BaseResponse<List<ReportFollowUpBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReportFollowUpBean>> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<List<ReportFollowUpBean>> response) {
                        presenter.onFollowUpListLoaded(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Null is still reported on failure so the presenter's loading step
                        // completes before the error text is shown.
                        presenter.onFollowUpListLoaded(null);
                        showMessage(msg);
                    }

                    @Override
                    protected void onStart() {
                        activity.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        activity.setProgressVisible(false);
                        // Both indicators are closed after every request, whether it was started
                        // by a refresh or a load-more, so whichever one is spinning stops.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void showFollowUps(List<ReportFollowUpBean> items) {
        // Replaces the adapter's contents, used for a first page or a refresh.
        adapter.setFollowUps(items);
    }

    @Override
    public void appendFollowUps(List<ReportFollowUpBean> items) {
        // Adds a further page after the existing rows.
        adapter.appendFollowUps(items);
    }

    @Override
    public void setAddVisible(int visibility) {
        binding.fabAdd.setVisibility(visibility);
    }

    public void showMessage(String msg) {
        activity.showMsg(msg);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // The value is used directly as a visibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void toReportFollowActivity(String commId, String incidentId, boolean isOverDue, String dispose) {
        Intent intent = new Intent();
        // The extra keys and types below are what ReportFollowActivity receives. IsOverDue is a
        // boolean and dispose carries the follow-up label.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportFollowActivity.class);
        //事件状态
        intent.putExtra("dispose", dispose);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", isOverDue);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which includes returning from ReportFollowActivity, so newly
        // added follow-ups appear.
        presenter.loadFollowUpList();
    }
}
