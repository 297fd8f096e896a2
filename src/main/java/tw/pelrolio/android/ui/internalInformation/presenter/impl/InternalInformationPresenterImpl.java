/*
 * Drives a paged list of internal information entries for one type. Each load builds a community
 * code from the stored user info, then asks the view to fetch one page and the unread count. page
 * and loadingMore are shared state. loadMore sets the flag so that loadData moves to the next
 * page, while any other load goes back to page 1. The flag is cleared when results reach
 * onDataLoaded, or when no user is stored.
 */
package tw.pelrolio.android.ui.internalInformation.presenter.impl;

import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.internalInformation.presenter.InternalInformationPresenter;
import tw.pelrolio.android.ui.internalInformation.view.InternalInformationView;

public class InternalInformationPresenterImpl implements InternalInformationPresenter {

    private InternalInformationView view;

    private int type;
    private int page;
    private int pageSize;
    /**
     * True from loadMore until its results arrive or the load is abandoned; it decides whether
     * results are appended or replace the list.
     */
    private boolean loadingMore;

    public InternalInformationPresenterImpl(InternalInformationView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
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
        if (loadingMore) {
            page++;
        } else {
            page = 1;
        }

        UserInfo userInfo = UserDaoImpl.getInstance().findUserInfo();

        // With no stored user info nothing is fetched, and a load-more attempt is undone: the flag
        // is cleared and the page goes back one.
        if (userInfo == null) {
            view.showMsg("请先登陆账号");
            if (loadingMore) {
                loadingMore = false;
                page--;
            }
            return;
        }

        String commCode = userInfo.getOrganCode();

        // Organ codes of six or more characters are swapped for the community ID. For example, a
        // 6-character code sends the ID instead, while a 4-character code is sent unchanged.
        if (commCode.length() >= 6) {
            commCode = String.valueOf(userInfo.getCommID());
        }

        view.getInformationList(type, commCode, page, pageSize);
        view.getUnreadNewsCount(commCode);
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        loadData();
    }

    @Override
    public void setType(int type) {
        this.type = type;
        loadingMore = false;
        loadData();
    }

    @Override
    public void onDataLoaded(@Nullable List<InternalInformationListBean> list) {

        if (list == null) {
            list = new ArrayList<>();
        }

        // More pages are offered only after a full page came back: 10 items turn load-more on, 7
        // turn it off.
        view.setLoadMore(list.size() >= pageSize);
        // Cleared here when the result arrives. Load-more results are appended; other
        // results replace the list and toggle the empty view.
        if (loadingMore) {
            loadingMore = false;
            view.addInformationList(list);
        } else {
            view.setInformationList(list);
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(@Nullable InternalInformationListBean informationListBean) {
        if (informationListBean != null) {
            view.toInformationDetail(informationListBean, type);
        }
    }
}
