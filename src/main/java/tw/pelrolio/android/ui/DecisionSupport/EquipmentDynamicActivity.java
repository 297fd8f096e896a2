/*
 * Shows an equipment summary screen: a toolbar with a back arrow, a text detail and a three-bar
 * chart, with an EquipmentDynamicPresenter between this view and the network. onCreate injects the
 * views, builds the presenter and calls its load. getDynamic and getDynamicChart each fetch
 * through PropertyApi.fetchDynamicData and pass either the result or the failure back to the
 * presenter. Both requests show the progress indicator on start and hide it on finish. setDynamic
 * and setDynamicChart are the view methods that render text and bars, and setDynamicChart draws
 * three zero bars when it gets no data.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.EquipmentDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.EquipmentDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.EquipmentDynamicChartView;

/**
 * The xUtils ContentView annotation sets the layout, and each ViewInject field is filled by
 * x.view().inject in onCreate, so these fields stay null until that call.
 */
@ContentView(R.layout.layout_dynamic_equipment)
public class EquipmentDynamicActivity extends BaseDynamicActivity implements EquipmentDynamicChartView {
    @ViewInject(R.id.toolbar)
    private Toolbar   toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView  toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView  resourceDetail;
    @ViewInject(R.id.chart_bar)
    private BarChart  barChart;
    /**
     * Shown in the toolbarTitle TextView, because initActionBar blanks the ActionBar's own title.
     */
    private String    title = "设备动态";
    /**
     * Set in initPresenter; initChart and every request callback dereference it.
     */
    private EquipmentDynamicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection must come before initPresenter, so the views exist before anything created by
        // the presenter can reach them.
        x.view().inject(this);
        initPresenter();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The title is emptied so the text appears only once, in the custom toolbarTitle view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(title);
    }

    @Override
    public void initChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the barChart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);
        // XAxisFormatter overrides nothing, so the x labels keep ValueFormatter's inherited
        // formatting.
        XAxisFormatter formatter = new XAxisFormatter();
        // 内容格式化
        XAxis xAxis = barChart.getXAxis();
        //x坐标的位置。XAxis.XAxisPosition 六种(设置X轴位置，上下两侧)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //字体
        xAxis.setTypeface(lightTypeface);
        //是否显示网格线
        xAxis.setDrawGridLines(false);
        //间隔
        xAxis.setGranularity(1f);
        //一个屏幕最多显示的label数量
        xAxis.setLabelCount(6);
        //格式化
        xAxis.setValueFormatter(formatter);
        //////// 左侧坐标轴
        AxisValueFormatter custom = new AxisValueFormatter();

        // Both y axes share the same AxisValueFormatter instance, so their labels read alike.
        YAxis leftAxis = barChart.getAxisLeft();
        //自定义字体(labelStyle)
        leftAxis.setTypeface(lightTypeface);
        //标签个数(XAxis中为显示X轴最大数量)
        leftAxis.setLabelCount(8, false);
        //格式化
        leftAxis.setValueFormatter(custom);
        //标签(label)绘制的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //轴顶端距离    轴底端距离
        leftAxis.setSpaceTop(15f);
        // Both axes start at 0, so an all-zero data set still draws from the baseline and does not
        // collapse the range.
        leftAxis.setAxisMinimum(0f);
        //右侧坐标轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        //字体
        rightAxis.setTypeface(lightTypeface);
        //标签个数label count
        rightAxis.setLabelCount(8, false);
        //格式化
        rightAxis.setValueFormatter(custom);
        //轴顶端距离    轴底端距离
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        // 图例
        Legend l = barChart.getLegend();
        //位置	垂直	位置水平
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        l.setDrawInside(false);
        //图形(Shape)的形式：SQUARE（正方形） CIRCLE（圆形）  LINE（线） 指定Legend中forms的宽度
        l.setForm(Legend.LegendForm.SQUARE);
        //Shape大小，单位dp
        l.setFormSize(9f);
        //标签文字大小，单位dp
        l.setTextSize(11f);
        //表单之间的x轴距离
        l.setXEntrySpace(4f);

        // Passes null, the same value a failed chart request sends, so the chart's first state
        // matches its state after a failure.
        presenter.onChartLoaded(null);
    }

    private void initPresenter() {
        presenter = new EquipmentDynamicPresenterImpl(this);
        presenter.load();
    }

    @Override
    public void getDynamic(String param) {
        // The detail text is the payload's toString, or "" when the payload is null. A failure
        // sends the error message through the same onInfoLoaded, so the detail area then shows
        // that message.
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleDynamicResponse((BaseResponse) response);
            }

            protected void handleDynamicResponse(BaseResponse<Object> response) {
                Object payload = response.getData();
                presenter.onInfoLoaded(payload == null ? "" : payload.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.onInfoLoaded(msg);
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
    public void setDynamic(String detail) {
        resourceDetail.setText(detail);
    }

    @Override
    public void getDynamicChart(String param) {
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleChartResponse((BaseResponse) response);
            }

            protected void handleChartResponse(BaseResponse<Object> response) {
                // A null payload is reported as null data rather than being parsed.
                if (response.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                Gson gson = new Gson();
                // The payload is turned back into text with toString and parsed as a JSON array of
                // EquipmentDynamicChartBean. Gson throws if that text is not such an array.
                List<EquipmentDynamicChartBean> data = gson.fromJson(response.getData().toString(), new TypeToken<List<EquipmentDynamicChartBean>> () {
                }.getType());
                presenter.onChartLoaded(data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures also report null, so the chart handles a network error and an empty
                // payload the same way.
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
    public void setDynamicChart(List<EquipmentDynamicChartBean> data) {
        if (data == null) {
            // Null becomes an empty list so the zero-bar branch below handles it.
            data = new ArrayList<>();
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // Only the first element is used, for example sb=3, xj=5, wb=1 gives bars at x=1, 2, 3
        // with heights 3, 5, 1. Any later elements are ignored.
        if (data.size() > 0 && data.get(0) != null) {
            EquipmentDynamicChartBean result = data.get(0);
            yVals1.add(new BarEntry(1f, result.sb));
            yVals1.add(new BarEntry(2f, result.xj));
            yVals1.add(new BarEntry(3f, result.wb));
        } else {
            // Three zero bars keep the chart's x layout the same as when there is data.
            yVals1.add(new BarEntry(1f, (float) 0));
            yVals1.add(new BarEntry(2f, (float) 0));
            yVals1.add(new BarEntry(3f, (float) 0));
        }
        //数据集
        BarDataSet set1 = new BarDataSet(yVals1, "");
        // The MATERIAL_COLORS palette is given to the bars in order, one colour per bar.
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData barData = new BarData(set1);
        barData.setValueTextSize(10f);
        //自定义格式化

        barData.setValueFormatter(new BarValueFormatter());
        barData.setValueTypeface(lightTypeface);
        // A width of 0.8 x-units leaves a 0.2 gap between neighbouring bars one unit apart.
        barData.setBarWidth(0.8f);

        barChart.setData(barData);

        // invalidate redraws with the new data; the 2-second animation then replays on both axes.
        barChart.invalidate();
        barChart.animateXY(2000, 2000);
    }

    //Y轴左右  百分比设置
    private class AxisValueFormatter extends ValueFormatter {
        /**
         * The pattern gives two decimals and a comma every three digits, then " %" is appended
         * without scaling. For example, 1234.5 becomes "1,234.50 %" and 0 becomes "0.00 %".
         */
        private DecimalFormat mFormat;

        AxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }

    }

    //X轴底部
    private class XAxisFormatter extends ValueFormatter {
    }

    /**
     * Uses the same pattern and suffix as AxisValueFormatter, but for the value labels drawn above
     * the bars.
     */
    private class BarValueFormatter extends ValueFormatter {
        private DecimalFormat mFormat;

        BarValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) arrow finishes this activity, and every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
