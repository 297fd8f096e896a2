/*
 * Loads the deed records of one piece of equipment. showSearch() stores the picked equipment and
 * refresh() queries by its ID, and the view returns the rows through showDeeds(), which shows
 * them.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentDeedsBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentDeedsView;

public class EquipmentDeedsPresenter implements EquipmentDeedsView {
    private tw.pelrolio.android.ui.Search.view.EquipmentDeedsView view;
    private EquipmentSearchBean selectedEquipment;
    public EquipmentDeedsPresenter(tw.pelrolio.android.ui.Search.view.EquipmentDeedsView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initDeedsView();
    }

    @Override
    public void showSearch(EquipmentSearchBean bean) {
        // A null bean replaces the earlier pick, so the refresh() that follows queries nothing.
        selectedEquipment = bean;
        refresh();
    }

    @Override
    public void refresh() {
        // Without a picked equipment, refresh() sends no query and the list stays as it was.
        if (selectedEquipment != null) {
            view.queryDeeds(selectedEquipment.getId());
        }
    }

    @Override
    public void showDeeds(List<EquipmentDeedsBean> deeds) {
        // A null result is shown as an empty list.
        if(deeds==null){
            deeds=new ArrayList<>();
        }
        view.showDeedsList(deeds);
    }
}
