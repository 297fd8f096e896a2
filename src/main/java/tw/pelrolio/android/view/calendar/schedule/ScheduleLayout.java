/*
 * Wraps a platform CalendarView, created in code at full width, and forwards each date it reports
 * to a single OnCalendarClickListener.
 */
package tw.pelrolio.android.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import tw.pelrolio.android.view.calendar.OnCalendarClickListener;

/**
 * Month calendar that reports the day the user picks.
 */
public class ScheduleLayout extends FrameLayout {

    private OnCalendarClickListener listener;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // The listener is read at the moment the date changes, so one set after
                // construction still gets picks; with none set, picks are dropped.
                if (listener != null) {
                    listener.onClickDate(year, month, dayOfMonth);
                }
            }
        });
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }
}
