package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

/**
 * 客户：钥匙信息获取
 */

public interface CustomerKeyView {

    /**
     * Requests one page of the customer's records; the result goes to the presenter's showList.
     */
    void loadPage(String customerId, int page);

    /**
     * 钥匙门禁信息
     *
     * @param data
     */
    void showList(List<CustomerKey> data);

    /**
     * Sets up the list and its load-more scrolling. Runs once, before showList.
     */
    void initRecyclerView();
}
