/*
 * Runs a patrol-point search screen whose keyword can be typed or filled from a scan. A scan
 * result is written into the input only when non-empty. search rejects an empty keyword and
 * otherwise remembers it and passes it to the view. loadMore sets isLoadingMore so that search
 * increments pageNum and showList appends the rows. Five or more rows mark that another page
 * exists.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;
import tw.pelrolio.android.ui.Search.contract.PointSearchResultView;
import tw.pelrolio.android.ui.Search.view.PointSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>描述：巡更记录查询结果页</p>
 */
public class PointSearchPresenter implements PointSearchResultView {

    private PointSearchView view;
    private boolean isLoadingMore;
    private int pageNum;
    private boolean hasMore;
    private String keyword;

    public PointSearchPresenter(PointSearchView view) {
        this.view = view;
        pageNum = 1;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void scan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void onScanResult(String code) {
        // An empty scan result leaves whatever text is already in the field.
        if (!CommonUtils.isStringEmpty(code)) {
            view.setEtScanResultText(code);
        }
    }


    @Override
    public void search(String keyword) {
        // If the keyword is empty, a pending load-more flag stays set, so the next non-empty
        // search counts as a load-more.
        if (CommonUtils.isStringEmpty(keyword)) {
            view.showMsg("");
        } else {
            if (isLoadingMore) {
                pageNum += 1;
            } else {
                pageNum = 1;
            }
            this.keyword = keyword;
            view.search(keyword);
        }
    }

    @Override
    public void showList(List<PointSearchBean> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Example: 5 rows set hasMore to true; 4, empty or null set it to false.
        if (!CommonUtils.isListEmpty(infoList) && infoList.size() >= 5) {
            //假设每页显示5个,，则认为还有下一页
            hasMore = true;
        }else {
            hasMore = false;
        }
        if(isLoadingMore){
            isLoadingMore = false;
            view.addPointSearchList(infoList);
        }else {
            view.setPointSearchList(infoList);
        }
    }

    @Override
    public void refresh() {
        // Goes through search, so the empty-keyword check applies and, with no load-more pending,
        // pageNum returns to 1.
        search(keyword);
    }

    @Override
    public boolean hasMore() {
        // Each false answer also shows a no-more-content message.
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        search(keyword);
    }
}
