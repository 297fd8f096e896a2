/*
 * Contract for a status-filtered, paged rectification list presenter that refreshes, loads further
 * pages and receives each result as JSON with a total count.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

public interface ReformListPresenter {
    void init();
    void setStatus( int status);
    void openReformDetail( InspectionReformBean bean);
    void loadList();
    void refresh();
    void loadNextPage();
    void onListLoaded(String result, int totalCount);
}
