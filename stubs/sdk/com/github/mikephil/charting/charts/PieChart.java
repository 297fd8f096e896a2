// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting): draws slices, hole, labels and values, members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart: one slice per entry, sized by its share of the total.
 */
public class PieChart extends PieRadarChartBase<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private Typeface mCenterTextTypeface;
    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Radius of the hole in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = Math.min(content.width(), content.height()) / 2f - dp(4);
        float cx = content.centerX();
        float cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : e.getY() / sum * 360f * mPhaseY;
            mPaint.setColor(set.getColor(i));
            // Slice space is subtracted here as degrees of sweep, while MPAndroidChart treats it
            // as a gap in pixels along the arc.
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0f, sweep - set.getSliceSpace()), true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float labelRadius = mDrawHole ? radius * (1 + mHoleRadiusPercent / 100f) / 2 : radius * 0.7f;
            float lx = cx + (float) Math.cos(mid) * labelRadius;
            float ly = cy + (float) Math.sin(mid) * labelRadius;
            if (sweep > 0f) {
                float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
                mTextPaint.setTypeface(mData.getValueTypeface());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                // Without a formatter the raw float is printed, so a value of 25 shows as "25.0";
                // MPAndroidChart's data sets fall back to a default formatter instead.
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, lx, ly, mTextPaint);
                if (e.getLabel() != null) {
                    mTextPaint.setTypeface(mEntryLabelTypeface);
                    mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                    mTextPaint.setColor(mEntryLabelColor);
                    canvas.drawText(e.getLabel(), lx, ly + mTextPaint.getTextSize(), mTextPaint);
                }
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            // Center text is drawn only when the hole is, at a fixed 12dp in black; MPAndroidChart
            // draws it whenever it is enabled, with adjustable size and colour.
            if (mDrawCenterText && mCenterText.length() > 0) {
                mTextPaint.setTypeface(mCenterTextTypeface);
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setColor(Color.BLACK);
                String[] lines = mCenterText.toString().split("\n");
                float y = cy - (lines.length - 1) * mTextPaint.getTextSize() / 2;
                for (String line : lines) {
                    canvas.drawText(line, cx, y, mTextPaint);
                    y += mTextPaint.getTextSize();
                }
            }
        }
    }
}
