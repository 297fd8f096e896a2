/*
 * Presenter contract for the cost screen: load starts the request, onInfoLoaded receives the text
 * and onChartLoaded receives the chart list.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;

public interface CostDynamicPresenter {

    void load();

    void onInfoLoaded(String info);

    void onChartLoaded(List<CostDynamicChartBean> data);

}
