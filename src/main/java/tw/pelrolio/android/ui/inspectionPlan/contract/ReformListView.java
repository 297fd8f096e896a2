/*
 * Callbacks for the paged rectification list: setting up the tabs, list and refresh, replacing or
 * extending the rows, and opening a row's detail.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Inspection rectification list, with its state tabs, paged from the server.
 */
public interface ReformListView extends BaseView {
    void initActionBar();

    void initTablayout();

    void initRecycleView();

    void initRefresh();

    void setList(List<InspectionReformBean> list);

    void addList(List<InspectionReformBean> list);

    /**
     * The detail screen receives the state of the current list together with the chosen bean.
     */
    void toInspectionReformDetailActivity(int state, InspectionReformBean reformBean);

    /**
     * Takes the same state, page index and page size as InspectionPlanApi.getRectificationList.
     */
    void rectificationList(int state, int index, int size);
}
