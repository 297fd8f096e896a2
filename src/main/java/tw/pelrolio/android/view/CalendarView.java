/*
 * Draws a month calendar entirely on the Canvas. It shows a month and year title, tappable
 * previous and next month labels, weekday headers, and six rows of seven day cells. mCalendar
 * holds the month on display. The first onMeasure records the view size and calls init, which
 * derives text sizes, margin and cell size from it; onDraw draws nothing before that. Drawing
 * records the Rects of the day cells and of the two month labels. onTouchEvent uses them to
 * highlight a tapped cell or move mCalendar by one month, notify the OnClick callback and redraw.
 * Leading and trailing cells show days of the neighbouring months in lighter colours.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends View {

    /**
     * view的宽度/高度
     */
    private int mWidth;
    private int mHeight;
    /**
     * 标题字体大小
     */
    private int titleSize;
    /**
     * 标题字体颜色
     */
    private int titleColor = Color.parseColor("#9ea9ab");
    /**
     * 分割线颜色
     */
    private int lineColor = Color.parseColor("#bae0e6");
    /**
     * 显示内容颜色
     */
    private int mWeedayColor = Color.parseColor("#4b4b4b");
    private int mWeedayOtherColor = Color.parseColor("#bcbcbc");
    private int mSaturdayColor = Color.parseColor("#4ba6d0");
    private int mSaturdayOtherColor = Color.parseColor("#bcdceb");
    private int mWeekendColor = Color.parseColor("#eb5f63");
    private int mWeekendOtherColor = Color.parseColor("#f5c3c5");
    private int mSelectColor = Color.parseColor("#efefef");
    private int mStrokeColor = Color.parseColor("#d8d8d8");
    private int mToDayTextColor = Color.parseColor("#42afbf");

    /**
     * 文字与分割线之间的间距
     */
    private int margin;
    /**
     * 每一个小方格的宽/高
     */
    private int lineWidth, lineHeight;
    /**
     * 标题画笔和内容画笔
     */
    private Paint titlePaint, yearPaint, monthPaint;
    private Paint linePaint;
    private Paint mWeekPaint;
    private Paint mDayPaint;
    private Paint mSelectPaint;
    private Paint mStrokePaint;

    /**
     * 标题文字
     */
    private String[] weekString = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * 行列个数
     */
    private int lineCount = 6;
    /**
     * Seven columns, one per entry in weekString, Sunday first.
     */
    private int colCount = weekString.length;
    /**
     * view的初始化
     */
    private boolean isInit = false;

    //每天的矩形
    private List<Rect> rectList = new ArrayList<>();
    /**
     * The press point is kept in view pixels. Both coordinates start at 0, and the checks require
     * values above 0, so nothing is highlighted before the first tap.
     */
    private int clickX;
    private int clickY;
    //上个月和下个月的矩形
    private Rect lastMonth;
    private Rect nextMonth;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Set to the current time in init. Only the month moves afterwards; drawView always works from
     * day 1 of a copy.
     */
    private Calendar mCalendar;

    /**
     * 初始化
     */
    private void init() {
        //初始化日历为当前时间
        mCalendar = Calendar.getInstance();

        //当设置库参数的时候，要按分割比例来计算相应的参数
        //1.文字大小，文字每一次占据全部宽度的七分之一
        titleSize = mWidth / colCount;
        //2.文字与线之间的距离
        margin = titleSize / 2;
        //分格线的宽/高(因为左右边距总共2个margin)
        lineWidth = (mWidth - margin * 2) / colCount;
        //月表头(margin + margin/2) 和 周表头(margin + margin/3)
        lineHeight = ((mHeight - (margin * 5 + margin / 3)) / lineCount);

        //绘制标题
        titlePaint = new Paint();
        //大小
        titlePaint.setTextSize(titleSize);
        //颜色
        titlePaint.setColor(titleColor);
        //抗锯齿
        titlePaint.setAntiAlias(true);
        //绘制年内容
        yearPaint = new Paint();
        // Every size is an integer fraction of titleSize, which is mWidth / 7. Example: a 700 by
        // 800 px view gives titleSize 100 and margin 50. It also gives lineWidth (700 - 100) / 7 =
        // 85 and lineHeight (800 - (250 + 16)) / 6 = 89. Year text is then 25 px, month labels 33,
        // weekday headers 20 and day numbers 25.
        yearPaint.setTextSize(titleSize / 4);
        yearPaint.setColor(titleColor);
        yearPaint.setAntiAlias(true);

        monthPaint = new Paint();
        monthPaint.setTextSize(titleSize / 3);
        monthPaint.setColor(titleColor);
        monthPaint.setAntiAlias(true);
        //绘制分割线
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        // 绘制 标题内容
        mWeekPaint = new Paint();
        mWeekPaint.setTextSize(titleSize / 5);
        mWeekPaint.setAntiAlias(true);
        // 绘制 日内容
        mDayPaint = new Paint();
        mDayPaint.setTextSize(titleSize / 4);
        mDayPaint.setAntiAlias(true);
        //绘制选中的背景
        mSelectPaint = new Paint();
        mSelectPaint.setAntiAlias(true);
        mSelectPaint.setStrokeWidth(1);
        mSelectPaint.setColor(mSelectColor);
        mSelectPaint.setStyle(Paint.Style.FILL);
        //绘制选中的线框
        mStrokePaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStrokeWidth(1);
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isInit is set only after init has built the paints, so drawing never starts with null
        // paints.
        if (isInit) {
            drawView(canvas);
        }
    }

    private void drawView(Canvas canvas) {
        //选中的
        if (clickX > 0 && clickY > 0 && this.rectList != null && this.rectList.size() > 0) {

            for (Rect rect : this.rectList) {
                // Strict comparisons mean a press exactly on a cell border matches no cell. The
                // fill is drawn first so the outline stays visible on top.
                if (rect.left < clickX && rect.right > clickX && rect.top < clickY && rect.bottom > clickY) {
                    //线框精准定位
                    canvas.drawRect(rect, mSelectPaint);
                    canvas.drawRect(rect, mStrokePaint);
                }
            }

            // The list is cleared only when a press point exists; the loops below add 42 cell
            // Rects on every draw.
            this.rectList.clear();//每个月都得更新
        }
        //表头标题
        Calendar calendar = Calendar.getInstance();
        // Works on a copy so the set() calls below never change the month on display.
        calendar.setTimeInMillis(mCalendar.getTimeInMillis());
        // 月
        String text = calendar.get(Calendar.MONTH) + 1 + "月";
        //measureText :为了居中,得到文字的宽度
        Float titleWidth = titlePaint.measureText(text);
        // Centred by subtracting the text width. Example: width 700 and text width 150 put the
        // text at x 275, with the baseline at 2 margins.
        canvas.drawText(text, (mWidth - titleWidth) / 2, margin * 2, titlePaint);
        // 年
        String yearText = calendar.get(Calendar.YEAR) + "年";
        float yearWidth = yearPaint.measureText(yearText);
        canvas.drawText(yearText, (mWidth - yearWidth) / 2, margin * 3, yearPaint);
        //上月
        int lastMonthWord = calendar.get(Calendar.MONTH) == 0 ? 12 : calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, so for shown month m the previous month's number is m itself,
        // except January (0), which gives 12.
        String lastMonthStr = lastMonthWord + "月";
        // The tap area around this label reaches 30 px left and right and 60 px above and below
        // the baseline, in raw pixels at any density.
        canvas.drawText(lastMonthStr, margin, margin * 2, monthPaint);
        //设置点击上月的范围
        lastMonth = new Rect(margin - 30, margin * 2 - 60, (int) (margin + monthPaint.measureText(lastMonthStr) + 30), margin * 2 + 60);
        //下月
        int nextMonthWord = calendar.get(Calendar.MONTH) + 2 == 13 ? 1 : calendar.get(Calendar.MONTH) + 2;
        // m + 2 is next month's 1-based number, and 13 for December wraps to 1.
        String nextMonthStr = nextMonthWord + "月";
        // Right-aligned so the text ends at mWidth - margin.
        canvas.drawText(nextMonthStr, mWidth - margin - monthPaint.measureText(nextMonthStr), margin * 2, monthPaint);
        //设置点击下月的范围
        nextMonth = new Rect((int) (mWidth - margin - monthPaint.measureText(nextMonthStr) - 30), margin * 2 - 60, mWidth - margin + 30, margin * 2 + 60);


        //水平的分割线
        //从margin开始，到mWidth-margin结束
        canvas.drawLine(margin, margin * 3 + margin / 2, mWidth - margin, margin * 3 + margin / 2, linePaint);
        //画每列顶部星期
        for (int i = 0; i < weekString.length; i++) {
            // Header colour is chosen by label text: red for Sunday, blue for Saturday, dark grey
            // otherwise.
            String weekStr = weekString[i];
            //星期日：颜色设置
            if (weekStr.equals("周日")) {
                mWeekPaint.setColor(mWeekendColor);
            } else if (weekStr.equals("周六")) {
                mWeekPaint.setColor(mSaturdayColor);
            } else {
                mWeekPaint.setColor(mWeedayColor);
            }
            float strWidth = mWeekPaint.measureText(weekStr);
            // Each label is centred in its column. The baseline sits at 4 margins, below the
            // divider drawn at 3.5 margins.
            canvas.drawText(weekStr, margin + (lineWidth) * i + (lineWidth - (int) strWidth) / 2, margin * 4, mWeekPaint);

        }
        //画日期
        // 日历的当前月

        calendar.setTimeInMillis(mCalendar.getTimeInMillis());
        // 当前月
        calendar.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching weekString index + 1. A month
        // starting on Wednesday (4) therefore has 3 leading cells.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // 当前月
        int month = calendar.get(Calendar.MONTH);
        // 当前月的上一月
        calendar.setTimeInMillis(mCalendar.getTimeInMillis());
        // DATE is set to 1 before changing the month, so a day such as 31 cannot spill into the
        // following month.
        calendar.set(Calendar.DATE, 1);
        // For January, month - 1 is -1, and the lenient Calendar rolls that to December of the
        // previous year.
        calendar.set(Calendar.MONTH, month - 1);
        // 上一个月的总天数
        int lastMonthMaxNum = calendar.getActualMaximum(Calendar.DATE);
        // 获取当前月最大值
        calendar.setTimeInMillis(mCalendar.getTimeInMillis());
        // num is the next day to print. It keeps counting past maxNum so that trailing cells can
        // be numbered.
        int num = 1;
        // calendar is back at mCalendar's time here, so this is the length of the displayed month.
        int maxNum = calendar.getActualMaximum(Calendar.DATE);
        //每一行
        for (int i = 0; i < lineCount; i++) {
            // Six rows of seven cells fit any month: at most 6 leading cells plus 31 days is 37 of
            // 42.
            for (int j = 0; j < weekString.length; j++) {
                String day;
                // Leading cells count up to the previous month's last day. Example: a 30-day
                // previous month and week 4 give 30 - 4 + 2 + j, that is 28, 29 and 30.
                if (week > j + 1 && i == 0) {
                    day = String.valueOf(lastMonthMaxNum - week + 1 + 1 + j);
                    if (weekString[j].equals("周日")) {
                        mDayPaint.setColor(mWeekendOtherColor);
                    } else if (weekString[j].equals("周六")) {
                        mDayPaint.setColor(mSaturdayOtherColor);
                    } else {
                        mDayPaint.setColor(mWeedayOtherColor);
                    }
                } else if (maxNum < num) {
                    // Example: in a 31-day month, num 32 prints 1 and num 33 prints 2.
                    day = String.valueOf(num - maxNum);
                    if (weekString[j].equals("周日")) {
                        mDayPaint.setColor(mWeekendOtherColor);
                    } else if (weekString[j].equals("周六")) {
                        mDayPaint.setColor(mSaturdayOtherColor);
                    } else {
                        mDayPaint.setColor(mWeedayOtherColor);
                    }
                    num++;
                } else {
                    day = String.valueOf(num);
                    num++;
                    if (weekString[j].equals("周日")) {
                        mDayPaint.setColor(mWeekendColor);
                    } else if (weekString[j].equals("周六")) {
                        mDayPaint.setColor(mSaturdayColor);
                    } else {
                        mDayPaint.setColor(mWeedayColor);
                    }
                }
                // 字体居中
                float strWidth = mDayPaint.measureText(day);
                int xPosition = (lineWidth) * j + (lineWidth - (int) strWidth) / 2 + margin;

                // Each cell spans one row height, shifted up by titleSize / 5. With margin 50,
                // titleSize 100 and lineHeight 89, row 0 runs from y 205 to 294.
                rectList.add(new Rect(margin + (lineWidth) * j, margin * 4 + margin / 2 + lineHeight * i - titleSize / 5,
                        margin + lineWidth * j + lineWidth, margin * 4 + margin / 2 + lineHeight * i + lineHeight - titleSize / 5));

                // With margin 50 the row 0 baseline is 200 + 16 * 2 = 232, because margin / 3 is
                // truncated before doubling.
                int yposition = margin * 4 + margin / 3 * 2 + lineHeight * i;
                canvas.drawText(day, xPosition, yposition, mDayPaint);

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //初始化一个标识符
        if (!isInit) {
            // Only the first measurement is used. init runs once, so later size changes keep the
            // first layout values.
            mHeight = getMeasuredHeight();//获得控件的高
            mWidth = getMeasuredWidth();
            init();
            isInit = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            //手指按下
            case MotionEvent.ACTION_DOWN:
                // Only the press point is stored; the action happens on ACTION_UP.
                clickX = (int) event.getX();
                clickY = (int) event.getY();
                break;
            //手指抬起
            case MotionEvent.ACTION_UP:
                for (Rect rect : this.rectList) {
                    // A cell counts as tapped only if both the press and the release fall inside
                    // it. The highlight point then moves to the release point.
                    if (pointIsOnRect(clickX, clickY, rect) && pointIsOnRect(event.getX(), event.getY(), rect)) {
                        clickX = (int) event.getX();
                        clickY = (int) event.getY();
                        this.invalidate();
                    }
                }

                //点击选择上月
                if (pointIsOnRect(clickX, clickY, lastMonth) && pointIsOnRect(event.getX(), event.getY(), lastMonth)) {
                    // Adding -1 month turns January into December of the previous year.
                    mCalendar.add(Calendar.MONTH, -1);
                    if (callBack != null) {
                        callBack.onLastMonth();
                    }
                    this.invalidate();
                }
                //点击选择下月
                if (pointIsOnRect(clickX, clickY, nextMonth) && pointIsOnRect(event.getX(), event.getY(), nextMonth)) {
                    // Calendar.add pins the day to the target month's length, e.g. January 31
                    // becomes February 28 or 29. Drawing uses day 1 either way.
                    mCalendar.add(Calendar.MONTH, 1);
                    if (callBack != null) {
                        callBack.onNextMonth();
                    }
                    this.invalidate();
                }
                break;
            //手指状态变更状态
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;

        }

        // Every event is consumed, so this view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }


    private boolean pointIsOnRect(float x, float y, Rect rect) {
        // Points on the border, or with x or y at 0 or below, never count as inside.
        return x > 0 && y > 0 && rect.left < x && rect.right > x && rect.top < y && rect.bottom > y;
    }


    /**
     * onLastMonth and onNextMonth are called after mCalendar has already moved and before the
     * redraw is requested.
     */
    public interface OnClick {
        /**
         * 确定按钮
         */
        void onDay();

        void onLastMonth();

        void onNextMonth();
    }

    private OnClick callBack;


    /**
     * May be null; each call site checks before use.
     */
    public void setCallBack(OnClick callBack) {
        this.callBack = callBack;
    }
}
