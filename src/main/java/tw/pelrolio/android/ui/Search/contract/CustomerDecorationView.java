/*
 * Contract for a customer's decoration list, paged by customer id through loadNextPage and
 * hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

public interface CustomerDecorationView {
    void init();

    void showList(List<CustomerDecoration> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
