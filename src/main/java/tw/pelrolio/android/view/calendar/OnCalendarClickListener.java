package tw.pelrolio.android.view.calendar;

/**
 * Told which day was tapped; month counts from 0.
 */
public interface OnCalendarClickListener {

    void onClickDate(int year, int month, int day);
}
