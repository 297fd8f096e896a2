package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * Presenter of the customer's arrears page: loads it a page at a time and shows the fee total.
 */
public interface CustomerArrearsView {
    void init();

    void showList(List<CustomerArrears> list);

    void loadNextPage(String customerId);

    boolean hasMore();

    void showFeeTotal(String total);
}
