/*
 * Drives the personnel screen. load fetches the summary text, and onInfoLoaded shows it and
 * requests the chart. onChartLoaded turns each name/count row into a pie slice. A null or empty
 * chart result still yields a pie with one slice, so the view is never given an empty slice list.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PersonnelDynamicChartBean;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.PersonnelDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.PersonnelDynamicChartView;

public class PersonnelDynamicPresenterImpl implements PersonnelDynamicPresenter {

    private PersonnelDynamicChartView view;

    public PersonnelDynamicPresenterImpl(PersonnelDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetHRDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        view.getDynamicChart("GetHRDynamicChart");
    }

    @Override
    public void onChartLoaded(List<PersonnelDynamicChartBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<PieChartBean> pieChartEntityList = new ArrayList<>();
        // With no rows, a single slice titled 全部 with value 100 fills the pie.
        if (data.size() == 0) {
            PieChartBean pieChartEntity = new PieChartBean();
            pieChartEntity.title = "全部";
            pieChartEntity.value = 100;
            pieChartEntityList.add(pieChartEntity);
        } else {
            // Counts are copied as raw slice values, not converted to percentages. For example,
            // rows (A,3) and (B,1) give slices of 3 and 1.
            for (PersonnelDynamicChartBean entity : data) {
                PieChartBean pieChartEntity = new PieChartBean();
                pieChartEntity.title = entity.name;
                pieChartEntity.value = entity.count;
                pieChartEntityList.add(pieChartEntity);
            }
        }

        view.setDynamicChart(pieChartEntityList);
    }
}
