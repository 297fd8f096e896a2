/*
 * Shows a supplies screen made of a description text and a line chart comparing twelve monthly
 * values from the 去年 and 今年 fields of SuppliesDynamicChartBean. onCreate injects the views, then
 * creates SuppliesDynamicPresenterImpl with this activity as its view and calls load. getDynamic
 * and getDynamicChart both call PropertyApi.fetchDynamicData(value). The first passes the payload
 * text, or the failure message, to presenter.onInfoLoaded. The second parses the payload into a
 * bean list for presenter.onChartLoaded, passing null when there is no data or the call fails.
 * setDynamic and setDynamicChart write results into the view, and MonthAxisFormatter turns x
 * positions into month labels.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.view.SuppliesDynamicChartView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.SuppliesDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.SuppliesDynamicPresenterImpl;

@ContentView(R.layout.layout_dynamic_supplies)
public class SuppliesDynamicActivity extends BaseDynamicActivity implements SuppliesDynamicChartView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_resoure_detail)
    private TextView resourceDetail; // 描述

    @ViewInject(R.id.chart_line)
    private LineChart lineChart; // 动态图表

    private SuppliesDynamicPresenter presenter;
    /**
     * Text placed into toolbarTitle by initActionBar.
     */
    private String title = "物资动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Views are injected before initPresenter so the fields exist before presenter.load
        // starts.
        x.view().inject(this);
        initPresenter();
    }

    /**
     * @Description:表现层初始化
     */
    private void initPresenter() {
        // This assignment must come before anything that calls back into the presenter, because
        // initChart and every request callback read this field.
        presenter = new SuppliesDynamicPresenterImpl(this);
        presenter.load();
    }

    /**
     * @Description:设置ActionBar
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only toolbarTitle shows the text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(title);
    }

    /**
     * @Description:初始化动态图-Line样式
     */
    @Override
    public void initChart() {
        // 无描述
        lineChart.getDescription().setEnabled(false);
        // 触屏
        lineChart.setTouchEnabled(true);
        // 划动减速比
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // 划动可用
        lineChart.setDragEnabled(true);
        // 缩放不可用
        lineChart.setScaleEnabled(false);
        // Dragging stays on while scaling is off, so the chart can be panned across its points
        // without being zoomed.
        lineChart.setDrawGridBackground(false);
        // The highlight follows the finger across points while dragging.
        lineChart.setHighlightPerDragEnabled(true);
        // 设置触控时是否可以同时缩放X/Y轴
        lineChart.setPinchZoom(true);
        // 设置图表背景色
        lineChart.setBackgroundColor(ContextCompat.getColor(this,R.color.styleBg));
        // 设置Legend
        Legend l = lineChart.getLegend();
        // A line-shaped legend form matches the two line data sets it labels.
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(lightTypeface);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(lightTypeface);
        xAxis.setTextSize(11f);
        xAxis.setDrawLabels(true);
        // Twelve labels line up with the x positions 0 to 11 that setDynamicChart creates.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // 月显示-X轴
        xAxis.setValueFormatter(new MonthAxisFormatter());
        // The 去年 set is bound to this left axis and the 今年 set to the right axis, so each line is
        // drawn on its own scale. Granularity here keeps left labels from repeating at fractional
        // steps.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(lightTypeface);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // The right axis draws no grid or zero line, so only the left axis adds guide lines.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTypeface(lightTypeface);
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
        // This is the first draw, with no data.
        presenter.onChartLoaded(null);
    }

    /**
     * @Description:获取动态图表数据(描述)
     *
     */
    @Override
    public void getDynamic(String value) {
        // A null payload becomes an empty string. A failure sends its error message to
        // onInfoLoaded instead, so that message is what the description can show.
        addRequest(PropertyApi.fetchDynamicData(value), new BaseObserver<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                handleSuccess(objectBaseResponse);
            }

            protected void handleSuccess(BaseResponse<Object> objectBaseResponse) {
                Object payload = objectBaseResponse.getData();
                // Any payload is turned into text with toString before it reaches the presenter.
                presenter.onInfoLoaded(payload == null ? "" : payload.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                Log.e("onFailure","onFailure");
                presenter.onInfoLoaded(msg);
            }

            @Override
            protected void onStart() {
                Log.e("onStart","onStart");
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                Log.e("onFinish","onFinish");
                setProgressVisible(false);
            }
        });
    }

    /**
     * @Description:设置动态图表数据(描述)
     *
     */
    @Override
    public void setDynamic(String content) {
        resourceDetail.setText(content);
    }

    /**
     * @Description:获取动态图表数据（图表）
     *
     */
    @Override
    public void getDynamicChart(String value) {
        // Same endpoint and argument as getDynamic; here the payload is read as chart data instead
        // of description text.
        addRequest(PropertyApi.fetchDynamicData(value), new BaseObserver<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> objectBaseResponse) {
                handleSuccess(objectBaseResponse);
            }

            protected void handleSuccess(BaseResponse<Object> objectBaseResponse) {
                // Missing data takes the same path as a failed request, onChartLoaded(null).
                if (objectBaseResponse.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                // Gson parses the payload's toString output as a JSON array. The anonymous
                // TypeToken subclass keeps the List<SuppliesDynamicChartBean> element type, which
                // erasure would otherwise lose.
                List<SuppliesDynamicChartBean> res = new Gson().fromJson(objectBaseResponse.getData().toString(),new TypeToken<List<SuppliesDynamicChartBean>>() {}.getType());
                presenter.onChartLoaded(res);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                Log.e("onFailure","onFailure");
                presenter.onChartLoaded(null);
            }

            @Override
            protected void onStart() {
                Log.e("onStart","onStart");
                // Both requests share the same progress indicator, shown on start and hidden on
                // finish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                Log.e("onFinish","onFinish");
                setProgressVisible(false);
            }
        });
    }

    /**
     * @Description:设置动态图表数据（图表）
     */
    @Override
    public void setDynamicChart(SuppliesDynamicChartBean item) {
        // Null becomes a freshly built bean, so the chart still gets twelve points per line from
        // that bean's default field values.
        if(item == null) item = new SuppliesDynamicChartBean();
        ArrayList<Entry> values = new ArrayList<Entry>();
        // i is both the x value and the field selector: i = 0 reads 去年一月 and i = 11 reads 去年十二月.
        // MonthAxisFormatter turns those x values back into the labels 1月 to 12月.
        for (int i = 0; i < 12; i++) {
            switch (i){
                case 0: values.add(new Entry(i, item.去年一月));
                    break;
                case 1: values.add(new Entry(i, item.去年二月));
                    break;
                case 2: values.add(new Entry(i, item.去年三月));
                    break;
                case 3: values.add(new Entry(i, item.去年四月));
                    break;
                case 4: values.add(new Entry(i, item.去年五月));
                    break;
                case 5: values.add(new Entry(i, item.去年六月));
                    break;
                case 6: values.add(new Entry(i, item.去年七月));
                    break;
                case 7: values.add(new Entry(i, item.去年八月));
                    break;
                case 8: values.add(new Entry(i, item.去年九月));
                    break;
                case 9: values.add(new Entry(i, item.去年十月));
                    break;
                case 10: values.add(new Entry(i, item.去年十一月));
                    break;
                case 11: values.add(new Entry(i, item.去年十二月));
                    break;
            }

        }
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        // Same mapping for the 今年 fields, which gives a second line at the same twelve x
        // positions.
        for (int i = 0; i < 12; i++) {
            switch (i){
                case 0: values1.add(new Entry(i, item.今年一月));
                    break;
                case 1: values1.add(new Entry(i, item.今年二月));
                    break;
                case 2: values1.add(new Entry(i, item.今年三月));
                    break;
                case 3: values1.add(new Entry(i, item.今年四月));
                    break;
                case 4: values1.add(new Entry(i, item.今年五月));
                    break;
                case 5: values1.add(new Entry(i, item.今年六月));
                    break;
                case 6: values1.add(new Entry(i, item.今年七月));
                    break;
                case 7: values1.add(new Entry(i, item.今年八月));
                    break;
                case 8: values1.add(new Entry(i, item.今年九月));
                    break;
                case 9: values1.add(new Entry(i, item.今年十月));
                    break;
                case 10: values1.add(new Entry(i, item.今年十一月));
                    break;
                case 11: values1.add(new Entry(i, item.今年十二月));
                    break;
            }

        }
        // The 去年 line is bound to the left axis and drawn in holo blue with black points.
        LineDataSet lds = new LineDataSet(values,"去年物料消耗");
        lds.setAxisDependency(YAxis.AxisDependency.LEFT);
        lds.setColor(ColorTemplate.getHoloBlue());
        lds.setCircleColor(Color.BLACK);
        lds.setLineWidth(2.0f);
        lds.setCircleRadius(3.0f);
        lds.setFillAlpha(65);
        lds.setFillColor(ColorTemplate.getHoloBlue());
        lds.setHighLightColor(Color.rgb(244, 117, 117));
        lds.setDrawCircleHole(false);

        // The 今年 line is bound to the right axis and drawn in red, so its scale does not depend on
        // the 去年 values.
        LineDataSet lds1 = new LineDataSet(values1,"今年物料消耗");
        lds1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lds1.setColor(Color.RED);
        lds1.setCircleColor(Color.BLACK);
        lds1.setLineWidth(2.0f);
        lds1.setCircleRadius(3.0f);
        lds1.setFillAlpha(65);
        lds1.setFillColor(Color.RED);
        lds1.setDrawCircleHole(false);
        lds1.setHighLightColor(Color.rgb(244, 117, 117));

        // Data set order sets legend order: 去年物料消耗 first, then 今年物料消耗.
        LineData ld = new LineData(lds,lds1);
        ld.setValueTextColor(Color.BLACK);
        ld.setValueTextSize(8f);
        lineChart.setData(ld);
        lineChart.invalidate();// 刷新图表
        // The new data is redrawn and then animated along X for 2500 ms.
        lineChart.animateX(2500);
    }

    /**
     * @Description:返回处理
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Up navigation finishes and reports the item as handled; any other item returns the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            exit();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * @Description:退出事件
     *
     */
    private void exit() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the down event of the back key finishes and is consumed; every other key event goes
        // to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }

    /**
     * @Description:月份轴格式化
     */
    class MonthAxisFormatter extends ValueFormatter {
        /**
         * Maps the x positions 0 to 11 set in setDynamicChart to month labels.
         */
        @Override
        public String getFormattedValue(float v) {
            // Math.round(v)+1 is added as numbers before the string is joined on. So v = 0 gives
            // 1月, and v = 10.6 rounds to 11 and gives 12月.
            return Math.round(v)+1+"月";
        }
    }
}
