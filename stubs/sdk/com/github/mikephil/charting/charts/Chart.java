// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting): a real view that draws its data simply, members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Base chart view: holds the data, legend, description and x axis, draws the legend and leaves the
 * data to {@link #drawData}. Animations grow the drawing from 0 to 1.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected Highlight[] mIndicesToHighlight;
    private String mNoDataText = "No chart data available.";
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * Touch and tap-highlight flags are only stored; no touch events are handled here, unlike
     * MPAndroidChart, which highlights values on tap.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Between 0 and 1 (exclusive). */
    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left);
        mExtraTop = dp(top);
        mExtraRight = dp(right);
        mExtraBottom = dp(bottom);
    }

    public void highlightValues(Highlight[] highs) {
        // The highlights are stored and the view is redrawn, but no drawing here marks them,
        // unlike MPAndroidChart, which draws highlighted values.
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    private void animate(int millis, TimeInterpolator easing, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, Easing.Linear, true, false);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, Easing.Linear, false, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // One animator runs both phases for the longer duration, unlike MPAndroidChart, which
        // animates x and y separately, each for its own duration.
        animate(Math.max(durationMillisX, durationMillisY), Easing.Linear, true, true);
    }

    /** Legend rows: a label and a colour each. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                getWidth() - getPaddingRight() - mExtraRight, getHeight() - getPaddingBottom() - mExtraBottom);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, content);
        }
        drawData(canvas, content);
        if (mDescription.isEnabled()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mTextPaint);
        }
    }

    /** Draws the legend at its top or bottom edge and shrinks the content area by its height. */
    private void drawLegend(Canvas canvas, RectF content) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, mTextPaint.getTextSize()) + dp(mLegend.getYEntrySpace()) + dp(2);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float rows = vertical ? labels.size() : 1;
        float y = top ? content.top + dp(mLegend.getYOffset()) + lineHeight
                : content.bottom - dp(mLegend.getYOffset()) - (rows - 1) * lineHeight;
        float x = content.left + dp(5);
        for (int i = 0; i < labels.size(); i++) {
            float width = form + dp(3) + mTextPaint.measureText(labels.get(i));
            float left = vertical && right ? content.right - dp(5) - width : x;
            mPaint.setColor(colors.get(i));
            mPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(left, y - form / 2 - dp(1), left + form, y - form / 2 + dp(1), mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(left + form / 2, y - form / 2, form / 2, mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE) {
                canvas.drawRect(left, y - form, left + form, y, mPaint);
            }
            canvas.drawText(labels.get(i), left + form + dp(3), y, mTextPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += width + dp(mLegend.getXEntrySpace());
            }
        }
        if (!mLegend.isDrawInsideEnabled() && !(vertical && right)) {
            float height = rows * lineHeight + dp(mLegend.getYOffset());
            if (top) {
                content.top += height;
            } else {
                content.bottom -= height;
            }
        }
    }
}
