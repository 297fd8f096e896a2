/*
 * Shows a photo rotated and fit-centred in the view, and records each touch gesture as a mark in
 * the photo's own pixel coordinates. updateMatrix builds toView (photo to screen) and its inverse
 * toBitmap; onTouchEvent maps touches through toBitmap, onDraw draws photo and marks through
 * toView, and save draws the same marks on an unscaled copy and then rotates it. onReady fires on
 * the first size change, when the matrices first match the view. Undo and clear act on the marks
 * list, while shape and size settings apply to the next gesture.
 */
package tw.pelrolio.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.util.DrawUtils;

/**
 * Draws on a photo: freehand, text, lines, arrows, rectangles and circles, with undo, clear and
 * rotation. Marks are kept in photo coordinates, so {@link #save()} draws them onto the full
 * photo whatever the view size.
 */
public class GraffitiView extends View {

    /**
     * 画笔
     */
    public enum Pen {
        HAND
    }

    /**
     * 绘制的形状
     */
    public enum Shape {
        HAND_WRITE, TEXT_WRITE, LINE, ARROW, HOLLOW_RECT, HOLLOW_CIRCLE
    }

    /**
     * 回调
     */
    public interface GraffitiListener {
        /**
         * @param bitmap      the photo with the marks
         * @param bitmapEraser the eraser layer, null here
         */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        void onError(int code, String msg);

        void onReady();
    }

    /**
     * One drawn mark: sx and sy hold the touch-down point, ex and ey the latest point, and path
     * the whole stroke for freehand; size is the stroke width in photo pixels, copied when the
     * mark starts.
     */
    private static class Mark {
        Shape shape;
        float size;
        Path path = new Path();
        float sx, sy, ex, ey;
        String text;
    }

    private final Bitmap bitmap;
    private final GraffitiListener listener;
    private final List<Mark> marks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * toView maps photo pixels to view pixels; toBitmap is its inverse and is refreshed together
     * with it.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    /**
     * Measured in photo pixels, so a stroke looks thinner on screen when the photo is scaled down.
     */
    private float paintSize = 10;
    /**
     * When false, a gesture that starts outside the photo is refused.
     */
    private boolean drawableOutside = false;
    private int rotateDegree = 0;
    /**
     * Limits onReady to a single call across later size changes.
     */
    private boolean ready = false;
    private Mark current;

    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean isDrawableOutside, GraffitiListener listener) {
        super(context);
        // A null bitmap is rejected here because the matrix and drawing code all use its size.
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        this.bitmap = bitmap;
        this.drawableOutside = isDrawableOutside;
        this.listener = listener;
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
        if (!ready) {
            ready = true;
            listener.onReady();
        }
    }

    private void updateMatrix() {
        // At 90 or 270 degrees, the displayed width and height swap.
        boolean turned = rotateDegree % 180 != 0;
        float bw = turned ? bitmap.getHeight() : bitmap.getWidth();
        float bh = turned ? bitmap.getWidth() : bitmap.getHeight();
        // Fits the turned photo inside the view: 4000x3000 rotated 90 in a 1080x1920 view gives bw
        // 3000, bh 4000, scale min(0.36, 0.48) = 0.36, and a displayed size of 1080x1440.
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        toView.reset();
        toView.postRotate(rotateDegree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        toView.mapRect(bounds);
        // Rotating about the centre can push the bounds into negative coordinates; this shifts the
        // turned photo back to start at 0,0 before scaling.
        toView.postTranslate(-bounds.left, -bounds.top);
        toView.postScale(scale, scale);
        // Centres the scaled photo; in the example above it moves down (1920 - 1440) / 2 = 240 px.
        toView.postTranslate((getWidth() - bw * scale) / 2, (getHeight() - bh * scale) / 2);
        // With a zero-sized view the scale is 0, the matrix has no inverse, and toBitmap keeps its
        // previous value.
        toView.invert(toBitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Everything drawn after this is in photo coordinates, the same ones the marks are stored
        // in.
        canvas.concat(toView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawMarks(canvas);
        canvas.restore();
    }

    private void drawMarks(Canvas canvas) {
        for (Mark mark : marks) {
            // Width and style are reset for each mark because the paint is shared, and ARROW and
            // TEXT_WRITE switch it to FILL.
            paint.setStrokeWidth(mark.size);
            paint.setStyle(Paint.Style.STROKE);
            switch (mark.shape) {
                case HAND_WRITE:
                    canvas.drawPath(mark.path, paint);
                    break;
                case LINE:
                    DrawUtils.drawLine(canvas, mark.sx, mark.sy, mark.ex, mark.ey, paint);
                    break;
                case ARROW:
                    paint.setStyle(Paint.Style.FILL);
                    DrawUtils.drawArrow(canvas, mark.sx, mark.sy, mark.ex, mark.ey, paint);
                    break;
                case HOLLOW_RECT:
                    DrawUtils.drawRect(canvas, mark.sx, mark.sy, mark.ex, mark.ey, paint);
                    break;
                case HOLLOW_CIRCLE:
                    // The start point is the centre and the distance to the end point is the
                    // radius: start (10,10) and end (13,14) give 5.
                    DrawUtils.drawCircle(canvas, mark.sx, mark.sy,
                            (float) Math.hypot(mark.ex - mark.sx, mark.ey - mark.sy), paint);
                    break;
                case TEXT_WRITE:
                    paint.setStyle(Paint.Style.FILL);
                    // Text is four times the stroke size, 40 px at the default of 10, with its
                    // baseline at the tapped point.
                    paint.setTextSize(mark.size * 4);
                    canvas.drawText(mark.text, mark.sx, mark.sy, paint);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        // Touches are turned into photo coordinates before anything is stored.
        toBitmap.mapPoints(point);
        float x = point[0], y = point[1];
        // Only the touch-down is tested, so a stroke that starts inside may still wander outside
        // the photo. Returning false on the down means this view receives no more events from that
        // gesture.
        if (!drawableOutside && event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || y < 0 || x > bitmap.getWidth() || y > bitmap.getHeight())) {
            return false;
        }
        // getAction is not masked, so a second finger's pointer events fall to default and end the
        // current mark.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Text marks are added from the dialog, not from the gesture; current stays null,
                // so later moves of this gesture change nothing.
                if (shape == Shape.TEXT_WRITE) {
                    askText(x, y);
                    return true;
                }
                current = new Mark();
                current.shape = shape;
                current.size = paintSize;
                current.sx = current.ex = x;
                current.sy = current.ey = y;
                current.path.moveTo(x, y);
                // Added at once so the mark is drawn while the finger moves; a tap without
                // movement leaves a zero-length mark.
                marks.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // The path gets every point for freehand strokes; the other shapes use only
                    // the latest end point.
                    current.path.lineTo(x, y);
                    current.ex = x;
                    current.ey = y;
                }
                break;
            default:
                // Up, cancel and any other action end the mark, and later moves are ignored until
                // the next down.
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    private void askText(final float x, final float y) {
        final EditText input = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle("输入文字").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Mark mark = new Mark();
                        mark.shape = Shape.TEXT_WRITE;
                        // paintSize is read when confirm is pressed, not when the text spot was
                        // tapped.
                        mark.size = paintSize;
                        mark.sx = x;
                        mark.sy = y;
                        // Empty input still adds a mark; cancel adds none.
                        mark.text = input.getText().toString();
                        marks.add(mark);
                        invalidate();
                    }
                }).show();
    }

    /**
     * Draws the marks onto a copy of the photo, turned by the current rotation, and hands it to
     * the listener.
     */
    public void save() {
        try {
            // Drawn at the photo's full size without the view matrix, so the result does not
            // depend on the view size.
            Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap, 0, 0, null);
            drawMarks(canvas);
            // rotate keeps the angle within 0 to 359, so only 0 skips this step.
            if (rotateDegree % 360 != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotateDegree);
                result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true);
            }
            listener.onSaved(result, null);
        } catch (OutOfMemoryError e) {
            // Running out of memory for the copy or the rotated bitmap is reported with code -1
            // instead of being thrown.
            listener.onError(-1, e.getMessage());
        }
    }

    public void clear() {
        marks.clear();
        invalidate();
    }

    public void undo() {
        if (!marks.isEmpty()) {
            // Removes the most recent mark, whatever its shape.
            marks.remove(marks.size() - 1);
            invalidate();
        }
    }

    public void rotate(int degree) {
        // Normalises any int to 0 to 359: -90 becomes 270 and 450 becomes 90.
        rotateDegree = ((degree % 360) + 360) % 360;
        updateMatrix();
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public void setPaintSize(float size) {
        // Only marks started afterwards use the new size; existing marks keep the size they
        // copied.
        paintSize = size;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public void setShape(Shape shape) {
        // Takes effect at the next touch-down.
        this.shape = shape;
    }
}
