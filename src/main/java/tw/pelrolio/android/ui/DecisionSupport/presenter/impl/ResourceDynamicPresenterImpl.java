/*
 * Drives the resource screen. load fetches the summary text, and onInfoLoaded shows it and
 * requests the chart. onChartLoaded converts state counts into percentage pie slices. A row named
 * 合计 supplies the total used as the denominator and is left out of the pie. When there are no rows
 * or the total is zero, a single full slice is shown instead.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ResourceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.view.ResourceDynamicChartView;

public class ResourceDynamicPresenterImpl implements ResourceDynamicPresenter {

    private ResourceDynamicChartView view;

    public ResourceDynamicPresenterImpl(ResourceDynamicChartView view) {
        this.view = view;
    }

    @Override
    public void load() {
        view.initActionBar();
        view.initChart();
        view.getDynamic("GetResoureDynamic");
    }

    @Override
    public void onInfoLoaded(String data) {
        view.setDynamic(data.replace("<br/>", "\n"));
        view.getDynamicChart("GetResoureDynamicChart");
    }

    @Override
    public void onChartLoaded(List<ResourceDynamicChartBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<PieChartBean> pieChartEntityList = new ArrayList<>();
        if (data.size() == 0) {
            PieChartBean pieChartEntity = new PieChartBean();
            pieChartEntity.title = "全部";
            pieChartEntity.value = 100;
            pieChartEntityList.add(pieChartEntity);
        } else {
            // If several rows are named 合计, the last one's Counts is kept. If there is none, total
            // stays 0.
            float total = 0;
            for (ResourceDynamicChartBean entity : data) {
                if (entity.StateName.equals("合计")) {
                    total = entity.Counts;
                }
            }

            // A zero total would divide every count by zero, so the single 全部 slice is used
            // instead.
            if (total == 0) {
                PieChartBean pieChartEntity = new PieChartBean();
                pieChartEntity.title = "全部";
                pieChartEntity.value = 100;
                pieChartEntityList.add(pieChartEntity);
            } else {
                // Percentages rounded to one decimal; the last entry takes the remainder
                float sum = 100f;
                // Steps back over trailing 合计 rows to find the last real row, which receives
                // whatever is left of 100.
                int last = data.size() - 1;
                while (last > 0 && data.get(last).StateName.equals("合计")) {
                    last--;
                }
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).StateName.equals("合计")) {
                        PieChartBean pieChartEntity = new PieChartBean();
                        pieChartEntity.title = data.get(i).StateName;
                        if (i == last) {
                            pieChartEntity.value = sum;
                        } else {
                            // Example: Counts 1 of total 3 gives 1/3*100*10 = 333.3, which rounds
                            // to 333 and divides to 33.3. With three such rows the slices are
                            // 33.3, 33.3 and a remainder of about 33.4, so together they make 100.
                            pieChartEntity.value = (float) Math.round(data.get(i).Counts / total * 100.0F * 10.0F) / 10;
                            sum = sum - pieChartEntity.value;
                        }
                        pieChartEntityList.add(pieChartEntity);
                    }
                }
            }
        }

        view.setDynamicChart(pieChartEntityList);
    }
}
