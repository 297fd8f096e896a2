package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

/**
 * Presenter of the customer's delegate page: loads it a page at a time; the delegate's mobile or
 * a tapped phone number can be called.
 */
public interface CustomerDelegateView {
    void callMobile();

    void showList(List<CustomerDelegate> delegateList);

    void loadNextPage(String customerId);

    void init();

    boolean hasMore();

    void callPhone(String phone);
}
