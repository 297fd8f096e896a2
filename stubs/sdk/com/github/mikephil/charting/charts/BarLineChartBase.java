// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting): axes, grid and labels, members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Chart with an x axis and two y axes. Draws the axes, then hands each value's position to the
 * subclass through {@link #px} and {@link #py}.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    private RectF mContent;
    private float mXMin, mXMax;
    private float[] mLeftRange, mRightRange;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Drag, scale, pinch-zoom and highlight-per-drag flags are only stored; this stub handles no
     * touch, unlike MPAndroidChart, which pans, zooms and highlights by gesture.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Values are drawn as text only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Half-width of the space kept around the first and last x. */
    protected float xPadding() {
        return 0.5f;
    }

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width() * mPhaseX;
    }

    protected float py(float y, YAxis.AxisDependency axis) {
        // When the right axis is disabled, sets meant for the right axis are scaled by the left
        // range, and yMin and yMax pool them into it, unlike MPAndroidChart, which keeps each set
        // on its own axis even when that axis is hidden.
        float[] r = axis == YAxis.AxisDependency.RIGHT && mAxisRight.isEnabled() ? mRightRange : mLeftRange;
        return mContent.bottom - (y - r[0]) / (r[1] - r[0]) * mContent.height() * mPhaseY;
    }

    protected boolean drawValues() {
        return mData.getEntryCount() < mMaxVisibleCount;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor());
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float textSize = dp(Math.max(mAxisLeft.getTextSize(), mXAxis.getTextSize()));
        content.left += mAxisLeft.isEnabled() ? textSize * 4 : dp(5);
        content.right -= mAxisRight.isEnabled() ? textSize * 4 : dp(5);
        content.top += textSize;
        content.bottom -= textSize * 1.6f;
        mContent = content;
        mXMin = mData.getXMin() - xPadding();
        mXMax = mData.getXMax() + xPadding();
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        mLeftRange = mAxisLeft.range(yMin(YAxis.AxisDependency.LEFT), yMax(YAxis.AxisDependency.LEFT));
        mRightRange = mAxisRight.range(yMin(YAxis.AxisDependency.RIGHT), yMax(YAxis.AxisDependency.RIGHT));
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftRange, true);
        drawYAxis(canvas, mAxisRight, mRightRange, false);
        drawXAxis(canvas);
        drawValuesOf(canvas);
    }

    private float yMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0 && (set.getAxisDependency() == axis || !mAxisRight.isEnabled())) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? mData.getYMin() : min;
    }

    private float yMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0 && (set.getAxisDependency() == axis || !mAxisRight.isEnabled())) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? mData.getYMax() : max;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels split the range into count minus one equal steps; for example, a range of 0
            // to 10 with 3 labels gives 0, 5 and 10. MPAndroidChart instead rounds the step to a
            // readable interval unless the label count is forced.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = mContent.bottom - (value - range[0]) / (range[1] - range[0]) * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? mContent.left - dp(4) : mContent.right + dp(4);
                canvas.drawText(axis.getFormattedLabel(value), x, y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTypeface(mXAxis.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = top ? mContent.top : mContent.bottom;
        float labelY = top ? mContent.top - dp(4) : mContent.bottom + mTextPaint.getTextSize() * 1.2f;
        float step = Math.max(mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 1f,
                (float) Math.ceil((mXMax - mXMin) / mXAxis.getLabelCount()));
        for (float x = (float) Math.ceil(mXMin); x <= mXMax; x += step) {
            float sx = mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(sx, mContent.top, sx, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                canvas.drawText(mXAxis.getFormattedLabel(x), sx, labelY, mTextPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
    }

    /** Draws the data sets inside the axes. */
    protected abstract void drawValuesOf(Canvas canvas);

    /** The text drawn for an entry's value. */
    protected String valueText(DataSet<? extends Entry> set, Entry e) {
        return set.getValueFormatter() != null ? set.getValueFormatter().getPointLabel(e) : String.valueOf(e.getY());
    }
}
