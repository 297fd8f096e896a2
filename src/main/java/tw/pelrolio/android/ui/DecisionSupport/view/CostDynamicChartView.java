/*
 * Declares the callback that hands a single CostDynamicChartBean to a chart view extending
 * DynamicView.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface CostDynamicChartView extends DynamicView {

    void setDynamicChart(CostDynamicChartBean entity);

}
