package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * Presenter of the customer's family page: loads it a page at a time; a tapped phone number can
 * be called.
 */
public interface CustomerFamilyView {

    void init();

    void showList(List<CustomerFamily> list);

    void loadNextPage(String customerId);

    boolean hasMore();

    void callPhone(String phone);
}
