/*
 * Contract for a customer's housing list, paged by customer id through loadNextPage and hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

public interface CustomerHousingView {
    void init();

    void showList(List<CustomerHousing> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
