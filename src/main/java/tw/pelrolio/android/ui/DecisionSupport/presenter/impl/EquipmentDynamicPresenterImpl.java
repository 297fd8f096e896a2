/*
 * Drives the equipment screen. load asks the view for the summary text. onInfoLoaded shows it and
 * requests the chart. onChartLoaded hands the list to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.EquipmentDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.EquipmentDynamicChartView;

public class EquipmentDynamicPresenterImpl implements EquipmentDynamicPresenter {

    private EquipmentDynamicChartView view;

    public EquipmentDynamicPresenterImpl(EquipmentDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetDeviceDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        // Unlike the cost and supplies screens, the chart request goes out right away with no
        // delay.
        view.getDynamicChart("GetDeviceDynamicChart");
    }

    @Override
    public void onChartLoaded(List<EquipmentDynamicChartBean> data) {
        // Null is replaced by an empty list, so the view always receives a non-null list here.
        if (data == null) {
            data = new ArrayList<>();
        }

        view.setDynamicChart(data);
    }
}
