/*
 * Drives the charge screen from one response. load prepares the view and asks it to fetch data.
 * The view hands the result to onDataLoaded, which fills both the summary text and the chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ChargeDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.ChargeDynamicChartView;

public class ChargeDynamicPresenterImpl implements ChargeDynamicPresenter {

    private ChargeDynamicChartView view;

    public ChargeDynamicPresenterImpl(ChargeDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        // The fetch is requested only after the action bar and chart are initialised, so a result
        // always has a chart to land in.
        view.getDynamic("GetChargeDynamic_New");
    }

    @Override
    public void onDataLoaded(List<ChargeDynamicChartBean> data) {
        // A null result is treated exactly like an empty one.
        if (data == null) {
            data = new ArrayList<>();
        }

        // With no rows, the placeholder text is shown and the chart receives null rather than an
        // empty list.
        if (data.size() == 0) {
            view.setDynamic("暂无数据");
            view.setDynamicChart(null);
        } else {
            ChargeDynamicChartBean entity = data.get(0);
            // Only the first element's Info supplies the text, and each <br/> becomes a newline,
            // so "a<br/>b" shows as two lines. The full list still goes to the chart.
            view.setDynamic(entity.Info.replace("<br/>", "\n"));
            view.setDynamicChart(data);
        }
    }
}
