/*
 * Contract for a dated report screen: setup, title refresh, date change, more-actions dialog and
 * navigation.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

public interface CalendarPresenter {

    void init();

    void updateTitle();

    void setDate(int year, int month, int day);

    void showMoreActions(); // 展示更多操作

    void openReport(); // 进入日报表
}
