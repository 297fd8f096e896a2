/*
 * Lists routing records for picked equipment and starts adding an event for it. showSearch() keeps
 * the last non-null equipment, refresh() queries by its ID, and results come back through
 * showRoutings(). addEvent() relies on the same stored pick.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.RoutingBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentRoutingView;
import tw.pelrolio.android.util.CommonUtils;

public class RoutingPresenter implements EquipmentRoutingView {
    private tw.pelrolio.android.ui.Search.view.RoutingView view;
    private EquipmentSearchBean selectedEquipment;
    public RoutingPresenter(tw.pelrolio.android.ui.Search.view.RoutingView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initRoutingView();
    }

    @Override
    public void showSearch(EquipmentSearchBean equipmentBean) {
        // A null bean keeps the earlier pick, so refresh() repeats the last query.
        if(equipmentBean!=null){
            selectedEquipment =equipmentBean;
        }
        refresh();
    }

    @Override
    public void showRoutings(List<RoutingBean> routings) {
        // A null result is shown as an empty list.
        if(routings==null){
            routings=new ArrayList<>();
        }
        view.showRoutingList(routings);
    }

    @Override
    public void refresh() {
        // 已选择设备时按设备ID查询
        if (selectedEquipment != null) {
            // An ID that CommonUtils.isStringEmpty reports as empty is sent as an empty string.
            view.queryRouting(CommonUtils.isStringEmpty(selectedEquipment.getId())?"":selectedEquipment.getId());
        }
    }

    @Override
    public void addEvent() {
        // With nothing picked yet, a message asks the user to choose equipment instead of opening
        // the add screen.
        if(selectedEquipment ==null){
            view.showMsg("请先选择设备");
        }else{
            view.toAddEvent(selectedEquipment.getId());
        }
    }
}
