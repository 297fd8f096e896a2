/*
 * Shows a cost screen with a detail text and a twelve-month line chart that compares last year
 * with this year. onCreate injects the views, then creates the presenter and calls load.
 * getDynamic and getDynamicChart both call the same fetchDynamicData endpoint with the given code.
 * The first passes the reply as text to presenter.onInfoLoaded, and the second parses the reply
 * into chart beans for presenter.onChartLoaded. setDynamicChart then draws one bean's twenty-four
 * monthly fields as two lines on separate y axes, and MonthAxisFormatter labels the x positions.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.view.CostDynamicChartView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.CostDynamicPresenterImpl;

/**
 * The fields below stay null until x.view().inject(this) runs in onCreate.
 */
@ContentView(R.layout.layout_dynamic_cost)
public class CostDynamicActivity extends BaseDynamicActivity implements CostDynamicChartView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;
    @ViewInject(R.id.chart_line)
    private LineChart lineChart;

    /**
     * Shown in the toolbar's own title view, because the built-in action bar title is blanked.
     */
    private String chartTitle = "成本动态";

    private CostDynamicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection must come before initPresenter, because view methods called back from the
        // presenter read the injected fields.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new CostDynamicPresenterImpl(this);
        presenter.load();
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
        lineChart.getDescription().setEnabled(false);
        //设置是否触摸
        lineChart.setTouchEnabled(true);
        //拖拽功能
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        //设置是否可以拖拽
        lineChart.setDragEnabled(true);
        //是否缩放
        lineChart.setScaleEnabled(false);
        //隐藏网格背景
        lineChart.setDrawGridBackground(false);
        //拖拽时高亮
        lineChart.setHighlightPerDragEnabled(true);
        //同时缩放
        lineChart.setPinchZoom(true);
        // The legend text is white, so it depends on this background color for contrast.
        lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.styleBg));

        //设置底部文字描述
        Legend legend = lineChart.getLegend();
        //设置线条
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTypeface(lightTypeface);
        legend.setTextSize(11f);
        //设置文字
        legend.setTextColor(Color.WHITE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //左对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //横向排列
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        //X轴标签
        XAxis XAxis = lineChart.getXAxis();
        XAxis.setTypeface(lightTypeface);
        XAxis.setTextSize(11f);
        XAxis.setDrawLabels(true);
        //x坐标轴显示数量
        XAxis.setLabelCount(12);
        XAxis.setTextColor(Color.BLUE);
        //格线
        XAxis.setDrawGridLines(false);
        XAxis.setDrawAxisLine(false);
        // The formatter turns the zero-based x positions into month labels.
        final MonthAxisFormatter formatter = new MonthAxisFormatter();
        XAxis.setValueFormatter(formatter);

        //左侧标签
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(lightTypeface);
        //线条颜色
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        //格线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        //右侧标签
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTypeface(lightTypeface);
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // With the chart configured, the presenter receives null, the same value it gets when a
        // chart load fails or returns nothing.
        presenter.onChartLoaded(null);
    }

    @Override
    public void getDynamic(String code) {
        // The same endpoint serves the chart request, and only the code argument tells the two
        // requests apart.
        addRequest(PropertyApi.fetchDynamicData(code), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<Object>) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr, String errCode) {
                // On failure the error code goes through the same callback as the detail text, so
                // onInfoLoaded receives either text or an error code.
                presenter.onInfoLoaded(errCode);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            protected void handleResponse(BaseResponse<Object> response) {
                Object payload = response.getData();
                // A missing payload becomes an empty string. Otherwise the payload's toString is
                // passed on, so its text form is what reaches the presenter.
                presenter.onInfoLoaded(payload == null ? "" : payload.toString());
            }
        });
    }

    @Override
    public void setDynamic(String text) {
        detailText.setText(text);
    }

    @Override
    public void getDynamicChart(String code) {
        addRequest(PropertyApi.fetchDynamicData(code), new BaseObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleResponse((BaseResponse<Object>) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr, String errCode) {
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

            protected void handleResponse(BaseResponse<Object> response) {
                // A missing payload is reported as null, the same as a failed request.
                if (response.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                // The payload is first turned into text with toString and then parsed as a JSON
                // array of CostDynamicChartBean. This requires toString to yield JSON, and a
                // malformed string makes Gson's fromJson throw.
                com.google.gson.Gson gson = new com.google.gson.Gson();

                List<CostDynamicChartBean> chartBeans = gson.fromJson(
                        response.getData().toString(), new com.google.gson.reflect.TypeToken<List<CostDynamicChartBean>>() {
                        }.getType());

                presenter.onChartLoaded(chartBeans);
            }
        });
    }

    @Override
    public void setDynamicChart(CostDynamicChartBean costDynamicChartBean) {
        // Null is replaced by a freshly constructed bean, so the chart still draws twelve points
        // per line using that bean's default field values.
        if (costDynamicChartBean == null) {
            costDynamicChartBean = new CostDynamicChartBean();
        }

        // Each list holds x positions 0 to 11, one for each month from January to December. list1
        // holds last year and list2 holds this year.
        ArrayList<Entry> list1, list2;
        list1 = new ArrayList<>();
        list1.add(new Entry(0, costDynamicChartBean.去年一月));
        list1.add(new Entry(1, costDynamicChartBean.去年二月));
        list1.add(new Entry(2, costDynamicChartBean.去年三月));
        list1.add(new Entry(3, costDynamicChartBean.去年四月));
        list1.add(new Entry(4, costDynamicChartBean.去年五月));
        list1.add(new Entry(5, costDynamicChartBean.去年六月));
        list1.add(new Entry(6, costDynamicChartBean.去年七月));
        list1.add(new Entry(7, costDynamicChartBean.去年八月));
        list1.add(new Entry(8, costDynamicChartBean.去年九月));
        list1.add(new Entry(9, costDynamicChartBean.去年十月));
        list1.add(new Entry(10, costDynamicChartBean.去年十一月));
        list1.add(new Entry(11, costDynamicChartBean.去年十二月));

        list2 = new ArrayList<>();
        list2.add(new Entry(0, costDynamicChartBean.今年一月));
        list2.add(new Entry(1, costDynamicChartBean.今年二月));
        list2.add(new Entry(2, costDynamicChartBean.今年三月));
        list2.add(new Entry(3, costDynamicChartBean.今年四月));
        list2.add(new Entry(4, costDynamicChartBean.今年五月));
        list2.add(new Entry(5, costDynamicChartBean.今年六月));
        list2.add(new Entry(6, costDynamicChartBean.今年七月));
        list2.add(new Entry(7, costDynamicChartBean.今年八月));
        list2.add(new Entry(8, costDynamicChartBean.今年九月));
        list2.add(new Entry(9, costDynamicChartBean.今年十月));
        list2.add(new Entry(10, costDynamicChartBean.今年十一月));
        list2.add(new Entry(11, costDynamicChartBean.今年十二月));

        //曲线1
        LineDataSet set1 = new LineDataSet(list1, "去年物料消耗");
        // This line is bound to the left axis, which uses the same holo blue as its text.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(2.0f);
        set1.setCircleRadius(3f);
        // Fill alpha 65 out of 255 only takes effect if filling is enabled, which this method does
        // not do.
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        //曲线2
        LineDataSet set2 = new LineDataSet(list2, "今年物料消耗");
        // This line is bound to the right axis, whose text is also red, so each axis visibly
        // belongs to its own line.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.BLACK);
        set2.setLineWidth(2.0f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);

        set2.setHighLightColor(Color.rgb(244, 117, 117));

        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(8f);

        lineChart.setData(data);
        lineChart.invalidate();
        // Reveals both lines along x over 2500 ms after the new data is set.
        lineChart.animateX(2500);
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
     * Rounds the position and adds one before appending the month suffix. For example, 0f gives
     * "1月" and 10.6f rounds to 11 and gives "12月". The addition is done on integers before the
     * string concatenation.
     */
    class MonthAxisFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return Math.round(value) + 1 + "月";
        }
    }
}
