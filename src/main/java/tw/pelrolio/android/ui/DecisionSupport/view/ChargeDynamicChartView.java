/*
 * Declares the callback a chart view implements to receive a list of ChargeDynamicChartBean items,
 * on top of DynamicView.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface ChargeDynamicChartView extends DynamicView {

    void setDynamicChart(List<ChargeDynamicChartBean> list);

}
