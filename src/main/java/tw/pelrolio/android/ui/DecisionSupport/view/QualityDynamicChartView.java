/*
 * Declares the callback that hands one QualityDynamicChartBean to a chart view extending
 * DynamicView.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface QualityDynamicChartView extends DynamicView {

    void setDynamicChart(QualityDynamicChartBean entity);

}
