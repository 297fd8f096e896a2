/*
 * Runs the incident warning list with four tabs, badge counts and paging. handleIntent sets up the
 * view and requests the counts, then selects the tab given by the state extra or loads tab 1
 * directly. onTabSelected highlights the tab, switches the page and asks the view to auto refresh.
 * refresh and loadMore set pageIndex and loadingMore before loadList, and onWarningListLoaded
 * reads loadingMore to replace or append the parsed rows.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;
import tw.pelrolio.android.ui.Report.contract.ReportWarningView;
import tw.pelrolio.android.ui.Report.presenter.WarningCountView;

public class ReportWarningPresenter implements WarningCountView {

    private tw.pelrolio.android.dao.UserDao dataService;
    private ReportWarningView view;
    /**
     * Tab number from 1 to 4, sent with every list request and passed on with list and detail
     * calls.
     */
    private int tabState;

    private boolean loadingMore;
    private int pageIndex;
    private int pageSize;
    private int totalPages;

    private int state;

    public ReportWarningPresenter(ReportWarningView view) {
        this.view = view;
        dataService = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();
        tabState = 1;
        pageIndex = 1;
        pageSize = 10;
        loadingMore = false;
        totalPages = 1;
        state = 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        state = intent.getIntExtra("state", 0);
        //初始化
        view.initActionBar();
        view.initListener();
        view.iniRecycleView();
        view.initFresh();
        view.initCursorPos();

        view.getIncidentWarningCount();

        // A state of 0, the default when the extra is absent, keeps tab 1 and loads the list
        // without changing tab colours.
        if (state != 0) {
            onTabSelected(state);
        } else {
            loadList();
        }

    }

    public void loadList() {
        view.getWarningList(tabState, pageSize, pageIndex);
    }

    @Override
    public void onTabSelected(int state) {
        this.tabState = state;
        // Values outside 1 to 4 leave the colours unchanged but are still used for the page
        // switch.
        switch (state) {
            case 1:
                view.setTvAciptTextColor(R.color.pager_title_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.pager_title_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 3:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.pager_title_color);
                view.setTvReplyTextColor(R.color.text_color);
                break;
            case 4:
                view.setTvAciptTextColor(R.color.text_color);
                view.setTvAssignTextColor(R.color.text_color);
                view.setTvDisposeTextColor(R.color.text_color);
                view.setTvReplyTextColor(R.color.pager_title_color);
                break;
        }
        // For jh and jhtest builds only tabs 1 and 3 switch pages, to 0 and 1, while tabs 2 and 4
        // keep the current page; other builds map tab n to page n - 1.
        if (x.app().getString(R.string.VERSION_TYPE).equals("jh") ||
                x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
            if (tabState == 1) {
                view.switchView(0);
            } else {
                if (tabState == 3)
                    view.switchView(1);
            }
        } else {
            view.switchView(tabState - 1);
        }
        view.autoRefresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // Resetting loadingMore makes the next result replace the list instead of appending to it.
        loadingMore = false;
        loadList();
    }

    @Override
    public void loadMore() {
        // With totalPages 3, pages 2 and 3 can load; at pageIndex 3, load-more is finished and
        // disabled.
        if (pageIndex < totalPages) {
            pageIndex = pageIndex + 1;
            loadingMore = true;
            loadList();
        } else {
            view.finishLoadmore();
            view.setLoadmore(false);
            view.showMsg("沒有更多了!");
        }
    }

    @Override
    public void showWarningCount(WarningCountBean warningCountBean) {
        if (warningCountBean != null) {
            view.setTvAciptBadgeView(warningCountBean.getCount1());
            view.setAssignBadgeView(warningCountBean.getCount2());
            view.setDisposeBadgeView(warningCountBean.getCount3());
            view.setReplyBadgeView(warningCountBean.getCount4());
        }
    }

    @Override
    public void onWarningListLoaded(String json, int count) {
        // count is the total page count used by loadMore.
        totalPages = count;
        // Rows are parsed with Gson, and a null result becomes an empty list.
        List<ReportWarningBean> list = new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<List<ReportWarningBean>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        // The empty state shows only for a first page with no rows; an empty later page still
        // leaves load-more on.
        if (!loadingMore && list.size() == 0) {
            view.setNocontentVisible(View.VISIBLE);
            view.setLoadmore(false);
        } else {
            view.setNocontentVisible(View.GONE);
            view.setLoadmore(true);
        }
        // A fresh load replaces the list together with the tab; load-more appends.
        if (!loadingMore) {
            view.setList(list, tabState);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void toDetail(ReportWarningBean warningBean) {
        // A null bean is ignored.
        if (warningBean != null) {
            view.toWarningDetailActivity(warningBean, tabState);
        }
    }

}
