/*
 * Pages through a customer's service and repair reports. Each loadNextPage call raises pageNum
 * from 0 by one and asks the view for that page, so the first call requests page 1. The view
 * returns the rows through showList, where ten or more rows set hasMore. hasMore reports the flag
 * back without showing a message.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.ui.Search.contract.CustomerReportingView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>描述：客户信息查询模块</p>
 * <p>报事报修</p>
 */
public class CustomerReportingPresenter implements CustomerReportingView {
    private tw.pelrolio.android.ui.Search.customer.CustomerReportingView view;
    private int pageNum;

    /**
     * 是否还有更多
     */
    private boolean hasMore;

    /**
     * 当前是否正在进行上拉加载
     */
    private boolean isLoadingMore;

    /**
     * 构造方法
     * @param view
     */
    public CustomerReportingPresenter(tw.pelrolio.android.ui.Search.customer.CustomerReportingView view) {
        this.view = view;
    }

    @Override
    public void loadNextPage(String customerId) {
        isLoadingMore = true;
        // Always true here, so pageNum increases on each call and is never reset to 1.
        if (isLoadingMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        view.loadPage(customerId,pageNum);
    }

    @Override
    public void showList(List<CustomerReporting> infoList) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // Example: 10 rows set hasMore to true; 9, empty or null set it to false.
        if (!CommonUtils.isListEmpty(infoList) && infoList.size() >= 10) {
            //假设每页显示10个，则认为还有下一页
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            view.showList(infoList);
        } else {
            view.showList(infoList);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
