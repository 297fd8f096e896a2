/*
 * Pages through a customer's reported-issue records. loadNextPage() requests the next page from
 * the view using the query text, and showList() receives the rows, sets hasMore from the 10-row
 * page size and shows them. pageNo and searching carry state from one call to the next.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.ui.Search.contract.CustomerReportingListView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerReportingPresenter2 implements CustomerReportingListView {

    private tw.pelrolio.android.ui.Search.customer.CustomerReportingListView view;
    private boolean searching,hasMore;
    /**
     * Number of the last page requested. It begins at 0, so the first request is for page 1.
     */
    private int pageNo;
    public CustomerReportingPresenter2(tw.pelrolio.android.ui.Search.customer.CustomerReportingListView view) {
        this.view = view;
    }

    @Override
    public void loadNextPage(String msg) {
        // Every call adds one to pageNo before the request is sent, so two calls in a row ask for
        // pages 1 and 2.
        searching=true;
        if(searching){
            pageNo+=1;
        }else{
            pageNo=1;
        }
        view.loadPage(msg,pageNo);
    }

    @Override
    public void showList(List<CustomerReporting> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // hasMore is true only for a page of at least 10 rows. For example, 3 rows stop paging and
        // 10 rows allow another request.
        if (CommonUtils.isListEmpty(list) || list.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // searching is cleared once a page arrives, and the view gets the list in either case.
        if(searching){
            searching=false;
            view.showList(list);
        }else{
            view.showList(list);
        }
    }

    @Override
    public void init() {
        view.initRecyclerView();
    }

    @Override
    public boolean hasMore(){
        return hasMore;
    }
}
