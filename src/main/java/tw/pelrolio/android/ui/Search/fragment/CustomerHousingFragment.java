/*
 * Shows the housing records tied to a customer as a vertical, paged list inside
 * CustomerInfoActivity. initArguments reads the customer id from the host activity's intent,
 * builds the presenter and starts the first page load. loadPage sends the PropertyApi rooms
 * request for one page and hands the presenter the data, or null on failure. When scrolling stops
 * on the last row and the presenter has more, the next page is requested, and showList appends
 * each list it receives to the adapter.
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
import tw.pelrolio.android.adapter.search.HousingAdapter;
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerHousingPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerHousingView;

@ContentView(R.layout.fragment_customer_housinginformation)
public class CustomerHousingFragment extends BaseFragment implements CustomerHousingView {

    /**
     * Filled when createContentView runs the xUtils inject; null before.
     */
    @ViewInject(R.id.rv_housing)
    private RecyclerView housingList;

    private CustomerHousingPresenter presenter;


    private HousingAdapter adapter;

    /**
     * Null if the intent lacks CustID; sent unchanged with each page request.
     */
    private String customerId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The xUtils inject call inflates the @ContentView layout and sets housingList.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // getActivity() must be non-null here, so the fragment must already be attached.
        customerId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    private void initPresenter() {
        // The presenter is stored before init and loadNextPage because the request callbacks below
        // read it.
        presenter = new CustomerHousingPresenter(this);
        presenter.init();
        presenter.loadNextPage(customerId);
    }


    /**
     * The caller chooses the page; the fragment holds no page counter.
     */
    @Override
    public void loadPage(String customerId, int pageNum) {
        addRequest(PropertyApi.fetchCustomerRooms(customerId, pageNum),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // An unchecked cast: erasure lets a wrong element type pass here and fail
                        // when items are read.
                        handleResponse((BaseResponse<List<CustomerHousing>>) response);
                    }

                    protected void handleResponse(BaseResponse<List<CustomerHousing>> response) {
                        presenter.showList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netError, String message) {
                        // Errors arrive at the presenter as null rather than an empty list.
                        presenter.showList(null);
                    }

                    // Casting the host to CustomerInfoActivity makes these progress calls throw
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
    public void initRecyclerView() {
        adapter = new HousingAdapter(getActivity());
        housingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list's size does not follow its contents, so appending rows does not relayout its
        // parent.
        housingList.setHasFixedSize(true);
        housingList.setItemAnimator(new DefaultItemAnimator());
        housingList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        housingList.setAdapter(adapter);

        housingList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // Left at -1 when the layout manager matches no branch.
                    int lastVisibleItem = -1;
                    // GridLayoutManager extends LinearLayoutManager, so both branches make the
                    // same call; the installed linear manager takes the second.
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // Collects one last position per span; the activity's findMax merges them
                        // into one.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // With 12 rows and row 11 last visible, 11 == 12 - 1 triggers a load; an empty
                    // list also matches, because -1 equals 0 - 1.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Prevents requests past the last page when the user stops at the bottom
                        // again.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(customerId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerHousing> list) {
        // The adapter is null until initRecyclerView runs, so that must come first.
        adapter.addHousings(list);
    }
}
