// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting): draws bars and their values, members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Bar chart: one bar per entry, centred on its x, {@code barWidth} x-units wide.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawValuesOf(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTypeface(mData.getValueTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(Math.max(e.getY(), 0f), set.getAxisDependency());
                float bottom = py(Math.min(e.getY(), 0f), set.getAxisDependency());
                // The grey shadow spans from the view's top padding down to the bar's base, unlike
                // MPAndroidChart, which shades the bar's whole column of the content area.
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, getPaddingTop(), right, bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);
                if (drawValues()) {
                    float y = mDrawValueAboveBar ? top - dp(4) : top + mTextPaint.getTextSize() + dp(2);
                    canvas.drawText(valueText(set, e), (left + right) / 2, y, mTextPaint);
                }
            }
        }
    }
}
