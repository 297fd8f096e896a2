/*
 * Shows the forwarding history of one incident as a paged list with pull-to-refresh, load-more and
 * an add button. ReportForwardPresenterImpl drives it through the ReportForwardView callbacks, and
 * loadForwards fetches pages whose result, or null on failure, goes back to
 * presenter.onForwardListLoaded. Adding a forward opens ReportForwardActivity for result with
 * request code 17. When that screen returns RESULT_OK, the whole host activity is finished. The
 * host is looked up through getActivity() on each use and must be a BaseActivity.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.app.Activity;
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
import tw.pelrolio.android.adapter.report.ReportForwardAdapter;
import tw.pelrolio.android.binding.FabRefreshListAltBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportForwardActivity;
import tw.pelrolio.android.ui.Report.contract.ReportForwardView;
import tw.pelrolio.android.ui.Report.presenter.ForwardView;
import tw.pelrolio.android.ui.Report.presenter2.ReportForwardPresenterImpl;

public class DealForwardFragment extends Fragment implements ReportForwardView {


    /**
     * Built in onCreateView; the click and refresh handlers and the public entry points all
     * forward to it.
     */
    private ForwardView presenter;

    private FabRefreshListAltBinding binding;
    private ReportForwardAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_forward, container, false);
        // Created after binding is set, so view callbacks made during init can reach the layout.
        presenter = new ReportForwardPresenterImpl(this);
        presenter.init();
        return binding.getRoot();
    }

    /**
     * Forwards the community id and incident detail to the presenter unchanged.
     */
    public void showDealDetail(String commId, ReportDealDetailBean detail) {
        presenter.setDetail(commId, detail);
    }

    /**
     * Passes the three permission flags straight to the presenter, which decides visibility and
     * refresh behaviour from them.
     */
    public void loadForwardData(boolean canRefresh, boolean canAdd, boolean canLoadMore) {
        presenter.setOperateStatus(canRefresh, canAdd, canLoadMore);
    }

    @Override
    public void initList() {
        adapter = new ReportForwardAdapter(getContext());
        binding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setAdapter(adapter);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initAddButton() {
        // The add button's click goes to presenter.onAddForwardClick.
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAddForwardClick();
            }
        });
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down reloads from the start with loadForwardList, and pull-up fetches the next page
        // with loadMore.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadForwardList();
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
    public void toReportForwardActivity(String commId, String incidentId, String incidentPlace, int
            drClass, String duty, String bigTypeName, String corpTypeId, boolean isTouSu) {
        // duty goes under the key "Dyty". DrClass is an int.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The activity is set explicitly from getActivity(), so this must run while the fragment
        // is attached.
        intent.setClass(getActivity(), ReportForwardActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IncidentPlace", incidentPlace);
        intent.putExtra("DrClass", drClass);
        intent.putExtra("Dyty", duty);
        intent.putExtra("CorpTypeID", corpTypeId);
        intent.putExtra("BigTypeName", bigTypeName);
        intent.putExtra("BigTypeName", bigTypeName);
        intent.putExtra("IsTouSu", isTouSu);
        // Request code 17 is the one onActivityResult checks to decide whether to close the host.
        startActivityForResult(intent, 17);
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        // Enables or disables the pull-up load-more gesture.
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void appendForwards(List<ReportForwardBean> items) {
        // Adds a further page below the current rows.
        adapter.addItems(items);
    }

    @Override
    public void showForwards(List<ReportForwardBean> items) {
        // Replaces every row, as on a first load or a refresh.
        adapter.setItems(items);
    }

    @Override
    public void setAddVisible(int visibility) {
        binding.fabAdd.setVisibility(visibility);
    }

    /**
     * Casts the host to BaseActivity on each call, so the fragment must be attached to one.
     */
    public void showMessage(String msg) {
        ((BaseActivity) getActivity()).showMsg(msg);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.rootLayout.setVisibility(visibility);
    }

    @Override
    public void loadForwards(String commId, String incidentId, int startIndex, int maxCount) {
        ((BaseActivity) getActivity()).addRequest(PropertyApi.getTransmitHistory(commId, incidentId,
                startIndex, maxCount), new BaseObserver<BaseResponse<List<ReportForwardBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportForwardBean>> response) {
                handleResponse(response);
            }

            protected void handleResponse(BaseResponse<List<ReportForwardBean>> response) {
                presenter.onForwardListLoaded(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMessage(msg);
                // The message is shown first, and then null is reported so the presenter still
                // ends its load cycle.
                presenter.onForwardListLoaded(null);
            }

            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
                // Both refresh indicators are closed after any request, since this callback does
                // not know which gesture started it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 17:
                if (resultCode == Activity.RESULT_OK) {//转发成功，关闭页面
                    // Finishing the host closes the whole detail screen rather than only this
                    // fragment, so the user returns to the screen before it.
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadForwardList runs on every resume, including the return from ReportForwardActivity.
        presenter.loadForwardList();
    }
}
