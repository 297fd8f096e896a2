/*
 * Drives the cost screen in two steps. load asks the view to fetch the summary text. onInfoLoaded
 * shows it and schedules the chart request. onChartLoaded passes the chart data to the view. The
 * chart request therefore starts only after the text has arrived.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.CostDynamicChartView;

public class CostDynamicPresenterImpl implements CostDynamicPresenter {

    private CostDynamicChartView view;

    public CostDynamicPresenterImpl(CostDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetCostDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        // The chart request is posted through the xUtils task controller to run 500 ms later
        // rather than immediately.
        x.task().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.getDynamicChart("GetCostDynamicChart");
            }

        }, 500);
    }

    @Override
    public void onChartLoaded(List<CostDynamicChartBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        // Only the first chart bean is used. An empty or null list hands the view null.
        CostDynamicChartBean entity = (data.size() > 0) ? data.get(0) : null;
        view.setDynamicChart(entity);
    }
}
