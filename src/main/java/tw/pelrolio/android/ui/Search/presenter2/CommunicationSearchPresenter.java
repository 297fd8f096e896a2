/*
 * Drives a paged contact-directory search screen by turning search, refresh and load-more requests
 * into view.search(keyword, page) calls. Each returned page comes back through showList. The
 * isLoadingMore flag set by loadMore lasts across that round trip, so showList knows to append
 * rather than replace, and then clears it. A page of five or more rows is taken to mean another
 * page exists.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.ui.Search.contract.CommunicationView;
import tw.pelrolio.android.ui.Search.view.CommunicationInfoView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>描述：通讯录查询</p>
 */
public class CommunicationSearchPresenter implements CommunicationView {
    private CommunicationInfoView view;
    /**
     * 当前是否正在进行上拉加载
     */
    private boolean isLoadingMore;
    /**
     * Page last requested. It starts at 1, is reset to 1 by refresh and by an ordinary search, and
     * goes up by one per load-more, so a search followed by loadMore requests page 2.
     */
    private int pageNum;
    /**
     * 是否还有更多
     */
    private boolean hasMore;
    /**
     * Keyword of the last search, reused by loadMore and refresh; it is null until search has run
     * once.
     */
    private String keyword;

    public CommunicationSearchPresenter(CommunicationInfoView view) {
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
    public void loadMore() {
        isLoadingMore = true;
        search(keyword);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        view.search(keyword,pageNum);
    }

    @Override
    public void search(String keyword) {
        if (isLoadingMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        this.keyword = keyword;
        view.search(keyword, pageNum);
    }

    @Override
    public void showList(List<CommunicationInfoBean> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Example: 5 rows set hasMore to true, while 4 rows or a null or empty list set it to
        // false.
        if (!CommonUtils.isListEmpty(infoList) && infoList.size() >= 5) {
            //假设每页显示5个,，则认为还有下一页
            hasMore = true;
        }else {
            hasMore = false;
        }
        if(isLoadingMore){
            isLoadingMore = false;
            view.addCommunicationInfoList(infoList);
        }else {
            view.setCommunicationInfoList(infoList);
        }
    }

    @Override
    public boolean hasMore() {
        // Each false answer also shows a no-more-content message to the user.
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }
}
