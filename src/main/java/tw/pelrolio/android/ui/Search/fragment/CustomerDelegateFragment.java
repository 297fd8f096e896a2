/*
 * Lists a customer's entrust records page by page inside CustomerInfoActivity and sends phone
 * actions to the presenter. initArguments takes the customer id from the activity's intent,
 * creates the presenter and requests the first page. loadPage runs the PropertyApi entrust request
 * and gives the presenter the data, or null when the request fails. A tap on tvMobile calls the
 * presenter's callMobile, a phone tap in a row calls callPhone, and showCallDialog passes a number
 * on to the host activity's dialog. Scrolling to rest on the last row asks for more pages while
 * hasMore holds.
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
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.DelegateAdapter;
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerDelegatePresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerDelegateView;

@ContentView(R.layout.fragment_customer_delegate)
public class CustomerDelegateFragment extends BaseFragment implements CustomerDelegateView {

    /**
     * Set by the xUtils inject call in createContentView; null until it runs.
     */
    @ViewInject(R.id.rv_delegate)
    private RecyclerView delegateList;

    private CustomerDelegatePresenter presenter;


    private DelegateAdapter adapter;

    /**
     * Null if the intent has no CustID extra; forwarded as-is to the presenter and to each
     * request.
     */
    private String customerId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Besides inflating the layout and injecting views, xUtils binds the @Event method onClic
        // here.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Dereferences getActivity(), so the fragment must be attached when this runs.
        customerId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    /**
     * xUtils wires this method to clicks on tvMobile. Only that id reaches callMobile; any other
     * id falls through.
     */
    @Event(R.id.tvMobile)
    private void onClic(View v) {
        switch (v.getId()) {
            case R.id.tvMobile:
                presenter.callMobile();
                break;
            default:
                break;
        }
    }

    private void initPresenter() {
        // The field is set before init and loadNextPage because the request callbacks already read
        // it.
        presenter = new CustomerDelegatePresenter(this);
        presenter.init();
        presenter.loadNextPage(customerId);
    }


    @Override
    public void loadPage(String customerId, int pageNum) {
        // The page number is supplied by the caller; the fragment keeps no paging state of its
        // own.
        addRequest(PropertyApi.fetchCustomerEntrusts(customerId, pageNum),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // Unchecked cast: because generics are erased, a response with the wrong
                        // element type is caught only when its items are used.
                        handleResponse((BaseResponse<List<CustomerDelegate>>) response);
                    }

                    protected void handleResponse(BaseResponse<List<CustomerDelegate>> response) {
                        presenter.showList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netError, String message) {
                        // Failures are reported as null instead of an empty list, so the
                        // presenter's showList must handle null.
                        presenter.showList(null);
                    }

                    // onStart and onFinish assume the host is CustomerInfoActivity and throw
                    // ClassCastException under any other activity.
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
    public void showCallDialog(String phoneNum) {
        ((CustomerInfoActivity)getActivity()).showCallDialog(phoneNum);
    }

    @Override
    public void initRecyclerView() {
        adapter = new DelegateAdapter(getActivity());
        delegateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's size is independent of its contents, so adding a page does not
        // relayout its parent.
        delegateList.setHasFixedSize(true);
        delegateList.setItemAnimator(new DefaultItemAnimator());
        delegateList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        delegateList.setAdapter(adapter);

        // Phone taps go to the presenter through callPhone rather than being dialled here.
        adapter.setOnPhoneClickListener(new DelegateAdapter.DelegateClickListener() {
            @Override
            public void onPhoneClick(View view, String phoneNum) {
                // The number arrives as the adapter reports it for the tapped row, with no checks
                // here.
                presenter.callPhone(phoneNum);
            }
        });
        delegateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // Remains -1 when the layout manager matches none of the branches below.
                    int lastVisibleItem = -1;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so the first two
                    // branches make the same call; the linear one is what is installed.
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // Staggered grids return one position per span, which the activity's
                        // findMax combines into one.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: 15 rows with row 14 last visible gives 14 == 15 - 1, so the next
                    // page is requested. With no rows, the linear manager's -1 also equals 0 - 1.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Keeps the bottom-of-list check from requesting pages beyond the last
                        // one.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(customerId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerDelegate> list) {
        // Needs the adapter built in initRecyclerView; before that the field is null.
        adapter.addDelegates(list);
    }
}
