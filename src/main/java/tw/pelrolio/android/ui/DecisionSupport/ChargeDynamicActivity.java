/*
 * Shows a bar chart of two charge rates with a detail text line on a screen that returns on the
 * home button. onCreate injects the annotated views, then creates the presenter and calls its load
 * method, so any view method the presenter calls back can already use the injected fields.
 * getDynamic sends the chart request through addRequest, shows progress while it runs, and hands
 * the presenter either the returned list or null. setDynamicChart turns that list into bars, and
 * the three inner formatters label the axes and the bar values.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import tw.pelrolio.android.ui.DecisionSupport.view.ChargeDynamicChartView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ChargeDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.ChargeDynamicPresenterImpl;

/**
 * The xUtils annotations bind this layout and the fields below, and the fields stay null until
 * x.view().inject(this) runs in onCreate.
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

    /**
     * Written into the separate toolbar title view, because initActionBar blanks the action bar's
     * built-in title.
     */
    private String chartTitle = "收费动态";

    private ChargeDynamicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection must come before initPresenter, because view methods called from the presenter
        // read the injected toolbar, text and chart fields.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ChargeDynamicPresenterImpl(this);
        presenter.load();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // Blanked so that only toolbarTitle shows a title and the two are not drawn together.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(chartTitle);
    }

    @Override
    public void initChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);

        MonthRateFormatter monthRateFormatter = new MonthRateFormatter();

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(lightTypeface);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the x labels on whole numbers, so that positions 1 and 2 match
        // the exact checks in MonthRateFormatter.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(monthRateFormatter);

        PercentAxisFormatter percentFormatter = new PercentAxisFormatter();

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(lightTypeface);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(percentFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both axes start at 0, so bar heights are measured from zero and not from the lowest
        // rate.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(lightTypeface);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(percentFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Once the chart is configured, the presenter receives null, the same value that a failed
        // or rejected load produces.
        presenter.onDataLoaded(null);
    }

    @Override
    public void getDynamic(String code) {
        // The request takes no parameters, and onStart and onFinish wrap it in the progress
        // indicator.
        addRequest(PropertyApi.fetchChargeDynamicChart(), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<List<ChargeDynamicChartBean>>) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr, String errCode) {
                // A failure is reported as null, so the presenter handles it the same way as a
                // reply with no data.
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
                // A reply whose result flag is false also becomes null, so the presenter only ever
                // receives the data list or null.
                if (response.isResult()) {
                    presenter.onDataLoaded(response.getData());
                } else {
                    presenter.onDataLoaded(null);
                }
            }
        });
    }

    @Override
    public void setDynamic(String text) {
        detailText.setText(text);
    }

    @Override
    public void getDynamicChart(String code) {

    }

    @Override
    public void setDynamicChart(List<ChargeDynamicChartBean> chartBeans) {
        // Null is treated as an empty list, which then gets the two zero bars below.
        if (chartBeans == null) {
            chartBeans = new ArrayList<>();
        }

        List<BarEntry> yVals1 = new ArrayList<>();

        // Only the first bean is read. For example, rates of 92.3 and 78.0 become bars at x=1 and
        // x=2. A null first element leaves no entries and so no bars, while an empty list gets two
        // zero bars so that both labels still appear.
        if (chartBeans.size() > 0) {
            ChargeDynamicChartBean bean = chartBeans.get(0);
            if (bean != null) {
                yVals1.add(new BarEntry(1, bean.ChargeRate1));
                yVals1.add(new BarEntry(2, bean.ChargeRate2));
            }
        } else {
            yVals1.add(new BarEntry(1, 0));
            yVals1.add(new BarEntry(2, 0));
        }

        BarDataSet set1;

        set1 = new BarDataSet(yVals1, "");
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTypeface(lightTypeface);
        // Bars take 0.8 of each x unit, which leaves a 0.2 gap between the two bars.
        data.setBarWidth(0.8f);

        barChart.setData(data);
        barChart.invalidate();

        // Redraws the new data with a 2000 ms animation on both axes.
        barChart.animateXY(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps x=1 to the month-to-date rate label and x=2 to the year-to-date rate label. Any other
     * position prints as a float, for example 3f gives "3.0".
     */
    class MonthRateFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            if (value == 1) {
                return "本月累计收费率";
            } else if (value == 2) {
                return "本年累计收费率";
            } else {
                return String.valueOf(value);
            }
        }
    }

    class PercentAxisFormatter extends ValueFormatter {
        /**
         * The value is grouped and printed with two decimals, then " %" is appended without
         * scaling. For example, 85.5 gives "85.50 %" and 1234.5 gives "1,234.50 %", so the rates
         * must already be percentages.
         */
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");

        @Override
        public String getFormattedValue(float value) {
            return decimalFormat.format(value) + " %";
        }
    }

    /**
     * Gives the same text as PercentAxisFormatter and is used for the labels drawn above each bar.
     */
    class PercentFormatter extends ValueFormatter {
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");

        @Override
        public String getFormattedValue(float value) {
            return decimalFormat.format(value) + " %";
        }
    }
}
