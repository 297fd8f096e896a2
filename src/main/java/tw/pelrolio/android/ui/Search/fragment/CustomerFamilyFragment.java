/*
 * Shows a customer's family members as a vertical list filled page by page inside
 * CustomerInfoActivity, with a call action for phone numbers. initArguments gets the customer id
 * from the host activity's intent, creates the presenter and asks for the first page. loadPage
 * runs the PropertyApi family request for a given page and passes the data, or null on failure, to
 * the presenter. Phone taps in a row go to the presenter's callPhone, and showCallDialog hands a
 * number to the host activity. A scroll listener asks for the next page when the list rests on its
 * last row and the presenter says more remain.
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
import tw.pelrolio.android.adapter.search.FamilyAdapter;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter2.CustomerFamilyPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerFamilyView;

@ContentView(R.layout.fragment_customer_familyinformation)
public class CustomerFamilyFragment extends BaseFragment implements CustomerFamilyView {

    /**
     * Injected by xUtils during createContentView; null before that.
     */
    @ViewInject(R.id.rv_family)
    private RecyclerView familyList;

    private CustomerFamilyPresenter presenter;


    private FamilyAdapter adapter;

    /**
     * Null when the CustID extra is absent; passed unchanged into every request.
     */
    private String customerId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout named in @ContentView and fills the @ViewInject field, which the
        // list setup depends on.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Requires an attached fragment, since getActivity() is dereferenced here.
        customerId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    private void initPresenter() {
        // The field is assigned before init and loadNextPage because the callbacks in loadPage
        // read it.
        presenter = new CustomerFamilyPresenter(this);
        presenter.init();
        presenter.loadNextPage(customerId);
    }


    /**
     * Turns one customer id and page number into a request; the page counter lives outside the
     * fragment.
     */
    @Override
    public void loadPage(String customerId, int pageNum) {
        addRequest(PropertyApi.fetchCustomerFamilies(customerId, pageNum),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        // The cast is unchecked under erasure, so a mismatched element type
                        // surfaces only when items are read.
                        handleResponse((BaseResponse<List<CustomerFamily>>) response);
                    }

                    protected void handleResponse(BaseResponse<List<CustomerFamily>> response) {
                        presenter.showList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netError, String message) {
                        // Any failure is passed as null, not an empty list, which the presenter's
                        // showList must tolerate.
                        presenter.showList(null);
                    }

                    // The progress toggles cast the host to CustomerInfoActivity and fail with
                    // ClassCastException under another activity.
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
        adapter = new FamilyAdapter(getActivity());
        familyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The RecyclerView keeps a size that ignores its contents, so new items do not relayout
        // its parent.
        familyList.setHasFixedSize(true);
        familyList.setItemAnimator(new DefaultItemAnimator());
        familyList.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        familyList.setAdapter(adapter);

        // Phone taps are handed to the presenter through callPhone rather than dialled here.
        adapter.setOnPhoneClickListener(new FamilyAdapter.FamilyClickListener() {
            @Override
            public void onPhoneClick(View view, String phoneNum) {
                // Passes on the number the adapter reports for the tapped row, with no checks
                // here.
                presenter.callPhone(phoneNum);
            }
        });

        familyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // -1 is kept if no branch below matches the layout manager.
                    int lastVisibleItem = -1;
                    // Grid is a subclass of the linear manager, so both branches call the same
                    // method; the linear one installed above is what runs.
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // One position per span is collected, and the activity's findMax picks the
                        // single value used below.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = ((CustomerInfoActivity)getActivity()).findMax(lastPositions);
                    }

                    // Example: 8 rows with row 7 last visible gives 7 == 8 - 1 and triggers a
                    // load. An empty list matches too, since -1 equals 0 - 1.
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Stops repeated stops at the bottom from asking for pages past the end.
                        if (presenter.hasMore()) {
                            presenter.loadNextPage(customerId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showList(List<CustomerFamily> list) {
        // Relies on initRecyclerView having created the adapter first.
        adapter.addFamilies(list);
    }
}
