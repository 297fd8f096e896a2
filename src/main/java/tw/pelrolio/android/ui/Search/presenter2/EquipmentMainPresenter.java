/*
 * Loads the maintenance records of one piece of equipment. showSearch() keeps the picked equipment
 * and calls refresh(), which queries the view by the equipment's ID, and the rows come back
 * through showMains() for display.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMainBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentMainView;

public class EquipmentMainPresenter implements EquipmentMainView {
    private tw.pelrolio.android.ui.Search.view.EquipmentMainView view;
    private EquipmentSearchBean selectedEquipment;
    public EquipmentMainPresenter(tw.pelrolio.android.ui.Search.view.EquipmentMainView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initEquipmentMainView();
    }

    @Override
    public void showSearch(EquipmentSearchBean bean) {
        // The pick is replaced even by null, after which refresh() sends no query.
        selectedEquipment = bean;
        refresh();
    }

    @Override
    public void refresh() {
        // A query is sent only when equipment is picked, so calling refresh() before showSearch()
        // does nothing.
        if (selectedEquipment != null) {
            view.queryEquipmentMain(selectedEquipment.getId());
        }
    }

    @Override
    public void showMains(List<EquipmentMainBean> pageMains) {
        // The view never receives a null list. A null result shows as empty.
        if(pageMains==null){
            pageMains=new ArrayList<>();
        }
        view.showEquipmentMainList(pageMains);
    }
}
