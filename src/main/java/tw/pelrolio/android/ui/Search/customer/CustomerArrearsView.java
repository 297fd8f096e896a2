package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * 功能：客户尾欠信息 View
 */

public interface CustomerArrearsView {

    /**
     * 合计欠费
     */
    void showFeeTotal(String total);

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 显示尾欠列表
     *
     * @param data
     */
    void showList(List<CustomerArrears> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
