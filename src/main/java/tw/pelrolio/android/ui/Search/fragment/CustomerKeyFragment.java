/*
 * Lists a customer's key records page by page inside CustomerInfoActivity. initArguments reads the
 * customer id from the activity's intent, sets up the presenter and requests the first page.
 * loadPage issues the PropertyApi keys request for the given page and passes the data, or null
 * when the request fails, to the presenter. A scroll listener asks for the next page when the list
 * rests on its last row while the presenter has more, and showList adds each delivered list to the
 * adapter.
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
import tw.pelrolio.android.adapter.search.KeyAdapter;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerKeyPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerKeyView;

@ContentView(R.layout.fragment_customer_keyinformation)
public class CustomerKeyFragment extends BaseFragment implements CustomerKeyView {

    /**
     * Set by the xUtils inject call in createContentView; null until then.
     */
    @ViewInject(R.id.rv_key)
    private RecyclerView keyList;

    private CustomerKeyPresenter presenter;


    private KeyAdapter adapter;

    /**
     * Null when the intent has no CustID extra; reused unchanged for every page request.
     */
    private String customerId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The inject call inflates the layout named in @ContentView and fills keyList.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment is not yet attached, since getActivity() is
        // dereferenced.
        customerId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    private void initPresenter() {
        // The field is set before init and loadNextPage because the request callbacks read it.
        presenter = new CustomerKeyPresenter(this);
        presenter.init();
        presenter.loadNextPage(customerId);
    }


    /**
     * Builds one request from the id and the page number it is given; no page count is kept here.
     */
    @Override
    public void loadPage(String customerId, int pageNum) {
        addRequest(PropertyApi.fetchCustomerKeys(customerId, pageNum),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // Unchecked under erasure, so a response with another element type fails
                        // only when its items are used.
                        handleResponse((BaseResponse<List<CustomerKey>>) response);
                    }

                    protected void handleResponse(BaseResponse<List<CustomerKey>> response) {
                        presenter.showList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netError, String message) {
                        // A failure reaches the presenter as null, not as an empty list.
                        presenter.showList(null);
                    }

                    // The host is cast to CustomerInfoActivity, so any other activity makes these
                    // progress calls throw ClassCastException.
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
        adapter = new KeyAdapter(getActivity());
        keyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Declares the list's size independent of its contents, so added rows do not relayout its
        // parent.
        keyList.setHasFixedSize(true);
        keyList.setItemAnimator(new DefaultItemAnimator());
        keyList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        keyList.setAdapter(adapter);

        keyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // Remains -1 for a layout manager that none of the branches handle.
                    int lastVisibleItem = -1;
                    // As a subclass of LinearLayoutManager, a grid makes the same call as the next
                    // branch; the linear manager installed above is the one used.
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // One entry per span is filled, and the activity's findMax turns them into
                        // a single position.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: with 30 rows and row 29 visible last, 29 == 30 - 1 asks for more;
                    // with no rows, -1 also equals 0 - 1.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Without this, stopping again at the bottom would request pages after the
                        // final one.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(customerId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerKey> list) {
        // Requires the adapter that initRecyclerView creates.
        adapter.addKeys(list);
    }
}
