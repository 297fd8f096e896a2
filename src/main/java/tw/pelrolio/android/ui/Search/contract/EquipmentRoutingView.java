package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.RoutingBean;

/**
 * Presenter of an equipment's routing list; addEvent opens the screen that adds an event.
 */
public interface EquipmentRoutingView {
    void init();

    void refresh();

    void addEvent();

    void showRoutings(List<RoutingBean> list);

    void showSearch(EquipmentSearchBean bean);
}
