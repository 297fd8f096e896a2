/*
 * Contract between the daily-work screen and its presenter: the screen sets up its action bar and
 * list, shows a list of MainBean entries and short messages, and opens one of many search, report
 * or work screens, each through its own method called by the presenter.
 */
package tw.pelrolio.android.ui.DailyWork.view;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface DailyWorkView {

    void initActionBar();

    void initRecyclerView();

    void setDailyWorkEntity(List<MainBean> list);

    void showMsg(String warning);

    /**
     * isComplaints is passed on to the report search screen as given: complaints when true,
     * reports otherwise.
     */
    void toReportSearchActivity(boolean isComplaints);

    void toCommunicationSearchActivity();

    void toCustomerSearchActivity();

    void toParkSearchActivity();

    void toEquipmentSearchActivity();

    void toInspectionSearchActivity();

    void toMaterialSearchActivity();

    void toPointSearchActivity();

    void toOaWorkActivity();

    void toMeterReaderRoomActivity();

    void toMeterAreaActivity();

    void toReportPublicActivity();

    void toReportIndoorActivity();

    void toJobLogActivity();

}
