/*
 * Shows a resource summary screen: a detail text and a donut pie chart whose slices are labeled as
 * percentages. After view injection, onCreate creates a presenter and calls load on it. getDynamic
 * and getDynamicChart send requests with a parameter and pass each result, or its failure, to the
 * presenter's onInfoLoaded and onChartLoaded. setDynamic fills the text, and setDynamicChart
 * rebuilds the pie from a list of titled values. The up arrow and the back key both close the
 * screen through finishActivity, and the lifecycle callbacks log their own names.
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.presenter.ResourceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.ResourceDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.view.ResourceDynamicChartView;

@ContentView(R.layout.layout_dynamic_resource)
public class ResourceDynamicActivity extends BaseDynamicActivity implements
        ResourceDynamicChartView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView detailText;
    @ViewInject(R.id.chart_pie)
    private PieChart pieChart;

    /**
     * Created in onCreate after injection; initChart and the request callbacks all call it.
     */
    private ResourceDynamicPresenter presenter;
    /**
     * Used as the toolbar text and as the first line of the pie's center text, whose span offsets
     * depend on its length.
     */
    private String title = "资源动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ResourceDynamicPresenterImpl(this);
        presenter.load();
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
        // 是否使用百分值
        pieChart.setUsePercentValues(true);
        // 是否有说明文字
        pieChart.getDescription().setEnabled(false);
        // 拖动减速摩擦系数
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 定义文本的Typeface
        pieChart.setCenterTextTypeface(lightTypeface);
        // 定义图表的额外空间偏移量
        pieChart.setExtraOffsets(20f, 0f, 20f, 0f);

        // Donut shape: the hole takes 58 percent of the radius, and a translucent ring (alpha 110
        // of 255) reaches 61 percent, which gives a 3 percent band.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        // Rotation starts at 0 degrees, users may spin the chart, and a tap highlights the slice
        // under it.
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // This animation plays on whatever data is present at that moment; setDynamicChart starts
        // its own animation later.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        // Puts the legend in a vertical list at the top right, outside the chart area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // center text styling
        SpannableString s = new SpannableString(title + "\ndeveloped by\n" + getString(R.string.app_name));
        // Enlarges the title, indices 0 to title.length(), by 1.5 times.
        s.setSpan(new RelativeSizeSpan(1.5f), 0, title.length(), 0);
        // The gray, smaller, normal-weight run goes from the end of the title to six characters
        // before the end. With a 4-character title, the 14-character separator and an n-character
        // app name, that is 4 to 12 + n.
        s.setSpan(new StyleSpan(Typeface.NORMAL), title.length(), s.length() - 6, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), title.length(), s.length() - 6, 0);
        s.setSpan(new RelativeSizeSpan(.65f), title.length(), s.length() - 6, 0);
        // The last six characters are italic holo blue, and they cover exactly the app name only
        // when the name is six characters long.
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 6, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 6, s.length(), 0);
        pieChart.setCenterText(s);

        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTypeface(regularTypeface);
        pieChart.setEntryLabelTextSize(12f);

        // Passes null, as the chart request does on failure or on a null payload, so the presenter
        // meets the no-data case first.
        presenter.onChartLoaded(null);
    }


    @Override
    public void setDynamicChart(List<PieChartBean> beanList) {
        // A null list is replaced by an empty one, so the chart gets a data set with no slices.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // entries
        List<PieEntry> entries = new ArrayList<>();

        for (int k = 0; k < beanList.size(); k++) {
            // Each bean becomes one slice, with its value as the size and its title as the label,
            // in list order.
            entries.add(new PieEntry(beanList.get(k).value, beanList.get(k).title));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        // space between slices 设置饼状图各部分间隔
        dataSet.setSliceSpace(3f);
        // A tapped slice moves 5 units outward from the center.
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        List<Integer> colors = new ArrayList<>();
        // The palettes are joined into one list. The data set picks colors by entry index modulo
        // the list size, so a long list repeats colors.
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
        // Percent values are switched on in initChart, so each slice value is already its share of
        // the total: 30 and 10 become 75 and 25. This formatter then adds the percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(lightTypeface);
        pieChart.setData(data);

        // undo all highlights 取消所有高亮
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // animate calls invalidate()...
        pieChart.animateXY(1400, 1400);
    }

    @Override
    public void getDynamic(String param) {
        // Works like the quality screen: the payload's toString, "" for a null payload, or the
        // failure text all go to onInfoLoaded.
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Object>) o);
            }

            protected void handleResponse(BaseResponse<Object> dynamicInfo) {
                Object payload = dynamicInfo.getData();
                presenter.onInfoLoaded(payload == null ? "" : payload.toString());
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String text) {
                presenter.onInfoLoaded(text);
            }

            @Override
            protected void onStart() {
                // Shows the progress indicator for the life of the request; onFinish hides it.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamic(String dynamicInfo) {
        detailText.setText(dynamicInfo);
    }

    @Override
    public void getDynamicChart(String param) {
        addRequest(PropertyApi.fetchDynamicData(param), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<Object>) o);
            }

            protected void handleResponse(BaseResponse<Object> info) {
                // A null payload skips parsing and is reported as null, the same as a failure.
                if (info.getData() == null) {
                    presenter.onChartLoaded(null);
                    return;
                }
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The TypeToken makes Gson build a typed list of ResourceDynamicChartBean from the
                // payload's JSON string form.
                List<ResourceDynamicChartBean> beanList = gson.fromJson(info.getData().toString(),
                        new com.google.gson.reflect.TypeToken<List<ResourceDynamicChartBean>>() {
                        }.getType());
                presenter.onChartLoaded(beanList);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOption;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow and the back key both go through finishActivity, and the event is
                // consumed.
                finishActivity();
                onOption = true;
                break;
            default:
                onOption = super.onOptionsItemSelected(item);
                break;
        }
        return onOption;
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        // Only a down action of the back key closes the screen and is consumed; other keys, or
        // other actions, go to the superclass.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishActivity();
                    onKeyDown = true;
                } else {
                    onKeyDown = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                onKeyDown = super.onKeyDown(keyCode, event);
                break;
        }
        return onKeyDown;

    }

    @Override
    protected void onStart() {
        // Each lifecycle override calls super first and then only logs the callback name at error
        // level.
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
}
