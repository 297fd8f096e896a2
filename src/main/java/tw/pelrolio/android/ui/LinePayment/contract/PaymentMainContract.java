/*
 * Pairs a presenter that starts the payment main screen and selects tabs by position with a view
 * that builds the pager and recolors its four tab labels.
 */
package tw.pelrolio.android.ui.LinePayment.contract;

public interface PaymentMainContract {
    interface Presenter {
        void start();
        void selectTab(int pos);
    }

    interface View2{
        void initViewPager();
        void initActionBar();
        void initListener();
        void initCursorPos();
        void switchView(int pos);
        void setTvPaymentHouseTextColor(int color);
        void setTvElseHouseTextColor(int color);
        void setTvLineStopTextColor(int color);
        void setTvServeTextColor(int color);
    }
}
