/*
 * Pages through quality point search results for a SearchContract.View2. fetchPoints stores the
 * scan code and point name and requests page 1. refresh and loadMore reuse those stored terms.
 * onPointsLoaded replaces the shown list with a loaded page, or appends the page when loadMore set
 * loadingMore.
 */
package tw.pelrolio.android.ui.Search.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.ui.Search.pointsearch.SearchContract;
import tw.pelrolio.android.util.CommonUtils;

public class PointSearchPresenterImpl implements SearchContract.Presenter {
    private SearchContract.View2 view;
    /**
     * True only after loadMore, so onPointsLoaded appends instead of replacing; refresh and
     * fetchPoints clear it.
     */
    private boolean loadingMore;
    private int pageNum;
    private int pageSize;
    private String scanCode;
    private String pointName;

    public PointSearchPresenterImpl(SearchContract.View2 view) {
        this.view = view;
        loadingMore = false;
        pageNum = 1;
        pageSize = 10;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
        view.inRefresh();
    }

    @Override
    public void scanPoint(int type) {
        view.toScanView(type);
    }

    // Reloads the results starting from the first page
    @Override
    public void refresh() {
        loadingMore = false;
        pageNum = 1;
        doSearch();
    }

    // Requests the next page of results
    @Override
    public void loadMore() {
        loadingMore = true;
        pageNum++;
        doSearch();
    }

    @Override
    public void fetchPoints(String scanCode, String pointName) {
        this.scanCode = scanCode;
        this.pointName = pointName;
        loadingMore = false;
        pageNum = 1;
        doSearch();
    }

    @Override
    public void onScanResult(String code) {
        if (!CommonUtils.isStringEmpty(code)) {
            view.setEtScanResultText(code);
        }
    }

    @Override
    public void onPointsLoaded(List<PointSearchBean> list) {
        // An empty page is swapped for a new empty list before it reaches the view.
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        if (!loadingMore) {
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    /**
     * Queries only when a scan code or point name is set; otherwise the view shows a prompt. This
     * also happens if refresh runs before any fetchPoints. Example: after fetchPoints, one
     * loadMore sends pageNum 2 with pageSize 10.
     */
    private void doSearch() {
        if (CommonUtils.isStringEmpty(scanCode) && CommonUtils.isStringEmpty(pointName)) {
            view.showMsg("请扫描点位二维码或输入点位名称");
        } else {
            view.getSearchPoint(scanCode, pointName, pageNum, pageSize);
        }
    }
}
