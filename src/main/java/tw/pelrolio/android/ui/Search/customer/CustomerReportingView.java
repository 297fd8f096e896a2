package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * 功能：客户报事描述 View
 */

public interface CustomerReportingView {
    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 客户报事
     * @param data
     */
    void showList(List<CustomerReporting> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
