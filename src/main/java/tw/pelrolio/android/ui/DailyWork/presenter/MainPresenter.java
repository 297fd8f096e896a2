/*
 * Contract for the daily-work menu: setup, loading menu items and handling taps.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

import tw.pelrolio.android.bean.Main.MainInfoBean;

public interface MainPresenter {

    void init();

    void loadEntry();

    void onMenuClick(MainInfoBean gridDailyWork);

}
