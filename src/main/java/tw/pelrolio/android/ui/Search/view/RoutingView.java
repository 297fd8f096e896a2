package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.RoutingBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Extends BaseView, so implementers must also supply BaseView's methods.
 */
public interface RoutingView extends BaseView {

    void initRoutingView();

    void queryRouting(String base_Equipmentid);

    void showRoutingList(List<RoutingBean> routingBeanList);

    /**
     * Opens the screen that adds an event to this equipment.
     */
    void toAddEvent(String equipmentId);
}
