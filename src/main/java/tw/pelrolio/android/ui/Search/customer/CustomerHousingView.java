package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

/**
 * 功能：关联房屋 View
 */

public interface CustomerHousingView {

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 关联房屋列表
     *
     * @param data
     */
    void showList(List<CustomerHousing> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();


}
