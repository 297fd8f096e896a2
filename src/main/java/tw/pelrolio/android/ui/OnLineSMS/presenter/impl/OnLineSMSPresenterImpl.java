/*
 * Requests one page of messages for the selected type and shows it, either replacing the list or
 * appending to it. loadMore raises isLoadingMore so that loadData moves to the next page, while
 * other loads and tab changes start again at page 1.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter.impl;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.ui.OnLineSMS.presenter.OnLineSMSPresenter;
import tw.pelrolio.android.ui.OnLineSMS.view.OnLineSMSView;

public class OnLineSMSPresenterImpl implements OnLineSMSPresenter {

    private OnLineSMSView view;

    /**
     * Message type sent with each request, 1 to 3, chosen from the tab index; the initial 1
     * matches tab 0.
     */
    private int type;
    private int page;
    private int pageSize;
    /**
     * Set by loadMore and cleared when the next list arrives or the tab changes. It decides whether loadData
     * advances the page and whether results append or replace.
     */
    private boolean isLoadingMore;

    public OnLineSMSPresenterImpl(OnLineSMSView view) {
        this.view = view;
        this.type = 1;
        this.page = 1;
        this.pageSize = 10;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initTabLayout();
        view.initRefreshView();
        view.initRecyclerView();
        loadData();
    }

    @Override
    public void loadData() {
        if (isLoadingMore) {
            page += 1;
        } else {
            page = 1;
        }
        view.getOnLineSMSList(type, page, pageSize);
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        loadData();
    }

    @Override
    public void onTabChanged(int index) {
        if (index == 0) {
            type = 1;
        } else if (index == 1) {
            type = 2;
        } else {
            type = 3;
        }
        // Clearing the flag makes loadData reset to page 1 for the new type.
        isLoadingMore = false;
        loadData();
    }

    @Override
    public void onListLoaded(@Nullable List<OnLineSMSBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page suggests more: with pageSize 10, ten items enable loading more and seven
        // disable it.
        view.setLoadMore(list.size() >= pageSize);
        if (isLoadingMore) {
            isLoadingMore = false;
            view.addOnLineSMSList(list);
        } else {
            view.setOnLineSMSList(list);
            // The empty notice changes only on replacement, so an empty appended page leaves it as
            // it was.
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(@Nullable OnLineSMSBean bean) {
        if (bean != null) {
            view.toOnLineSMSDetail(bean);
        }
    }
}
