package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.e_2;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.contract.ChargeDynamicChartView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ChargeDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.ChargeDynamicPresenterImpl;

/**
 * Bar chart of the charge rate with two bars. x = 1 is the month-to-date rate and x = 2 is the
 * year-to-date rate, and MonthRateFormatter labels them.
 */
@ContentView(R.layout.layout_dynamic_charge)
public class ChargeDynamicActivity extends BaseDynamicActivity implements ChargeDynamicChartView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;
    @ViewInject(R.id.chart_bar)
    private BarChart barChart;

    private String chartTitle = "收费动态";

    private ChargeDynamicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Views must be injected before the presenter is created and loaded, because the callbacks
        // it drives use toolbar, toolbarTitle and barChart.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ChargeDynamicPresenterImpl(this);
        presenter.loadEntity();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(chartTitle);
    }

    @Override
    public void initChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().e(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);

        MonthRateFormatter monthRateFormatter = new MonthRateFormatter();

        h xAxis = barChart.getXAxis();
        xAxis.a(h.a_2.BOTTOM);
        xAxis.a(lightTypeface);
        xAxis.a(false);
        xAxis.a(1f);
        xAxis.a(6);
        xAxis.a(monthRateFormatter);

        PercentAxisFormatter percentFormatter = new PercentAxisFormatter();

        i leftAxis = barChart.getAxisLeft();
        leftAxis.a(lightTypeface);
        leftAxis.a(8, false);
        leftAxis.a(percentFormatter);
        leftAxis.a(i.b_2.OUTSIDE_CHART);
        leftAxis.g(15f);
        leftAxis.b(0f);

        i rightAxis = barChart.getAxisRight();
        rightAxis.a(false);
        rightAxis.a(lightTypeface);
        rightAxis.a(8, false);
        rightAxis.a(percentFormatter);
        rightAxis.g(15f);
        rightAxis.b(0f);

        e_2 l = barChart.getLegend();
        l.a(e_2.e_3.BOTTOM);
        l.a(e_2.c_2.LEFT);
        l.a(e_2.d_2.HORIZONTAL);
        l.a(false);
        l.a(e_2.b_2.SQUARE);
        l.a(9f);
        l.f(11f);
        l.b(4f);

        // Passes null so the no-data path draws first, before any request returns.
        presenter.onDataLoaded(null);
    }

    @Override
    public void getDynamic(String code) {
        // The code argument is not used; this chart request takes no parameters.
        addRequest(PropertyApi.fetchChargeDynamicChart(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<List<ChargeDynamicChartBean>>) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr, String errCode) {
                // A failure and a false result both go down the null path, so the chart still
                // falls back to its no-data form.
                presenter.onDataLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            protected void handleResponse(BaseResponse<List<ChargeDynamicChartBean>> response) {
                if (response.isResult()) {
                    presenter.onDataLoaded(response.getData());
                } else {
                    presenter.onDataLoaded(null);
                }
            }
        });
    }

    @Override
    public void setDynamic(String str) {
        detailText.setText(str);
    }

    /**
     * Empty. Chart data for this screen comes only through getDynamic.
     */
    @Override
    public void getDynamicChart(String code) {

    }

    /**
     * A null list is treated as empty, and an empty list gives two bars at 0. Otherwise only the
     * first bean is read; if it is null, no bars are added.
     */
    @Override
    public void setDynamicChart(List<ChargeDynamicChartBean> chartBeans) {
        if (chartBeans == null) {
            chartBeans = new ArrayList<>();
        }

        List<BarEntry> yVals1 = new ArrayList<>();

        if (chartBeans.size() > 0) {
            ChargeDynamicChartBean bean = chartBeans.get(0);
            if (bean != null) {
                // The x positions 1 and 2 must match the values MonthRateFormatter turns into
                // labels.
                yVals1.add(new BarEntry(1, bean.ChargeRate1));
                yVals1.add(new BarEntry(2, bean.ChargeRate2));
            }
        } else {
            yVals1.add(new BarEntry(1, 0));
            yVals1.add(new BarEntry(2, 0));
        }

        com.github.mikephil.charting.data.b_2 set1;

        set1 = new com.github.mikephil.charting.data.b_2(yVals1, "");
        set1.a(com.github.mikephil.charting.i.a_2.f);

        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(set1);
        data.b(10f);
        data.a(new PercentFormatter());
        data.a(lightTypeface);
        data.a(0.8f);

        barChart.setData(data);
        barChart.invalidate();

        barChart.a(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class MonthRateFormatter extends f {
        @Override
        public String a(float value) {
            // Exact float comparison works because entries sit only at whole x values 1 and 2. Any
            // other value prints raw, e.g. 3.0 -> "3.0".
            if (value == 1) {
                return "本月累计收费率";
            } else if (value == 2) {
                return "本年累计收费率";
            } else {
                return String.valueOf(value);
            }
        }
    }

    class PercentAxisFormatter extends f {
        /**
         * The value is shown as given, not multiplied by 100. For example, 85.3 -> "85.30 %" and
         * 1234.5 -> "1,234.50 %".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");

        @Override
        public String a(float value) {
            return decimalFormat.format(value) + " %";
        }
    }

    /**
     * Same output as PercentAxisFormatter, but this one formats the values drawn on the bars
     * rather than the axis labels.
     */
    class PercentFormatter extends f {
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");

        @Override
        public String a(float value) {
            return decimalFormat.format(value) + " %";
        }
    }
}
