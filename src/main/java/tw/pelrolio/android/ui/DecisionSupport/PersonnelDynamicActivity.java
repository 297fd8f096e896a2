/*
 * Shows a personnel summary screen: a toolbar with a back arrow, a text detail and a donut pie
 * chart, with a PersonnelDynamicPresenter between this view and the network. onCreate injects the
 * views, builds the presenter and calls its load. getDynamic and getDynamicChart fetch through
 * PropertyApi.fetchDynamicData and return results or failures to the presenter, showing the
 * progress indicator only while each request runs. setDynamicChart turns a list of PieChartBean
 * into labelled slices shown as percentages of their total. The toolbar up arrow and the back key
 * both close the page through closePage.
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.PersonnelDynamicChartBean;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.PersonnelDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.PersonnelDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.PersonnelDynamicChartView;

/**
 * Fields marked ViewInject are null until x.view().inject runs in onCreate.
 */
@ContentView(R.layout.layout_dynamic_personnel)
public class PersonnelDynamicActivity extends BaseDynamicActivity implements PersonnelDynamicChartView {
    @ViewInject(R.id.toolbar)
    private Toolbar  toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView resourceDetail;
    @ViewInject(R.id.chart_pie)
    private PieChart pieChart;
    /**
     * Used twice: as the toolbar text and as the first line of the pie's centre text, where its
     * length sets the span boundaries.
     */
    private String   title = "人事动态";
    /**
     * Created in initPresenter; initChart and the request callbacks call into it.
     */
    private PersonnelDynamicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Views are injected before the presenter is built, so they exist before anything created
        // by the presenter can reach them.
        x.view().inject(this);
        initPresenter();
    }

    /**
     * This and the following lifecycle overrides only log and call through to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText(title);
    }

    @Override
    public void initChart() {
        // With percent values on, each slice's label is its share of the total. Combined with
        // PercentFormatter, values 30 and 10 display as "75.0 %" and "25.0 %".
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextTypeface(lightTypeface);
        pieChart.setExtraOffsets(20, 0, 20, 0);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);


        pieChart.setHoleRadius(58f);
        // The translucent circle (61) is a little larger than the hole (58), which leaves a thin
        // pale ring inside the slices.
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // This is the first entry animation; setDynamicChart plays its own animation again
        // whenever data is set.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        //位置	垂直	位置水平
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //水平
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        //是否绘制在图表里面
        l.setDrawInside(false);

        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // 图形(中间显示文字)
        String text = title + "\n" + "developed by\n" + getString(R.string.app_name);
        // Span example: the title is 4 chars, then "\ndeveloped by\n" adds 14, so with an app name
        // of n chars the text is 18+n long. Chars 0–4 are enlarged 1.5x, 4 to 12+n are grey, plain
        // and 0.65x, and the last six are italic holo blue. If the app name is shorter than six
        // characters, that last span reaches back into "by\n".
        SpannableString s = new SpannableString(text);
        s.setSpan(new RelativeSizeSpan(1.5f), 0, title.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), title.length(), s.length() - 6, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), title.length(), s.length() - 6, 0);
        s.setSpan(new RelativeSizeSpan(.65f), title.length(), s.length() - 6, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 6, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 6, s.length(), 0);
        pieChart.setCenterText(s);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(regularTypeface);
        pieChart.setEntryLabelTextSize(12f);
        // Null gives an empty pie, the same state a failed chart request reports.
        presenter.onChartLoaded(null);
    }

    private void initPresenter() {
        presenter = new PersonnelDynamicPresenterImpl(this);
        presenter.load();
    }


    @Override
    public void setDynamicChart(List<PieChartBean> data) {
        // Null is treated as an empty list, which yields a data set with no slices.
        if (data == null) {
            data = new ArrayList<>();
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each bean becomes one slice, using value as its size and title as its label, in list
            // order.
            yVals1.add(new PieEntry(data.get(i).value, data.get(i).title));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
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

        PieData dataC = new PieData(dataSet);
        dataC.setValueFormatter(new PercentFormatter());
        dataC.setValueTextSize(11f);
        dataC.setValueTextColor(Color.BLACK);
        dataC.setValueTypeface(lightTypeface);
        pieChart.setData(dataC);


        // Passing null clears any tapped highlight, so a slice selected in old data is not kept
        // after the redraw.
        pieChart.highlightValues(null);

        pieChart.invalidate();
        pieChart.animateXY(1400, 1400);
    }

    @Override
    public void getDynamic(String param) {
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleDynamicResponse((BaseResponse) response);
            }

            protected void handleDynamicResponse(BaseResponse<Object> response) {
                Object payload = response.getData();
                // A null payload shows as empty text; on failure, the message goes through
                // onInfoLoaded instead and is displayed.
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
                if (response.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                Gson gson = new Gson();
                // The payload's toString is parsed as a JSON array of PersonnelDynamicChartBean,
                // and Gson throws if it is not one. This type differs from the PieChartBean list
                // that setDynamicChart takes.
                List<PersonnelDynamicChartBean> data = gson.fromJson(response.getData().toString(), new TypeToken<List<PersonnelDynamicChartBean>> () {
                }.getType());
                presenter.onChartLoaded(data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures report null chart data, the same as a null payload.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the toolbar up arrow and the back key finish the activity through this method.
     */
    private void closePage() {
        this.finish();
    }

    //按下BACK键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled, and it closes the page and consumes the
        // event. Every other key, or any other action, goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    closePage();
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
