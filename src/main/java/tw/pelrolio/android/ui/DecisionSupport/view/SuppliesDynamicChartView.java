/*
 * Declares the callback that hands one SuppliesDynamicChartBean to a chart view extending
 * DynamicView.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface SuppliesDynamicChartView extends DynamicView {

    void setDynamicChart(SuppliesDynamicChartBean entity);

}
