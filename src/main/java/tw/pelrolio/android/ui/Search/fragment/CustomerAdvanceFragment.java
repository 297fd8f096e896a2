/*
 * Loads a customer's advance records page by page from PropertyApi.getCustomerPreInfo and shows
 * them in a RecyclerView inside CustomerInfoActivity. The customer id is read from the host
 * activity's intent. A CustomerAdvancePresenter is built with this fragment as its view, and
 * loadPage, initRecyclerView and showList are the view hooks it works through. Each page result,
 * or null on failure, goes to presenter.showList, while the fragment's own showList hands a list
 * to the adapter. A further page is requested only when scrolling stops with the last row on
 * screen and the presenter reports that more data exists.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerAdvanceAdapter;
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.net.ApiCallback;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.customer.CustomerAdvanceView;
import tw.pelrolio.android.ui.Search.presenter2.CustomerAdvancePresenter;

/**
 * 客户预存款信息
 */

@ContentView(R.layout.fragment_customer_advance)
public class CustomerAdvanceFragment extends BaseFragment implements CustomerAdvanceView {

    /**
     * xUtils binds this to rv_advance during createContentView, so it is null before that call.
     */
    @ViewInject(R.id.rv_advance)
    private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView, and showList dereferences it, so initRecyclerView has to run
     * before any list is shown.
     */
    private CustomerAdvanceAdapter adapter;

    /**
     * Typed as the contract-package interface although the object is a CustomerAdvancePresenter;
     * every load, paging check and result passes through it.
     */
    private tw.pelrolio.android.ui.Search.contract.CustomerAdvanceView presenter;

    /**
     * Read once and reused for the first load and for every later page request; it is null when
     * the intent carries no "CustID" extra.
     */
    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the layout named in @ContentView, fills the @ViewInject fields and
        // returns the root view.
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
        // The order matters here: the presenter must exist and be initialised before loadNextPage
        // starts the first load with custId.
        presenter = new CustomerAdvancePresenter(this);
        presenter.init();
        presenter.loadNextPage(custId);
    }

    @Override
    public void loadPage(String custId, int page) {
        // The observer below sends the outcome back to the presenter rather than touching the
        // adapter directly.
        addRequest(PropertyApi.getCustomerPreInfo(custId, page), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: generics are erased, so only the BaseResponse type is checked
                // here, and a wrong element type would show up later when items are read.
                onResponse((BaseResponse<List<CustomerAdvance>>) o);
            }

            protected void onResponse(BaseResponse<List<CustomerAdvance>> response) {
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed page is reported as null, so the presenter still receives an answer for
                // the page it asked for.
                presenter.showList(null);
            }

            // The progress indicator lives on the host activity, so this cast requires the
            // fragment to be attached to CustomerInfoActivity; any other host throws
            // ClassCastException.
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

    ApiCallback<String> callback = new ApiCallback<String>() {
        @Override
        protected void doSuccess(String s) {
            super.doSuccess(s);
            Gson gson = new Gson();
            List<CustomerAdvance> result = gson.fromJson(s, new TypeToken<List<CustomerAdvance>>(){}.getType());
            presenter.showList(result);
        }

        @Override
        protected void doFailure(String s) {
            super.doFailure(s);
            showMsg(s);
            presenter.showList(null);
        }

        @Override
        protected void doFinish() {
            super.doFinish();
        }
    };

    @Override
    public void initRecyclerView() {
        adapter = new CustomerAdvanceAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's own size does not depend on its contents, which lets it skip a full
        // layout pass when items are added.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end-of-list check runs only when scrolling settles, not on every scrolled
                // pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                    // first; with the LinearLayoutManager set above, the linear branch is the one
                    // taken.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem=((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if(layoutManager instanceof StaggeredGridLayoutManager){
                        int[] lastPositions = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
                        // A staggered grid reports one last position per span, and the activity's
                        // findMax picks one value from them.
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: with 20 items the end is reached when the last visible position is
                    // 19. With no items, findLastVisibleItemPosition returns NO_POSITION (-1),
                    // which equals 0 - 1, so an idle empty list also requests the next page if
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
    public void showList(List<CustomerAdvance> list) {
        // Passes the list to the adapter's addAdvances as it is, including the null that a failed
        // page produces.
        adapter.addAdvances(list);
    }
}
