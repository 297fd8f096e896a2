/*
 * Shows TextView text turned a quarter turn. onMeasure measures with the width and height specs
 * swapped and reports the result swapped. setFrame swaps the frame back, so the TextView keeps its
 * unrotated size internally, and draw rotates the canvas before normal drawing. The constructor
 * fixes the direction: text reads top-down unless the gravity's vertical part is bottom.
 */
package tw.pelrolio.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class VerticalTextView extends TextView {
    /**
     * true rotates the text clockwise so it reads downward; false rotates it counterclockwise so
     * it reads upward.
     */
    final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        // Bottom vertical gravity is replaced by top, and the horizontal bits are kept.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else
            topDown = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return super.setFrame(left, top, left + (bottom - top), top + (right - left));
    }

    @Override
    public void draw(Canvas canvas) {
        if (topDown) {
            canvas.translate(getHeight(), 0f);
            canvas.rotate(90f);
        } else {
            canvas.translate(0, getWidth());
            canvas.rotate(-90f);
        }

        // The clip is applied after the transform, so it limits drawing to the unrotated text
        // bounds.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        super.draw(canvas);
    }
}
