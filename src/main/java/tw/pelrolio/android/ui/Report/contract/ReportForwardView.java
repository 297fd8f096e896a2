/*
 * Contract for a paged forward record list: a loader with start index and max count, show and
 * append receivers, load-more and empty-view toggles, and navigation to the forward form.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportForwardBean;

public interface ReportForwardView {

    /**
     * startIndex and maxCount are adjacent ints, so passing them swapped still compiles.
     */
    void loadForwards(String commId, String incidentId, int startIndex, int maxCount);

    void appendForwards(List<ReportForwardBean> items);

    void setAddVisible(int visibility);

    void setLoadMore(boolean canLoadMore);

    void initList();

    void initAddButton();

    void showForwards(List<ReportForwardBean> items);

    /**
     * drClass is the only int. duty, bigTypeName and corpTypeId follow it, then the boolean.
     */
    void toReportForwardActivity(String commId, String incidentId, String incidentPlace, int drClass, String duty, String bigTypeName, String corpTypeId, boolean isTouSu);

    void setNoContentVisible(int visibility);

    void initRefresh();
}
