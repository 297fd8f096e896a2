package tw.pelrolio.android.ui.Search.contract;

import android.support.v4.view.ViewPager;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

/**
 * Presenter of the customer info screen's 更多 popup, which jumps the given ViewPager to the page
 * of the chosen item.
 */
public interface CustomerPopWindowView {
    void init();

    void onMenuItemSelected(CustomerPopWindowBean bean, ViewPager vpCust);

    boolean isPopWindowShown();

    void togglePopWindow();

    void onPopWindowDismissed();
}
