package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

/**
 * 功能：客户装修 View
 */

public interface CustomerDecorationView {
    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 客户装修列表
     *
     * @param data
     */
    void showList(List<CustomerDecoration> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
