/*
 * Lists the in and out records of a pass card with pull to refresh and load more. onCreateView
 * inflates fragment_user_history and creates a HistoryPresenter, and onActivityCreated starts it.
 * The View2 methods such as initRecycleView, initFresh and the list setters are there for the
 * presenter to call. Pull, load more and onResume are forwarded to the presenter. requestHistory
 * fetches one page and hands the parsed list to presenter.setHistoryList instead of giving it
 * straight to the adapter.
 */
package tw.pelrolio.android.ui.Declare.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.declare.UserHistoryAdapter;
import tw.pelrolio.android.binding.RefreshRecyclerBinding5;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.bean.Declare.UserHistoryBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Declare.contract.UserHistoryContract;
import tw.pelrolio.android.ui.Declare.presenter.HistoryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class UserHistoryFragment extends BaseNewFragment implements UserHistoryContract.View2 {

    private RefreshRecyclerBinding5 binding;
    private UserHistoryAdapter adapter;
    private UserHistoryContract.Presenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_history, container, false);
        // Created here but started only in onActivityCreated, after the view and the host activity
        // both exist.
        presenter = new HistoryPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void initRecycleView() {
        // The adapter needs a Context, so this must run while the fragment is attached.
        adapter = new UserHistoryAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // relayout of the container on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Both gestures go to the presenter. Load more also calls the listener's super method
        // first.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.onLoadMore();
            }
        });
    }

    /**
     * Not part of View2. It is a public entry that lets the host pass a scan result on to the
     * presenter.
     */
    public void showCheckResult(UserCheckScanBean userCheckBean) {
        presenter.showCheckResult(userCheckBean);
    }

    @Override
    public void requestHistory(String passCardId, int pageIndex, int pageSize) {
        addRequest(InspectionPlanApi.getInOutRecordList(passCardId,pageIndex,pageSize), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError, String s) {
                showMsg(s);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Stops the refresh and load-more indicators as well as the progress view, so
            // whichever gesture started the request is reset when the request finishes.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                finishRefresh();
            }

            protected void parseResponse(String response) {
                // Uses the same envelope handling as the other requests. On isResult the data
                // string is parsed as a list of UserHistoryBean; otherwise its text is shown as
                // the message and the list is left unchanged.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<UserHistoryBean> userHistoryBeans = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<UserHistoryBean>>() {
                    }.getType());
                    presenter.setHistoryList(userHistoryBeans);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant, and it is applied to the empty-content layout.
        binding.emptyContent.rootLayout.setVisibility(visible);
    }


    @Override
    public void setHistoryList(List<UserHistoryBean> beans) {
        // Passes the page to the adapter's setHistories, while appendHistoryList uses
        // addHistories. The presenter chooses which one applies.
        adapter.setHistories(beans);
    }

    @Override
    public void appendHistoryList(List<UserHistoryBean> beans) {
        adapter.addHistories(beans);
    }

    @Override
    public void finishRefresh() {
        // Both are called because this fragment does not track whether a refresh or a load more
        // started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the presenter is told. This is in addition to the single
        // start call made in onActivityCreated.
        presenter.onResume();

    }
}
