/*
 * Drives the supplies screen in two steps. load fetches the summary text. onInfoLoaded shows it
 * and schedules the chart request. onChartLoaded passes the first chart bean to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.SuppliesDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.SuppliesDynamicChartView;

public class SuppliesDynamicPresenterImpl implements SuppliesDynamicPresenter {

    private SuppliesDynamicChartView view;

    public SuppliesDynamicPresenterImpl(SuppliesDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetMaterialDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        // As on the cost screen, the chart request runs 500 ms later through the xUtils task
        // controller.
        x.task().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.getDynamicChart("GetMaterialDynamicChart");
            }

        }, 500);
    }

    @Override
    public void onChartLoaded(List<SuppliesDynamicChartBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        // Only the first bean is used. With a null or empty list, the view receives null.
        SuppliesDynamicChartBean entity = (data.size() > 0) ? data.get(0) : null;
        view.setDynamicChart(entity);
    }
}
