/*
 * Drives the quality screen. load fetches the summary text, onInfoLoaded shows it and requests the
 * chart, and onChartLoaded forwards the single chart bean.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.QualityDynamicChartView;

public class QualityDynamicPresenterImpl implements QualityDynamicPresenter {

    private QualityDynamicChartView view;

    public QualityDynamicPresenterImpl(QualityDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetQualityDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        view.getDynamicChart("GetQualityDynamicChart");
    }

    @Override
    public void onChartLoaded(QualityDynamicChartBean data) {
        // The bean is forwarded unchanged, so a null result reaches the view as null.
        view.setDynamicChart(data);
    }
}
