package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * 功能：客户信息查看 View
 */

public interface CustomerAdvanceView {


    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 显示列表
     *
     * @param data
     */
    void showList(List<CustomerAdvance> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
