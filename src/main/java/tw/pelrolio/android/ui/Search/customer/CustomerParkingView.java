package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

/**
 * 功能：客户 车位信息 View
 */

public interface CustomerParkingView {
    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 车位信息
     *
     * @param data
     */
    void showList(List<CustomerParking> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
