/*
 * Shows one customer's parking records as a paged list inside CustomerInfoActivity. initArguments
 * reads the customer id from the host activity's intent, builds a CustomerParkingPresenter and has
 * it load the next page. loadPage fetches one page through PropertyApi and passes the result to
 * presenter.showList, or null when the request fails, and this fragment's showList gives a list to
 * the adapter. The scroll listener set up in initRecyclerView loads another page each time
 * scrolling settles on the last row while presenter.hasMore() is true. Request start and finish
 * switch the host activity's progress indicator, so the host must be CustomerInfoActivity.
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
import tw.pelrolio.android.adapter.search.ParkingAdapter;
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerParkingPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerParkingView;

@ContentView(R.layout.fragment_customer_parkinginformation)
public class CustomerParkingFragment extends BaseFragment implements CustomerParkingView {
    /**
     * Created in initPresenter; the request callbacks and the scroll listener both read it, so
     * they depend on initArguments having run first.
     */
    private CustomerParkingPresenter presenter;
    private ParkingAdapter adapter;
    /**
     * Stays null until the injection in createContentView assigns it; initRecyclerView then
     * configures it.
     */
    @ViewInject(R.id.rv_parking)
    private RecyclerView parkingList;
    /**
     * Taken from the host intent's "CustID" extra; it is null when that extra is absent, and it is
     * passed unchanged to every page request.
     */
    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the @ContentView layout into container and assigns each @ViewInject field
        // before returning the root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The id comes from the host activity's launch intent, not from the Fragment's own
        // arguments.
        Intent intent = getActivity().getIntent();
        custId = intent.getStringExtra("CustID");
        // custId must already be set here, because initPresenter asks the presenter for a page
        // with it straight away.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new CustomerParkingPresenter(this);
        presenter.loadNextPage(custId);
        presenter.init();
    }

    @Override
    public void loadPage(String custId, int page) {
        // Hands the page request and its observer to BaseFragment's addRequest; the outcome
        // reaches the presenter only through the callbacks below.
        addRequest(PropertyApi.fetchCustomerParkings(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // This is an unchecked cast: because of erasure only BaseResponse itself is
                // checked, so elements of another type would fail later, where the list items are
                // used.
                handleResponse((BaseResponse<List<CustomerParking>>) o);
            }

            /**
             * 处理服务器返回消息
             * @param response 返回消息
             */
            protected void handleResponse(BaseResponse<List<CustomerParking>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                // A failure goes through the same presenter.showList path as a reply, with null in
                // place of a list; errorMsg is not displayed here.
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
        // The adapter only exists from here on, so showList must not run before initRecyclerView.
        adapter = new ParkingAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        parkingList.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring itself when rows are added.
        parkingList.setHasFixedSize(true);
        parkingList.setItemAnimator(new DefaultItemAnimator());
        parkingList.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        parkingList.setAdapter(adapter);
        parkingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a list that has come to rest is checked, so a fling leads to one check when
                // it stops rather than one per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be
                    // tested first; the plain LinearLayoutManager set above takes the second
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
                    // Example: with 20 rows loaded, a last visible position of 19 equals 20 - 1,
                    // so the next page is requested. An empty list also matches, because
                    // findLastVisibleItemPosition returns -1 (NO_POSITION) and 0 - 1 is -1.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // hasMore decides whether a request is sent, and it is checked again each
                        // time the list comes to rest on its last row.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(custId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerParking> parkingList) {
        // Whether these rows are appended or replace the earlier ones is decided by
        // ParkingAdapter.addParkings.
        adapter.addParkings(parkingList);
    }
}
