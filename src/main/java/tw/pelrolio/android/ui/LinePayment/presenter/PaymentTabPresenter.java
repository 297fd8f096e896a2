/*
 * Controls a four-tab payment screen. start prepares the action bar, pager and cursor, selects the
 * opening tab and only then attaches listeners. selectTab gives the chosen title the highlight
 * colour and asks the view to switch pages.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentMainContract;

/*
* 类说明：此类为线上缴费主界面（标签页切换）的 Presenter
*
* */

public class PaymentTabPresenter implements PaymentMainContract.Presenter{

    /**
     * Every UI change made by this presenter goes through this view.
     */
    private PaymentMainContract.View2 view;

    //构造方法
    public PaymentTabPresenter(PaymentMainContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Listeners are attached last, after the first tab has been selected.
        view.initActionBar();
        view.initViewPager();
        view.initCursorPos();
        // Opens on tab 1, not tab 0, once the cursor width is known.
        selectTab(1);
        view.initListener();
    }

    @Override
    public void selectTab(int pos) {
        // Exactly one title gets pager_title_color: 0 is line stop, 1 serve, 2 else house and 3
        // payment house; the other three get text_color.
        switch (pos){
            case 0:
                view.setTvLineStopTextColor(R.color.pager_title_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.pager_title_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.pager_title_color);
                view.setTvPaymentHouseTextColor(R.color.text_color);
                break;
            case 3:
                view.setTvLineStopTextColor(R.color.text_color);
                view.setTvServeTextColor(R.color.text_color);
                view.setTvElseHouseTextColor(R.color.text_color);
                view.setTvPaymentHouseTextColor(R.color.pager_title_color);
                break;
            // Any other position leaves the colours unchanged.
            default:
                break;
        }
        // Called for every position, including ones the switch did not match.
        view.switchView(pos);
    }
}
