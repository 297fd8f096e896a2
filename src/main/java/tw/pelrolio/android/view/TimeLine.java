/*
 * Draws one timeline node: a filled circle centred at the top of the view, with a radius of one
 * third of the width, and optionally a vertical line from the circle's bottom edge to the view's
 * bottom. The size comes only from the first onMeasure call, which stores it and creates the
 * paints. Until then onDraw draws nothing. Later measure passes change the measured size but not
 * the stored size used for drawing.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import tw.pelrolio.android.util.DensityUtil;

public class TimeLine extends View {
    private Paint mCirclePaint;
    private Paint mLinePaint;
    private int mCircleRadius;
    private int mWidth;
    private int mHeight;
    private boolean isDrawLine = true;

    private boolean isInit;	//表示时间轴是否已经初始化


    public TimeLine(Context context){
        super(context);
    }

    public TimeLine(Context context, AttributeSet attrs){
        super(context,attrs);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isInit){
            // Example: a width of 90 px gives a radius of 30 and a circle centred at (45, 30),
            // with the line running from y 60 down to the stored height.
            canvas.drawCircle(mWidth/2,mCircleRadius,mCircleRadius,mCirclePaint);
            if(isDrawLine){
                canvas.drawLine(mWidth/2,mCircleRadius*2,mWidth/2,mHeight,mLinePaint);
            }
        }
    }

    /**
     * invalidate() makes the new setting show on the next draw.
     */
    public void setDrawLine(boolean isDrawLine){
        this.isDrawLine = isDrawLine;
        invalidate();
    }
    private void init() {
        mCircleRadius = mWidth / 3;
        mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.parseColor("#ff4500"));
        mCirclePaint.setAntiAlias(true);

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#e6e6e6"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(4);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The 100 dp default is used only when the parent leaves the size unspecified; see
        // getMySize.
        int width = DensityUtil.dpToPx(getContext(), 100.0F);
        int height = DensityUtil.dpToPx(getContext(), 100.0F);

        width = getMySize(width,widthMeasureSpec);
        height = getMySize(height,heightMeasureSpec);

        if (!isInit){	//如果还未初始化
            mHeight = height;
            mWidth = width;
            init();
            isInit = true;
        }
        setMeasuredDimension(width,height);
    }

    /**
     * 确定控件宽高方法
     * @param defaultSize 给定的默认宽/高
     * @param measureSpec 宽/高参数
     * @return 返回的宽/高
     */
    private int getMySize(int defaultSize,int measureSpec){
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // AT_MOST and EXACTLY both take the spec's size, so wrap_content fills the available space
        // rather than using 100 dp. Any other mode keeps the default. Every pass logs the mode at
        // error level.
        switch (mode){
            case MeasureSpec.UNSPECIFIED:{	//如果模式没有指定
                mySize = defaultSize;
                Log.e("Size","specMode:MeasureSpec.UNSPECIFIED");
                break;
            }
            case MeasureSpec.AT_MOST:{//如果是至多模式
                mySize = size;
                Log.e("Size","specMode:MeasureSpec.AT_MOST");
                break;
            }
            case MeasureSpec.EXACTLY:{	//如果是准确模式
                mySize = size;
                Log.e("Size","specMode:MeasureSpec.EXACTLY");
                break;
            }
        }
        return mySize;
    }

}
