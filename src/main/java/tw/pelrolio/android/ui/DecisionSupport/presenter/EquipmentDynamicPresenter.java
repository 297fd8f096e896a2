/*
 * Presenter contract for the equipment screen: load starts the request, then the info text and the
 * chart list arrive in turn.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;

public interface EquipmentDynamicPresenter {

    void load();

    void onInfoLoaded(String info);

    void onChartLoaded(List<EquipmentDynamicChartBean> data);

}
