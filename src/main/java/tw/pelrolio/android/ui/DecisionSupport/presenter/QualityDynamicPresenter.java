/*
 * Presenter contract for the quality screen: load starts the request, then the info text arrives,
 * then a single chart bean rather than a list.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;

public interface QualityDynamicPresenter {

    void load();

    void onInfoLoaded(String info);

    void onChartLoaded(QualityDynamicChartBean data);

}
