/*
 * Shows one customer's reporting records as a paged list inside CustomerInfoActivity.
 * initArguments reads the customer id from the "CustID" extra of the host intent, then builds a
 * CustomerReportingPresenter2, initialises it and asks it for the next page. loadPage requests a
 * page from PropertyApi.fetchCustomerReportings and passes the data to presenter.showList, or null
 * when the request fails, and showList here hands the records to the adapter. A scroll listener
 * loads further pages while presenter.hasMore() is true. Each request shows the host's progress
 * indicator and hides it again, so the host must be CustomerInfoActivity.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.ReportingAdapter;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerReportingPresenter2;
import tw.pelrolio.android.ui.Search.customer.CustomerReportingListView;

@ContentView(R.layout.fragment_customer_reporting)
public class CustomerReportingFragment extends BaseFragment implements CustomerReportingListView {
    /**
     * Set in initPresenter and read by the network callbacks and the scroll listener, so both need
     * initArguments to have run.
     */
    private CustomerReportingPresenter2 presenter;
    private ReportingAdapter adapter;
    /**
     * Null when the launch intent has no "CustID" extra; it is sent unchanged with every page
     * request.
     */
    private String custId;
    @ViewInject(R.id.rv_reporting)
    private RecyclerView reportingList;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the annotated layout into container and assigns reportingList before returning
        // the root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        custId = intent.getStringExtra("CustID");
        // custId is assigned first because initPresenter sends it with the very first page
        // request.
        initPresenter();
    }

    private void initPresenter() {
        // Built only after custId is assigned. init() runs before the first loadNextPage(custId)
        // hands that id over.
        presenter = new CustomerReportingPresenter2(this);
        presenter.init();
        presenter.loadNextPage(custId);
    }

    @Override
    public void loadPage(String custId, int page) {
        // addRequest from BaseFragment takes the request together with its observer; results flow
        // back only through the callbacks below.
        addRequest(PropertyApi.fetchCustomerReportings(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Under erasure only the outer BaseResponse type is checked by this cast, so a
                // wrong element type surfaces later, where the records are used.
                handleResponse((BaseResponse<List<CustomerReporting>>) o);
            }

            /**
             * 处理服务器返回消息
             * @param response 返回消息
             */
            protected void handleResponse(BaseResponse<List<CustomerReporting>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                // On failure the presenter still gets a showList call, with null as the list;
                // errorMsg is ignored here.
                presenter.showList(null);
            }

            @Override
            protected void onStart() {
                //显示进度条
                ((CustomerInfoActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                //隐藏进度条
                ((CustomerInfoActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // showList relies on this adapter, so records can only be shown once initRecyclerView has
        // run.
        adapter = new ReportingAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        reportingList.setLayoutManager(linearLayoutManager);
        // The list's own bounds do not depend on its contents, which lets RecyclerView skip
        // re-measuring itself when records are added.
        reportingList.setHasFixedSize(true);
        reportingList.setItemAnimator(new DefaultItemAnimator());
        reportingList.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        reportingList.setAdapter(adapter);
        reportingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checks run only when scrolling stops, so one fling produces a single check
                // instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    // Because GridLayoutManager extends LinearLayoutManager, the grid case is
                    // tested first; the LinearLayoutManager installed above falls into the second
                    // branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager) //通过LayoutManager找到当前显示的最后的item的position
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager) //通过LayoutManager找到当前显示的最后的item的position
                                .findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = ((CustomerInfoActivity) getActivity()).findMax(lastPositions);
                    }
                    // Example: 10 records loaded and a last visible position of 9 gives 9 == 10 -
                    // 1, so the next page is requested; with no records, -1 (NO_POSITION) equals 0
                    // - 1 and also matches.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // hasMore stops further requests; coming to rest on the last row again
                        // repeats this check.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(custId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerReporting> reportings) {
        // ReportingAdapter.addReportings decides whether these records are added after the earlier
        // ones or replace them.
        adapter.addReportings(reportings);
    }
}
