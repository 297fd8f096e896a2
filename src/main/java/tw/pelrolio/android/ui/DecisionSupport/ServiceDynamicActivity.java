/*
 * Shows a customer-service screen made of a description text and a pie chart, with a presenter
 * deciding which view methods run. onCreate injects the annotated views through xUtils, then
 * builds ServiceDynamicPresenterImpl with this activity as its view and calls load. getDynamic
 * fetches a list from PropertyApi.fetchServiceDynamic and hands the response list, or null on
 * failure, to presenter.onDataLoaded. initChart also calls onDataLoaded(null) once the chart is
 * styled. setDynamicChart turns PieChartBean items into slices, setDynamic fills the description,
 * and both the toolbar up button and the back key finish the activity.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.view.ServiceDynamicChartView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ServiceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.ServiceDynamicPresenterImpl;

@ContentView(R.layout.layout_dynamic_service)
public class ServiceDynamicActivity extends BaseDynamicActivity implements ServiceDynamicChartView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_resoure_detail)
    private TextView resourceDetail; // 描述

    @ViewInject(R.id.chart_pie)
    private PieChart pieChart; // 动态图表

    private ServiceDynamicPresenter presenter;
    /**
     * Title shown in the toolbar and reused as the first line of the pie centre text, where its
     * length sets where the span styling starts.
     */
    private String title = "客服动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Injection runs before initPresenter so the view fields are populated before
        // presenter.load starts.
        x.view().inject(this);
        initPresenter();
    }

    /**
     * @Description:表现层初始化
     */
    private void initPresenter() {
        // The presenter keeps this activity as its view. The request callbacks and initChart read
        // this field, so it must be assigned before they run.
        presenter = new ServiceDynamicPresenterImpl(this);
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
     * @Description:初始化动态图-Pie样式
     */
    @Override
    public void initChart() {
        // With percent values on, each slice shows its share of the total rather than its raw
        // value; the PercentFormatter set in setDynamicChart formats those shares.
        pieChart.setUsePercentValues(true); // 图示中数量显示方式
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(lightTypeface);
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true); // 是否显示中心圆
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole at 58% of the radius and a translucent ring out to 61%, which leaves a thin band
        // around the centre text.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // The Y animation here plays on the first draw; setDynamicChart starts its own XY
        // animation whenever data arrives.
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // Centre text is the title, then "developed by", then the app name. With the
        // four-character title, characters 0 to 4 are enlarged 1.5x. Index 4 up to six characters
        // before the end is gray, normal and 0.65x. The last six characters are italic holo blue.
        SpannableString s = new SpannableString(title+"\ndeveloped by\n"+getString(R.string.app_name));
        s.setSpan(new RelativeSizeSpan(1.5f), 0, title.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), title.length(), s.length()-6, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), title.length(), s.length()-6, 0);
        s.setSpan(new RelativeSizeSpan(.65f), title.length(), s.length()-6, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length()-6, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length()-6, s.length(), 0);
        pieChart.setCenterText(s);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(regularTypeface);
        pieChart.setEntryLabelTextSize(12f);
        // Null goes to the presenter so the chart gets a first draw before any server data
        // arrives.
        presenter.onDataLoaded(null);
    }

    /**
     * @Description:设置Pie数据
     */
    @Override
    public void setDynamicChart(List<PieChartBean> beans) {
        // A null list becomes an empty one, so the chart gets a data set with no slices instead of
        // throwing.
        if(beans == null) beans = new ArrayList<PieChartBean>();
        List<PieEntry> entries = new ArrayList<PieEntry>();
        for(int i=0;i<beans.size();i++){
            // Each bean becomes one slice, with value as the slice size and title as its entry
            // label.
            entries.add(new PieEntry(beans.get(i).value,beans.get(i).title));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        List<Integer> colors = new ArrayList<Integer>();
        // The five template palettes and holo blue are joined into one list. The data set takes
        // slice colours by index modulo the list size, so with more slices than colours they
        // repeat from the start.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Pairs with setUsePercentValues(true) in initChart so slice values are drawn as
        // percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(lightTypeface);
        pieChart.setData(data);
        // Clears any slice highlighted on the previous data set before the new data is redrawn.
        pieChart.highlightValues(null);
        // 刷新图表
        pieChart.invalidate();
        pieChart.animateXY(1400, 1400);
    }

    /**
     * @Description:动态图表数据(描述)
     *
     */
    @Override
    public void getDynamic(String value) {
        // The value argument is not sent; the request takes no parameters. Success forwards the
        // response list to the presenter and failure forwards null, so the presenter gets the same
        // call in both cases. The progress indicator is shown on start and hidden on finish.
        addRequest(PropertyApi.fetchServiceDynamic(), new BaseObserver<BaseResponse<List<ServiceDynamicBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ServiceDynamicBean>> listBaseResponse) {
                handleSuccess(listBaseResponse);
            }

            protected void handleSuccess(BaseResponse<List<ServiceDynamicBean>> listBaseResponse) {
                presenter.onDataLoaded(listBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
        });
    }

    @Override
    public void getDynamicChart(String value) {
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
     * @Description:返回处理
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes and reports the item as handled; any other item returns the
        // superclass result.
        boolean result = true;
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
        // Only the down event of the back key finishes the activity and is consumed; every other
        // key event, including the back key's up event, goes to the superclass.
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
}
