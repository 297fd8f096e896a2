/*
 * Loads a customer's CustomerReporting records page by page from
 * PropertyApi.fetchCustomerIncidents and lists them in a RecyclerView inside CustomerInfoActivity.
 * A CustomerReportingPresenter is built with this fragment as its view, using the customer id from
 * the host activity's intent. loadPage requests one page and reports the list, or null on failure,
 * to presenter.showList. The fragment's showList forwards a list to the adapter. More pages are
 * requested only when scrolling stops on the last row and the presenter says more exist.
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
import tw.pelrolio.android.ui.Search.customer.CustomerReportingView;
import tw.pelrolio.android.ui.Search.presenter2.CustomerReportingPresenter;

/**
 * .投诉信息
 */
@ContentView(R.layout.fragment_customer_complaint)
public class CustomerComplaintFragment extends BaseFragment implements CustomerReportingView {

    /**
     * xUtils binds this to rv_complain in createContentView, so it is null before that call.
     */
    @ViewInject(R.id.rv_complain)
    private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView; showList relies on it, so that setup has to happen before data
     * is shown.
     */
    private ReportingAdapter adapter;

    /**
     * Typed as the contract-package interface although the object is a CustomerReportingPresenter;
     * paging and results go through it.
     */
    private tw.pelrolio.android.ui.Search.contract.CustomerReportingView presenter;

    /**
     * Read once and sent with every page request; it is null when the intent lacks "CustID".
     */
    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the @ContentView layout and binds the @ViewInject fields, returning the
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
        // The presenter is initialised before loadNextPage triggers the first request.
        presenter = new CustomerReportingPresenter(this);
        presenter.init();
        presenter.loadNextPage(custId);
    }

    @Override
    public void loadPage(String custId, int page) {
        // The result of this request goes back to the presenter, not straight into the list.
        addRequest(PropertyApi.fetchCustomerIncidents(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: the list's element type is erased, so only BaseResponse is
                // checked at run time.
                onResponse((BaseResponse<List<CustomerReporting>>) o);
            }

            protected void onResponse(BaseResponse<List<CustomerReporting>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Null marks a failed page, so the presenter still hears back for each page it
                // requested.
                presenter.showList(null);
            }

            // The fragment must be hosted by CustomerInfoActivity; any other host makes this cast
            // throw ClassCastException.
            @Override
            protected void onStart() {
                ((CustomerInfoActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((CustomerInfoActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new ReportingAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view's size does not track its contents, so appending items skips a full layout
        // pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The last-row check runs only when a scroll has come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager and must be matched first; the
                    // LinearLayoutManager set above lands in the second branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem=((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof StaggeredGridLayoutManager){
                        int[] lastPositions = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
                        // The staggered case yields one position per span, and findMax on the host
                        // activity turns them into a single value.
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: 8 items reach the end at position 7. With no items, NO_POSITION
                    // (-1) equals 0 - 1, so an idle empty list also requests the next page when
                    // hasMore is true.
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
    public void showList(List<CustomerReporting> list) {
        // Passes the list on to the adapter's addReportings as it is, including the null from a
        // failed page.
        adapter.addReportings(list);
    }
}
