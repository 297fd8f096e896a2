/*
 * Presenter contract for the supplies screen: load starts the request, then the info text and the
 * chart list arrive in turn.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;

public interface SuppliesDynamicPresenter {

    void load();

    void onInfoLoaded(String info);

    void onChartLoaded(List<SuppliesDynamicChartBean> data);

}
