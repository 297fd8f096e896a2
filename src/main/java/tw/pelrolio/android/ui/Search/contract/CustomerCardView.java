/*
 * Contract for a customer's card list, paged by customer id through loadNextPage and hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

public interface CustomerCardView {
    void init();

    void showList(List<CustomerCard> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
