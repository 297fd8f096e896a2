/*
 * Declares the callback that gives a chart view a list of PieChartBean slices, on top of
 * DynamicView.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface ServiceDynamicChartView extends DynamicView {

    void setDynamicChart(List<PieChartBean> list);

}
