/*
 * Contract for a customer's reporting page, shown as CustomerReporting lists loaded by customer id
 * while hasMore holds.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerReportingView {
    void init();

    void showList(List<CustomerReporting> list);

    void loadNextPage(String customerId);

    boolean hasMore();
}
