/*
 * Declares the view side of leave records, which reuse AnnualHolidayBean: records replaced or
 * appended, an empty state, a page, year and month, progress, refreshing and a load trigger.
 */
package tw.pelrolio.android.ui.selfExamination.contract;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * 休假记录
 */

public interface LeaveRecordView {

    void showRecords(List<AnnualHolidayBean> records);

    void showPage(int visible);

    void showYearMonth(int year, int month);

    void hideProgress();

    void appendRecords(List<AnnualHolidayBean> records);

    void setRefreshing(boolean refreshing);

    void showEmpty();

    void loadRecords();

}
