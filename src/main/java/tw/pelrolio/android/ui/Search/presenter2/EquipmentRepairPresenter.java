/*
 * Loads the repair records of one piece of equipment. showSearch() stores the picked equipment and
 * calls refresh(), which asks the view to query by its ID, and the rows are handed back to the
 * view through showRepairs().
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentRepairView;

public class EquipmentRepairPresenter implements EquipmentRepairView {
    private tw.pelrolio.android.ui.Search.view.EquipmentRepairView view;
    private EquipmentSearchBean selectedEquipment;

    public EquipmentRepairPresenter(tw.pelrolio.android.ui.Search.view.EquipmentRepairView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initRepairView();
    }
    @Override
    public void showSearch(EquipmentSearchBean bean) {
        // A null bean clears the pick, so the refresh() that follows sends nothing.
        selectedEquipment = bean;
        refresh();
    }

    @Override
    public void refresh() {
        // Calling refresh() with no equipment picked leaves the repair list unchanged.
        if (selectedEquipment != null) {
            view.queryRepair(selectedEquipment.getId());
        }
    }

    @Override
    public void showRepairs(List<EquipmentRepairBean> pageRepairs) {
        // A missing result is shown as an empty list.
        if (pageRepairs == null) {
            pageRepairs = new ArrayList<>();
        }
        view.showRepairList(pageRepairs);
    }

}
