/*
 * Loads a customer's parking-card records page by page from PropertyApi.fetchCustomerAccessCars
 * into a RecyclerView inside CustomerInfoActivity. A CustomerCardPresenter is built with this
 * fragment as its view, and the customer id is read from the host activity's intent. loadPage
 * sends one page request and passes the CustomerCard list to presenter.showList, or null on
 * failure. The fragment's own showList appends through the adapter. A further page is requested
 * only when scrolling stops with the last row visible and the presenter reports more.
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
import tw.pelrolio.android.adapter.search.CustomerCardAdapter;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.customer.CustomerCardView;
import tw.pelrolio.android.ui.Search.presenter2.CustomerCardPresenter;

/**
 * .停车卡信息
 */
@ContentView(R.layout.fragment_customer_cardinformation)
public class CustomerCardFragment extends BaseFragment implements CustomerCardView {

    /**
     * xUtils binds this to rv_card in createContentView, so it is null before that.
     */
    @ViewInject(R.id.rv_card)
    private RecyclerView recyclerView;

    /**
     * Built in initRecyclerView; showList uses it, so the recycler setup must precede the first
     * result.
     */
    private CustomerCardAdapter adapter;

    /**
     * Typed as the contract-package interface; the object is a CustomerCardPresenter that tracks
     * paging and receives every result.
     */
    private tw.pelrolio.android.ui.Search.contract.CustomerCardView presenter;

    /**
     * Read once and reused for each page request; it is null if the intent lacks "CustID".
     */
    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the @ContentView layout, fills the @ViewInject fields and returns the
        // root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The id comes from the host activity's intent rather than from the args bundle.
        custId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // init must run before loadNextPage starts loading the first page.
        presenter = new CustomerCardPresenter(this);
        presenter.init();
        presenter.loadNextPage(custId);
    }

    @Override
    public void loadPage(String custId, int page) {
        // The observer sends the result to the presenter, not to the adapter.
        addRequest(PropertyApi.fetchCustomerAccessCars(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: erasure means only the BaseResponse type is verified here.
                onResponse((BaseResponse<List<CustomerCard>>) o);
            }

            protected void onResponse(BaseResponse<List<CustomerCard>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed page is passed on as null, so the presenter gets a reply for the page
                // it requested.
                presenter.showList(null);
            }

            // The progress indicator belongs to the host, so the fragment must sit in
            // CustomerInfoActivity or this cast throws ClassCastException.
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
        adapter = new CustomerCardAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's size is independent of its items, so inserting rows does not trigger
        // a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checks for the end of the list only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager subclasses LinearLayoutManager, so it is tested first; the
                    // LinearLayoutManager set above takes the second branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem=((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof StaggeredGridLayoutManager){
                        int[] lastPositions = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
                        // A staggered grid gives one last position per span, and the activity's
                        // findMax reduces these to one.
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: 15 rows are at their end when position 14 is visible. An empty list
                    // reports NO_POSITION (-1), equal to 0 - 1, so it also requests the next page
                    // if hasMore is true.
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
    public void showList(List<CustomerCard> list) {
        // Hands the list, null included, to the adapter's addCards.
        adapter.addCards(list);
    }
}
