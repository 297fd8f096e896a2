/*
 * Shows a quality summary screen: a detail text and a two-bar chart that compares problems found
 * with problems that passed recheck. After view injection, onCreate creates a presenter and calls
 * load on it. As the chart view, the activity sends requests in getDynamic and getDynamicChart and
 * passes each result or failure back through the presenter's onInfoLoaded or onChartLoaded.
 * setDynamic and setDynamicChart draw whatever they are given, and setDynamicChart folds twelve
 * monthly counts per series into one bar each. Three inner formatters turn X values into category
 * names and bar and axis values into grouped integers.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.QualityDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.QualityDynamicChartView;

@ContentView(R.layout.layout_dynamic_quality)
public class QualityDynamicActivity extends BaseDynamicActivity implements QualityDynamicChartView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;
    @ViewInject(R.id.chart_bar)
    private BarChart barChart;
    /**
     * Created in onCreate once the views are injected; initChart and every request callback go
     * through it, so it must exist before those run.
     */
    private QualityDynamicPresenter presenter;
    /**
     * Shown in the custom toolbarTitle view rather than the action bar's own title, which
     * initActionBar blanks.
     */
    private String title = "品质动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields, which stay null until this runs; the chart, text and
        // toolbar methods all dereference them.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new QualityDynamicPresenterImpl(this);
        presenter.load();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // Clears the built-in title so that only toolbarTitle shows text and the title does not
        // appear twice.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(title);
    }

    @Override
    public void initChart() {
        // 是否在图上绘制阴影
        barChart.setDrawBarShadow(false);
        // 是否将数值显示在条柱上
        barChart.setDrawValueAboveBar(true);
        // 说明文字
        barChart.getDescription().setEnabled(false);
        // 最多60条信息
        barChart.setMaxVisibleValueCount(60);
        // 是否允许触摸
        barChart.setTouchEnabled(true);
        // 是否允许拖动
        barChart.setDragEnabled(true);
        // 是否允许缩放
        barChart.setScaleEnabled(false);
        // 是否在x和y轴缩放
        barChart.setPinchZoom(true);
        // 是否绘制网格背景
        barChart.setDrawGridBackground(false);

        // apply the text-only label formatter对于X轴 添加标签
        ProblemLabelFormatter problemLabelFormatter = new ProblemLabelFormatter();

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(lightTypeface);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps ticks on whole numbers, so labels fall on the bar positions 1 and 2
        // that ProblemLabelFormatter names, not on steps such as 1.5.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(problemLabelFormatter);

        // create a custom Y-axis value GroupedAxisFormatter
        GroupedAxisFormatter groupedAxisFormatter = new GroupedAxisFormatter();

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(lightTypeface);
        // Asks for up to eight labels without forcing that exact count, so the axis can choose
        // round steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(groupedAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the range free above the tallest bar, so the value drawn above it
        // has room.
        leftAxis.setSpaceTop(15f);
        // Starting at zero keeps bar heights proportional, and the two zero placeholder bars sit
        // on the baseline.
        leftAxis.setAxisMinimum(0f);

        // The right axis uses the same grouped formatter as the left, so both sides print matching
        // labels; its grid lines are off so it does not double the left axis grid.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(lightTypeface);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(groupedAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9F);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Passes null, the same value the chart request reports on failure or on a null payload,
        // so the presenter meets the no-data case before any response arrives.
        presenter.onChartLoaded(null);
    }

    @Override
    public void getDynamic(String param) {
        // Sends the caller's param and reports a string to onInfoLoaded: the payload's toString on
        // success, "" for a null payload, or the observer's error text on failure. Success and
        // failure arrive through the same method.
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Object>) o);
            }

            protected void handleResponse(BaseResponse<Object> info) {
                Object payload = info.getData();
                presenter.onInfoLoaded(payload == null ? "" : payload.toString());
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String text) {
                presenter.onInfoLoaded(text);
            }

            // Shows the progress indicator when the request starts; onFinish hides it again, one
            // pair per request.
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamic(String dynamic) {
        detailText.setText(dynamic);
    }

    @Override
    public void getDynamicChart(String param) {
        // Uses the same fetch as getDynamic, but decodes the payload into a chart bean instead of
        // passing on text.
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Object>) o);
            }

            protected void handleResponse(BaseResponse<Object> info) {
                if (info.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The payload's string form is parsed as JSON into the bean. A null payload has
                // already returned above with null, the same as a failure.
                QualityDynamicChartBean bean = gson.fromJson(info.getData().toString(), QualityDynamicChartBean.class);
                presenter.onChartLoaded(bean);
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String text) {
                presenter.onChartLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamicChart(QualityDynamicChartBean bean) {
        List<BarEntry> entries = new ArrayList<>();
        // With no data, two zero bars at x = 1 and x = 2 keep both labeled categories on the
        // chart.
        if (bean == null) {
            entries.add(new BarEntry(1, 0));
            entries.add(new BarEntry(2, 0));
        } else {
            // Sums the twelve monthly problem counts into the bar at x = 1; for example, 3
            // problems in every month gives 36.
            int totalProblems = 0;
            totalProblems += bean.JanProblemCount;
            totalProblems += bean.FebProblemCount;
            totalProblems += bean.MarProblemCount;
            totalProblems += bean.AprProblemCount;
            totalProblems += bean.MayProblemCount;
            totalProblems += bean.JunProblemCount;
            totalProblems += bean.JulyProblemCount;
            totalProblems += bean.AugustProblemCount;
            totalProblems += bean.SeptemberProblemCount;
            totalProblems += bean.OctProblemCount;
            totalProblems += bean.NovProblemCount;
            totalProblems += bean.DecProblemCount;
            entries.add(new BarEntry(1, totalProblems));

            // The same sum over the passed-recheck counts, drawn as the bar at x = 2.
            int totalProblemOks = 0;
            totalProblemOks += bean.JanProblemOkCount;
            totalProblemOks += bean.FebProblemOkCount;
            totalProblemOks += bean.MarProblemOkCount;
            totalProblemOks += bean.AprProblemOkCount;
            totalProblemOks += bean.MayProblemOkCount;
            totalProblemOks += bean.JunProblemOkCount;
            totalProblemOks += bean.JulyProblemOkCount;
            totalProblemOks += bean.AugustProblemOkCount;
            totalProblemOks += bean.SeptemberProblemOkCount;
            totalProblemOks += bean.OctProblemOkCount;
            totalProblemOks += bean.NovProblemOkCount;
            totalProblemOks += bean.DecProblemOkCount;
            entries.add(new BarEntry(2, totalProblemOks));
        }

        BarDataSet set1;
        set1 = new BarDataSet(entries, "");
        // The data set picks colors by entry index, so the two bars take the first two palette
        // colors in order.
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        // custom GroupedNumberFormatter
        data.setValueFormatter(new GroupedNumberFormatter());
        data.setValueTypeface(lightTypeface);
        // Each bar fills 0.8 of the one-unit step between x = 1 and x = 2, which leaves a 0.2 gap
        // between them.
        data.setBarWidth(0.8f);

        // Replaces any earlier data, so each call rebuilds the chart from the given bean alone.
        barChart.setData(data);
        barChart.invalidate();
        // 图表动画
        barChart.animateXY(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOption;
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen and consumes the event; other items go to the
            // superclass.
            case android.R.id.home:
                finish();
                onOption = true;
                break;
            default:
                onOption = super.onOptionsItemSelected(item);
                break;
        }
        return onOption;
    }


    //    自定义X轴标签
    private class ProblemLabelFormatter extends ValueFormatter {

        /**
         * Maps the exact X values 1 and 2 to the two category names. Any other value prints as a
         * float, so 3 becomes "3.0".
         */
        @Override
        public String getFormattedValue(float value) {
            String label;
            if (value == 1) {
                label = "查见问题数";
            } else if (value == 2) {
                label = "复查合格数";
            } else {
                label = String.valueOf(value);
            }
            return label;
        }
    }

    // custom GroupedNumberFormatter
    private class GroupedNumberFormatter extends ValueFormatter {

        private DecimalFormat format;

        GroupedNumberFormatter() {
            // Groups digits by threes and drops the fraction with half-even rounding; 12345.6
            // becomes "12,346", using the default locale's separator.
            format = new DecimalFormat("###,###,###,##0");
        }


        @Override
        public String getFormattedValue(float value) {
            // Formats the value labels drawn on the bars.
            return "" + format.format(value);
        }
    }

    /**
     * Gives the same output as GroupedNumberFormatter, and one instance serves both Y axes; for
     * example, 2500 shows as "2,500".
     */
    private class GroupedAxisFormatter extends ValueFormatter {

        private DecimalFormat format;

        GroupedAxisFormatter() {
            format = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + format.format(value);
        }
    }
}
