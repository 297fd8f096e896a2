package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerBasic;

/**
 * Presenter of the customer's basic information page; the landline and mobile rows can be called.
 */
public interface CustomerBasicView {
    void init();

    void callFixedTel();

    void callMobilePhone();

    void showList(List<CustomerBasic> list);

    void loadBaseInfo(String customerId);
}
