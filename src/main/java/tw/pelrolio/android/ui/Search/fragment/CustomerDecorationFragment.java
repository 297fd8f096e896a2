/*
 * Shows a customer's renovation records as a vertical list that loads page by page inside
 * CustomerInfoActivity. initArguments reads the customer id from the host activity's intent,
 * builds the presenter and asks it for the first page. loadPage sends the PropertyApi request for
 * a given id and page number and hands the data, or null on failure, to the presenter's showList.
 * The fragment stores no page number; paging state sits outside it. A scroll listener asks for
 * another page when the list stops on its last row and the presenter reports more, and showList
 * appends each list it receives to the adapter.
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
import tw.pelrolio.android.adapter.search.DecorationAdapter;
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerDecorationPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerDecorationView;

@ContentView(R.layout.fragment_customer_decorationinformation)
public class CustomerDecorationFragment extends BaseFragment implements CustomerDecorationView {


    @ViewInject(R.id.rv_decoration)
    private RecyclerView decorationList;

    private CustomerDecorationPresenter presenter;


    private DecorationAdapter adapter;

    /**
     * Null when the intent carries no CustID extra; the value is passed unchanged to every page
     * request.
     */
    private String customerId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields, so
        // decorationList is usable only after this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // getActivity() is dereferenced here, so the fragment must already be attached to its
        // activity or this throws NullPointerException.
        customerId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    private void initPresenter() {
        // The field is set before init and loadNextPage because the request callbacks below already
        // read it.
        presenter = new CustomerDecorationPresenter(this);
        presenter.init();
        presenter.loadNextPage(customerId);
    }


    /**
     * Receives the page number from its caller; this class only turns the id and page into one
     * request.
     */
    @Override
    public void loadPage(String customerId, int pageNum) {
        addRequest(PropertyApi.fetchCustomerRenovations(customerId, pageNum),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // The cast is unchecked because generics are erased, so a list holding
                        // other element types fails only later, when its items are read.
                        handleResponse((BaseResponse<List<CustomerDecoration>>) response);
                    }

                    protected void handleResponse(BaseResponse<List<CustomerDecoration>> response) {
                        presenter.showList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netError, String message) {
                        // A failure of any kind, network or not, reaches the presenter as null
                        // rather than as an empty list, so its showList must accept null.
                        presenter.showList(null);
                    }

                    // Both progress callbacks cast the host to CustomerInfoActivity; under any
                    // other activity they throw ClassCastException.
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
        adapter = new DecorationAdapter(getActivity());
        decorationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // appended pages need no relayout of the parent.
        decorationList.setHasFixedSize(true);
        decorationList.setItemAnimator(new DefaultItemAnimator());
        decorationList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        decorationList.setAdapter(adapter);

        decorationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // Stays -1 if the layout manager is none of the three handled types.
                    int lastVisibleItem = -1;
                    // GridLayoutManager extends LinearLayoutManager, so this branch and the next
                    // yield the same call; only a LinearLayoutManager is installed above.
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid reports one last position per span, and the activity's
                        // findMax reduces them to a single value.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // With 20 rows, stopping with row 19 visible gives 19 == 20 - 1 and a load is
                    // requested. An empty list can also match, because the linear manager reports
                    // -1 when it shows nothing and 0 - 1 is -1.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Without this check, every stop at the bottom would request another page
                        // after the last one.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(customerId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerDecoration> list) {
        // The adapter exists only after initRecyclerView, so that must run before any list arrives
        // here.
        adapter.addDecorations(list);
    }
}
