/*
 * Pages through the pass history of a scanned card: onRefresh and onLoadMore adjust the page
 * number, onResume requests that page for the stored card, and the results come back through
 * setHistoryList, which replaces or extends the shown list.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.bean.Declare.UserHistoryBean;
import tw.pelrolio.android.ui.Declare.contract.UserHistoryContract;
import tw.pelrolio.android.util.CommonUtils;

public class HistoryPresenter implements UserHistoryContract.Presenter {
    private UserHistoryContract.View2 view;
    private UserCheckScanBean scanBean;
    private int page;
    private int pageSize;
    /**
     * True while the latest request was a load-more, so setHistoryList appends instead of
     * replacing.
     */
    private boolean loadingMore;

    public HistoryPresenter(UserHistoryContract.View2 view) {
        this.view = view;
        page = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void start() {
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void showCheckResult(UserCheckScanBean info) {
        scanBean = info;
        onResume();
    }

    @Override
    public void onRefresh() {
        loadingMore = false;
        page = 1;
        onResume();
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // A refresh followed by two load-mores requests pages 1, 2 and 3, ten items each.
        page++;
        onResume();
    }

    @Override
    public void onResume() {
        if (scanBean != null) {
            view.requestHistory(scanBean.getPassCardID(), page, pageSize);
        }else{
            // With no scanned card there is nothing to fetch, so the refresh state is just ended.
            view.finishRefresh();
        }
    }

    @Override
    public void setHistoryList(List<UserHistoryBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        // Only a first-page result can toggle the no-content view; an empty appended page leaves
        // it as it was.
        if (!loadingMore) {
            view.setNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
            view.setHistoryList(list);
        } else {
            view.appendHistoryList(list);
        }
    }
}
