/*
 * Contract for a customer's key list, paged by customer id through loadNextPage and hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

public interface CustomerKeyView {
    void init();

    void showList(List<CustomerKey> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
