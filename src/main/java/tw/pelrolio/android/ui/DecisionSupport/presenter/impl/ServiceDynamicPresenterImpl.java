/*
 * Drives the service screen from a single request. The first element of the result carries both
 * the summary text in Info and the pie data in Chart. onDataLoaded shows the text and maps each
 * chart child to a slice. An empty result or a null first element shows the placeholder text and a
 * null chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ServiceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.ServiceDynamicChartView;

public class ServiceDynamicPresenterImpl implements ServiceDynamicPresenter {

    private ServiceDynamicChartView view;

    public ServiceDynamicPresenterImpl(ServiceDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetServiceDynamic_New");
    }

    @Override
    public void onDataLoaded(List<ServiceDynamicBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (data.size() == 0 || data.get(0) == null) {
            view.setDynamic("暂无数据");
            view.setDynamicChart(null);
        } else {
            ServiceDynamicBean entity = data.get(0);
            List<PieChartBean> pieChartEntityList = new ArrayList<>();
            if (data.size() == 0) {
                PieChartBean pieChartEntity = new PieChartBean();
                pieChartEntity.title = "全部";
                pieChartEntity.value = 100;
                pieChartEntityList.add(pieChartEntity);
            } else {
                // Only the first element is read, so any further elements in the list are ignored.
                view.setDynamic(entity.Info.replace("<br/>", "\n"));
                // Each child becomes one slice titled by TypeName, with its raw AllAcount as the
                // value. For example, children (X,4) and (Y,6) give slices of 4 and 6.
                for (ServiceDynamicBean.ServiceDynamicChartBean child : entity.Chart) {
                    PieChartBean pieChartEntity = new PieChartBean();
                    pieChartEntity.title = child.TypeName;
                    pieChartEntity.value = child.AllAcount;
                    pieChartEntityList.add(pieChartEntity);
                }
                view.setDynamicChart(pieChartEntityList);
            }
        }
    }

}
