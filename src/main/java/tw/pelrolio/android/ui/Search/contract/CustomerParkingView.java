/*
 * Contract for a customer's parking list, paged by customer id through loadNextPage and hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

public interface CustomerParkingView {
    void init();

    void showList(List<CustomerParking> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
