/*
 * Contract for a presenter that pages annual-holiday records, receiving each page wrapped together
 * with its total page count.
 */
package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;

public interface PagedAnnualHolidayPresenter {
    void start();

    void onPageLoaded(BaseBean<AnnualHolidayBean> pages);

    void loadPage();

    void loadMore();
}
