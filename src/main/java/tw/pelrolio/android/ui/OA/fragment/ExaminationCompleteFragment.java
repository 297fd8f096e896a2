/*
 * Lists completed approvals in a pull-to-refresh RecyclerView. onCreateView only inflates the
 * layout, and all other setup waits for onLazyLoad. That method builds
 * ExaminationListPresenter4Impl with this fragment as its view, calls start, and routes pull-down
 * to refresh and pull-up to loadMore. The presenter answers through the view methods:
 * initRecyclerView creates the adapter, setItems replaces or appends rows, finishRefresh stops the
 * spinners and setHasMore toggles pull-up. setItems needs initRecyclerView to have run first,
 * because adapter is null until then.
 */
package tw.pelrolio.android.ui.OA.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.examination.ExaminationAdapter;
import tw.pelrolio.android.binding.RefreshListBinding3;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.ui.Base.LazyFragment;
import tw.pelrolio.android.ui.OA.examination.presenter.ExaminationListPresenter4Impl;
import tw.pelrolio.android.ui.OA.examination.view.ExaminationListView4;
import tw.pelrolio.android.ui.OA.presenter.ExaminationCompletePresenter;

/**
 * 已完成
 */
public class ExaminationCompleteFragment extends LazyFragment implements ExaminationListView4 {
    /**
     * Set in onCreateView, so onLazyLoad and the view callbacks must not run before the view
     * exists.
     */
    RefreshListBinding3 binding;
    ExaminationCompletePresenter presenter;
    ExaminationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_complete, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLazyLoad() {
        // Writes at error level under the tag aaa each time this tab's lazy load runs.
        Log.e("aaa", "ExaminationCompleteFragment");
        // The fragment passes itself as the view, so the presenter's callbacks land in the methods
        // below.
        presenter = new ExaminationListPresenter4Impl(this);
        presenter.start();
        // Pull-up loading starts enabled and stays that way until the presenter turns it off
        // through setHasMore.
        binding.refreshLayout.setLoadMore(true);
        // Both gestures go straight to the presenter, and the spinners keep showing until
        // finishRefresh is called.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        //初始化adapter
        adapter = new ExaminationAdapter(getContext());
        // Stable ids let RecyclerView keep item views across data changes. This requires
        // ExaminationAdapter to return one consistent id per item.
        adapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * When isRefresh is true the list is replaced, so a pull-down returning 10 items shows exactly
     * 10. When it is false the items are appended, so a second page of 10 makes 20 rows.
     */
    @Override
    public void setItems(boolean isRefresh, List<ExaminationBean> items) {
        if (isRefresh) {
            adapter.setItems(items);
        } else {
            adapter.addItems(items);
        }
    }

    /**
     * Stops both indicators, so one call serves the end of a refresh and the end of a load-more
     * alike.
     */
    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    /**
     * Passing false turns off pull-up, so loadMore stops firing after the last page.
     */
    @Override
    public void setHasMore(Boolean hasMore) {
        this.binding.refreshLayout.setLoadMore(hasMore);
    }
}
