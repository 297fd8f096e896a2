/*
 * Contract for a presenter that loads a list of annual-holiday records one page at a time.
 */
package tw.pelrolio.android.ui.selfExamination.presenter;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface AnnualHolidayPresenter {
    void start();

    void onDataLoaded(List<AnnualHolidayBean> records);

    void loadPage();

    void loadMore();
}
