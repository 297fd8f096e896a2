/*
 * Draws a filled circle at the view centre. Once start() has run, it also draws three rings that
 * grow from the circle's edge to the nearer view edge while fading, each a third of a two-second
 * cycle behind the last. The animation drives itself, because every running onDraw schedules the
 * next redraw.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread out from a filled centre circle while running; the colour shows whether the
 * state is selected (green) or not (blue).
 */
public class WaterWaveView extends View {

    private static final int RING_COUNT = 3;
    private static final long PERIOD = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sourceRadius = 50;
    private boolean selected = false;
    private boolean running = false;
    private long startTime;

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param radius 中心圆半径(px)
     */
    public void setFillWaveSourceShapeRadius(int radius) {
        this.sourceRadius = radius;
        invalidate();
    }

    public void selectStatus(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // setColor also resets alpha to 255, so each ring's alpha is set after it.
        int color = selected ? Color.rgb(67, 160, 71) : Color.rgb(30, 136, 229);
        paint.setColor(color);
        if (running) {
            long elapsed = System.currentTimeMillis() - startTime;
            for (int i = 0; i < RING_COUNT; i++) {
                // Each ring is offset by i*2000/3 ms, which in long arithmetic is 0, 666 and 1333.
                // For example, elapsed 500 gives ring 1 (500+666)%2000 = 1166, so progress is
                // 0.583, alpha is 120*0.417 = 50, and the radius is 58% of the way from
                // sourceRadius to maxRadius.
                float progress = ((elapsed + i * PERIOD / RING_COUNT) % PERIOD) / (float) PERIOD;
                paint.setAlpha((int) (120 * (1 - progress)));
                canvas.drawCircle(cx, cy, sourceRadius + (maxRadius - sourceRadius) * progress, paint);
            }
            // Asks for another frame in about 30 ms, which keeps the rings moving for as long as
            // running stays true.
            postInvalidateDelayed(30);
        }
        // Undoes the ring fade so the centre circle is drawn opaque.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, sourceRadius, paint);
    }
}
