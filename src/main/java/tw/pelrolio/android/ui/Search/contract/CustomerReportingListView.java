/*
 * Contract for a customer's reporting list, paged by customer id through loadNextPage and hasMore.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerReportingListView {
    void init();

    void showList(List<CustomerReporting> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
