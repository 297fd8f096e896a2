/*
 * Presenter contract for the charge screen: load starts one request, and its list comes back
 * through onDataLoaded.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;

public interface ChargeDynamicPresenter {

    void load();

    void onDataLoaded(List<ChargeDynamicChartBean> data);

}
