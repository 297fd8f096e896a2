package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.RoutingBean;

/**
 * View for RoutingBean lists with refresh, loadMore and search criteria display.
 */
public interface EquipmentRoutingView {
    void init();

    void refresh();

    void loadMore();

    void showRoutings(List<RoutingBean> list);

    void showSearch(EquipmentSearchBean bean);
}
