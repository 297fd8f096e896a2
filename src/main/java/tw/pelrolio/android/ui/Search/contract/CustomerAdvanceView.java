/*
 * Contract for a customer's advance list, loaded a page at a time by customer id while hasMore
 * holds.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

public interface CustomerAdvanceView {
    void init();

    void showList(List<CustomerAdvance> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
