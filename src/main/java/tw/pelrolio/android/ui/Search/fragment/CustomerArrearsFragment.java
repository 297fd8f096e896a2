/*
 * Loads a customer's arrears records page by page into a RecyclerView and shows a fee total in
 * tvSum, inside CustomerInfoActivity. A CustomerArrearsPresenter is built with this fragment as
 * its view and loads through loadPage. Each loadPage call sends two requests, one for the page of
 * CustomerArrears and one for the fee count, and both pass their data back to the presenter, or
 * null on failure. The fragment's showList and showFeeTotal then write to the adapter and to the
 * total label. A further page is requested only when scrolling stops on the last row and the
 * presenter has more.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerArrearsAdapter;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.customer.CustomerArrearsView;
import tw.pelrolio.android.ui.Search.presenter2.CustomerArrearsPresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * .客户欠费信息
 */

@ContentView(R.layout.fragment_customer_arrears)
public class CustomerArrearsFragment extends BaseFragment implements CustomerArrearsView {

    /**
     * xUtils binds this to tv_Sum. It is written by showFeeTotal and also directly by the fee
     * request's failure path.
     */
    @ViewInject(R.id.tv_Sum)
    private TextView tvSum;

    /**
     * Bound from rv_arrears in createContentView and null before it.
     */
    @ViewInject(R.id.rv_arrears)
    private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView; showList needs it, so that setup must come before the first
     * list arrives.
     */
    private CustomerArrearsAdapter adapter;

    /**
     * Typed as the contract-package interface although the object is a CustomerArrearsPresenter;
     * it decides paging and receives both kinds of results.
     */
    private tw.pelrolio.android.ui.Search.contract.CustomerArrearsView presenter;

    /**
     * Read once and sent with every page request and every fee-count request; it is null if the
     * intent lacks "CustID".
     */
    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the @ContentView layout, binds the @ViewInject fields and returns the
        // root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The id comes from the host activity's intent, not from the args bundle.
        custId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // The presenter must be created and initialised before loadNextPage triggers the first page
        // load.
        presenter = new CustomerArrearsPresenter(this);
        presenter.init();
        presenter.loadNextPage(custId);
    }

    @Override
    public void loadPage(String custId, int page) {
        // Only this list request switches the host's progress indicator; the fee request below
        // leaves it alone.
        addRequest(PropertyApi.fetchCustomerArrears(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: only the BaseResponse type is checked at run time, because the
                // list's element type is erased.
                onResponse((BaseResponse<List<CustomerArrears>>) o);
            }

            protected void onResponse(BaseResponse<List<CustomerArrears>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Null stands for a failed page, so the presenter still receives a reply for each
                // page it asked for.
                presenter.showList(null);
            }

            // Requires the fragment to be attached to CustomerInfoActivity; any other host makes
            // this cast throw ClassCastException.
            @Override
            protected void onStart() {
                ((CustomerInfoActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((CustomerInfoActivity) getActivity()).setProgressVisible(false);
            }
        });

        // The total is requested again on every page load, not only with the first page.
        addRequest(PropertyApi.fetchFeeCount(custId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The total arrives as a String and is shown as sent, without any number
                // formatting.
                onResponse((BaseResponse<String>) o);
            }

            protected void onResponse(BaseResponse<String> response) {
                presenter.showFeeTotal(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failure still reports null to the presenter, then the total is shown as unknown.
                presenter.showFeeTotal(null);
                tvSum.setText("合计欠费:--");
            }

            // Left empty, so the fee request never shows or hides the progress indicator.
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new CustomerArrearsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own size does not depend on its item count, so adding items does not force a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so it is tested first; the
                    // LinearLayoutManager installed above takes the second branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem=((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof StaggeredGridLayoutManager){
                        int[] lastPositions = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
                        // For a staggered grid, each span has its own last position, and the
                        // activity's findMax reduces them to one.
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: with 10 rows the end is reached at position 9. An empty list gives
                    // NO_POSITION (-1), which matches 0 - 1, so an idle empty list also requests
                    // the next page when hasMore is true.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(custId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showFeeTotal(String text) {
        // Example: "356.20" shows 合计欠费:356.20, while null or an empty string shows 合计欠费:0.00, not
        // the 合计欠费:-- that the failure path writes.
        tvSum.setText("合计欠费:" + (CommonUtils.isStringEmpty(text) ? "0.00" : text));
    }

    @Override
    public void showList(List<CustomerArrears> list) {
        // Hands the list to the adapter's addArrears as it is, including the null from a failed
        // page.
        adapter.addArrears(list);
    }
}
