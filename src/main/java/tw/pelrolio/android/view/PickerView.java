/*
 * Keeps an index into a string list and a pixel offset for the current drag. onTouchEvent turns
 * drag distance into index steps, and onDraw paints up to three entries either side of the index,
 * shifted by that offset. A release clears the offset and hands the chosen string to the listener.
 * Row height is twice an 18sp text size, and the preferred height is five rows.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel-like picker: the selected text in the middle, its neighbours fading above and below.
 * Dragging moves the selection by one entry per row height; releasing reports the entry.
 */
public class PickerView extends View {

    /**
     * 选中回调
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> data = new ArrayList<>();
    private int selected;
    private float lastY;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private onSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    public void setData(List<String> data) {
        this.data = data;
        // Keeps the index in range for the new list: for example, index 5 with three entries
        // becomes 2, and an empty list resets it to 0.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows is only a wish, because resolveSize gives way to an EXACTLY spec or a smaller
        // AT_MOST spec.
        int height = resolveSize((int) (rowHeight() * 5), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // With empty data the upper bound is -1, so nothing is drawn.
        for (int i = Math.max(0, selected - 3); i <= Math.min(data.size() - 1, selected + 3); i++) {
            float y = centerY + (i - selected) * rowHeight() + offset;
            // This is the row's distance from the centre as a fraction of half the height. For
            // example, with height 180 and the row one below with no offset, distance is 36/90 =
            // 0.4 and alpha is 255*0.6 = 153; alpha never drops below 20%, which is 51.
            float distance = Math.abs(y - centerY) / (getHeight() / 2f);
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // This must follow setColor, which resets alpha to the colour's own.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            // Text is drawn from its baseline, so adding a third of the text size lowers it to sit
            // roughly centred on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y + textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With a row height of 36, a 20px drag down exceeds 18, so the previous entry
                // becomes selected and the offset becomes -16, keeping the text under the finger.
                // At either end of the list the loop stops and the offset keeps growing until
                // release.
                while (offset > rowHeight() / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight();
                }
                while (offset < -rowHeight() / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null && !data.isEmpty()) {
                    listener.onSelect(data.get(selected));
                }
                break;
        }
        // Returns true for every action, so this view keeps receiving the whole gesture after
        // ACTION_DOWN.
        return true;
    }
}
