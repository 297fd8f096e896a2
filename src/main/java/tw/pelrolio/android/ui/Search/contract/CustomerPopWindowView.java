package tw.pelrolio.android.ui.Search.contract;

import android.support.v4.view.ViewPager;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

/**
 * View showing a CustomerPopWindowBean in a popup tied to the given ViewPager.
 */
public interface CustomerPopWindowView {
    void init();

    void showPopWindow(CustomerPopWindowBean bean, ViewPager vpCust);

    boolean hasMore();

    void refresh();

    void loadMore();
}
