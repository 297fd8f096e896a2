package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

/**
 * 功能：客户IC卡 View
 */

public interface CustomerCardView {

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 请求成功, 显示列表
     * @param data
     */
    void showList(List<CustomerCard> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
