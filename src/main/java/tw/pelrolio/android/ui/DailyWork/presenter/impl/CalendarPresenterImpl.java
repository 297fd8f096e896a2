/*
 * Keeps a selected date for a ReportView and turns it into the screen title. init prepares the
 * view and stores today's date; setDate replaces the stored date and refreshes the title through
 * updateTitle, which compares it with the current day. Month names come from a string array
 * resource loaded in the constructor and indexed by the zero-based Calendar month.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import java.util.Calendar;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.DailyWork.presenter.CalendarPresenter;
import tw.pelrolio.android.ui.DailyWork.view.ReportView;

public class CalendarPresenterImpl implements CalendarPresenter {

    private static final String TODAY = "今天";
    private static final String YEAR = "年";
    private static final String DAY = "日";

    private ReportView view; // View
    private int year;
    private int month;
    private int day;
    private String[] monthNames;

    public CalendarPresenterImpl(ReportView view) {
        this.view = view;
        // monthNames is indexed by Calendar.MONTH values, 0 to 11, so the resource array needs
        // twelve entries in calendar order.
        monthNames = x.app().getResources().getStringArray(R.array.calendar_month);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // 初始化标题栏
        view.initActionBar();
        // 初始化日报表
        view.initSchedule();

        // init stores today's date but does not set the title; the title appears only once
        // updateTitle or setDate runs.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 更新标题
     */
    @Override
    public void updateTitle() {
        Calendar calendar = Calendar.getInstance();
        if (year == calendar.get(Calendar.YEAR)
                && month == calendar.get(Calendar.MONTH)
                && day == calendar.get(Calendar.DAY_OF_MONTH)) {
            // When the stored date is today the title is the today prefix followed by the month
            // name and day in parentheses; on other dates the current year drops the year, and
            // other years get the year and its suffix in front.
            view.setTitle(TODAY + "(" + monthNames[month] + day + DAY + ")");
        } else {
            if (year == calendar.get(Calendar.YEAR)) {
                view.setTitle(monthNames[month] + day +DAY);
            } else {
                view.setTitle(year + YEAR + monthNames[month] + day +DAY);
            }
        }
    }

    /**
     * 更新记录的日期
     * @param year 年
     * @param month 月
     * @param day 日
     */
    @Override
    public void setDate(int year, int month, int day) {
        // month must be zero-based like Calendar.MONTH, because updateTitle uses it directly as an
        // index into monthNames.
        this.year = year;
        this.month = month;
        this.day = day;

        updateTitle();
    }

    /**
     * 展示更多操作窗口
     */
    @Override
    public void showMoreActions() {
        view.showDialog();
    }

    /**
     * 打开下一个界面
     */
    @Override
    public void openReport() {
        view.toReportTargetActivity();
    }

}
