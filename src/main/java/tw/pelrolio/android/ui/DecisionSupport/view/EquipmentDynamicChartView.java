/*
 * Declares the callback that gives a chart view a list of EquipmentDynamicChartBean items, on top
 * of the DynamicView contract.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.ui.Base.view.DynamicView;

public interface EquipmentDynamicChartView extends DynamicView {

    void setDynamicChart(List<EquipmentDynamicChartBean> list);

}
