/*
 * Declares what a screen listing AnnualHolidayBean entries must offer its caller: replacing,
 * appending or emptying the list, refresh and dialog control, a year display and a load trigger.
 */
package tw.pelrolio.android.ui.selfExamination.contract;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * 年假
 */
public interface AnnualHolidayView {

    void initView();

    void showYear(int visible);

    void showHolidays(List<AnnualHolidayBean> holidays);

    void showEmpty();

    void appendHolidays(List<AnnualHolidayBean> holidays);

    void setRefreshing(boolean refreshing);

    void dismissDialog();

    void loadData();

}
