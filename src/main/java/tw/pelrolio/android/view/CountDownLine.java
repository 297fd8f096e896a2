/*
 * Draws a horizontal bar split at a percentage, red from the left edge up to that share of the
 * width and blue for the rest. setPercentage stores a value from 0 to 100 and requests a redraw.
 * onMeasure resolves the size against a 100 dp default and stores it for onDraw, which draws
 * nothing until the first measure.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CountDownLine extends View {

    private float mHeight;
    private float mWidth;
    private float percentage;//百分比
    private Paint mPaint;
    /**
     * Stays false until onMeasure has stored a size, so onDraw skips drawing before then.
     */
    private boolean isInit;

    public CountDownLine(Context context) {
        super(context);
        init();
    }


    public CountDownLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置百分比
     *
     * @param percentage 百分比
     */

    public void setPercentage(float percentage) {
        // Values outside 0 to 100 throw an IllegalStateException, and the previous percentage is
        // kept.
        if (percentage < 0 || percentage > 100) {
            throw new IllegalStateException("the percentage should is 0 to 100");
        }
        this.percentage = percentage;

        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isInit){
            //红色部分的宽度
            float leftAlwaysRed = mWidth / 100 * percentage;
            //来吧开始画线
            if (percentage > 0) {
                // Example: width 400 and percentage 25 give red from 0 to 100 and blue from 100 to
                // 400. At 0 only blue is drawn, and at 100 only red.
                mPaint.setColor(Color.parseColor("#F44336"));
                canvas.drawRect(0, 0, leftAlwaysRed, mHeight, mPaint);
            }
            //开始画蓝色的
            if (percentage < 100) {
                mPaint.setColor(Color.parseColor("#03A9F4"));
                canvas.drawRect(leftAlwaysRed, 0, mWidth, mHeight, mPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default is 100 dp in both directions, used unless the parent gives an exact size.
        int myWidth = dip2px(getContext(), 100);
        int myHeight = dip2px(getContext(), 100);
        int width = getMySize(myWidth, widthMeasureSpec);
        int height = getMySize(myHeight, heightMeasureSpec);
        // The size is taken again whenever a measure gives a different width or height.
        if(!isInit || mHeight != (float) height || mWidth != (float) width){
            //进度线必须占满控件
            mHeight = (float) height;
            mWidth = (float) width;
            isInit = true;
            Log.e("mHeight",mHeight+"|"+ dip2px(getContext(), 10));
            Log.e("mWidth", mWidth +"");
        }

        // This replaces the size chosen by super.onMeasure with the resolved one.
        setMeasuredDimension(width, height);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 设置画笔的抗锯齿
        // A new bar starts at 0 and is drawn fully blue.
        percentage = 0;

    }


    private int getMySize(int defaultSize, int measureSpec) {
        // Example with a 300 px default: AT_MOST 150 gives 150, UNSPECIFIED 0 gives 300, and
        // EXACTLY 500 gives 500.
        int mySize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//未指定时，取默认值与size中较大者
                mySize = Math.max(defaultSize, size);
                break;
            }
            case MeasureSpec.AT_MOST: {//最大取值为size时，取默认值与size中较小者
                mySize = Math.min(defaultSize, size);
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. Example: 100 dp at density 2.0 gives 200.5, so
        // 200.
        return (int) (dpValue * scale + 0.5f);
    }

}
