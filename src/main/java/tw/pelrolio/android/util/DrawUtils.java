/*
 * Draws shapes on an Android Canvas with a given Paint. drawArrow builds two triangles sized from
 * the stroke width. The first is a thin wedge from the start point toward the tip that forms the
 * shaft; the second is a head with its apex at the end point. Both use rotateVec to turn the
 * direction vector and rescale it. drawRect orders its corners so a rectangle can be given in any
 * drag direction.
 */
package tw.pelrolio.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class DrawUtils {

    public static void drawArrow(Canvas canvas, float pointX1, float pointY1, float pointX2, float pointY2, Paint paint) {
        float lineWidth = paint.getStrokeWidth();
        double r1 = lineWidth;//箭头内底的长度三角形高
        double r2 = lineWidth / 2;//箭头底边长度的一半
        double r3 = r2 / 2;//箭头底边内侧的长度的一半
        // Pulls the shaft base 5 px back from the head base. For widths under about 4.85, len
        // is held at 0 so the base points stay at point 2.
        double r4 = 5;//箭头到直线交点的距离
        // The shaft wedge's base corners sit len behind the tip, turned atan(0.25) to either side
        // of the line; with width 10, beta is about 10.31 and len about 5.31.
        double a = Math.atan(r2 / 2 / r1);
        double beta = Math.sqrt(r3 * r3 + r1 * r1);
        double len = Math.max(beta - r4, 0);//另一腰的长度
        double[] arrXY_1 = rotateVec(pointX2 - pointX1, pointY2 - pointY1, a, true, len);
        double[] arrXY_2 = rotateVec(pointX2 - pointX1, pointY2 - pointY1, -a, true, len);
        // Subtracting from point 2 places the base corners back along the line toward point 1.
        double x_3 = pointX2 - arrXY_1[0];  // (x3,y3)是第一端点
        double y_3 = pointY2 - arrXY_1[1];
        double x_4 = pointX2 - arrXY_2[0];  // (x4,y4)是第二端点
        double y_4 = pointY2 - arrXY_2[1];
        Path triangle1 = new Path();
        triangle1.moveTo(pointX1, pointY1);
        triangle1.lineTo((float) x_3, (float) y_3);
        triangle1.lineTo((float) x_4, (float) y_4);
        triangle1.close();
        canvas.drawPath(triangle1, paint);//画箭头三角形

        // The head has length r1 and half-width r2: with width 10 its sides are about 11.18 long
        // at atan(0.5) off the line, so the base is 10 wide and sits 10 behind the tip.
        a = Math.atan(r2 / r1);
        beta = Math.sqrt(r2 * r2 + r1 * r1);
        arrXY_1 = rotateVec(pointX2 - pointX1, pointY2 - pointY1, a, true, beta);
        arrXY_2 = rotateVec(pointX2 - pointX1, pointY2 - pointY1, -a, true, beta);
        x_3 = pointX2 - arrXY_1[0];  // (x3,y3)是第一端点
        y_3 = pointY2 - arrXY_1[1];
        x_4 = pointX2 - arrXY_2[0];  // (x4,y4)是第二端点
        y_4 = pointY2 - arrXY_2[1];
        Path triangle2 = new Path();
        triangle2.moveTo(pointX2, pointY2);
        triangle2.lineTo((float) x_3, (float) y_3);
        triangle2.lineTo((float) x_4, (float) y_4);
        triangle2.close();

        canvas.drawPath(triangle2, paint);//画箭头三角形底边
    }

    /**
     * Rotates (px, py) by ang radians with the standard rotation matrix; on a canvas, where y
     * grows downward, a positive angle turns clockwise on screen. With isChLen the result is
     * rescaled to newLen; a zero input vector then divides by zero and yields NaN.
     */
    public static double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
        }
        mathstr[0] = vx;
        mathstr[1] = vy;
        return mathstr;
    }

    public static void drawLine(Canvas canvas, float startx, float starty, float stopx, float stopy, Paint paint) {
        canvas.drawLine(startx, starty, stopx, stopy, paint);
    }

    public static void drawCircle(Canvas canvas, float x, float y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Sorting each axis keeps left below right and top below bottom, so a rectangle dragged from
     * any corner draws the same.
     */
    public static void drawRect(Canvas canvas, float startX, float startY, float stopX, float stopY, Paint paint) {
        if (startX < stopX) {
            if (startY < stopY) {
                canvas.drawRect(startX, startY, stopX, stopY, paint);
            } else {
                canvas.drawRect(startX, stopY, stopX, startY, paint);
            }
        } else {
            if (startY < stopY) {
                canvas.drawRect(stopX, startY, startX, stopY, paint);
            } else {
                canvas.drawRect(stopX, stopY, startX, startY, paint);
            }
        }
    }

}
