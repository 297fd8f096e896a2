/*
 * Builds an AlertDialog for picking a year and month, and optionally a day and an hour and minute,
 * and writes the choice into a TextView. dateTimePicKDialog inflates the layout, shows or hides
 * the day and time columns, and calls init. init fills the year and month pickers and, when those
 * pickers are given, calls initDayView and initHMView. Each picker's listener writes the chosen
 * text into a matching init* field, which the positive button reads. startYear is shared state:
 * once set by the five-argument overload, it also shapes the year list of later dialogs on the
 * same instance.
 */
package tw.pelrolio.android.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class DatePickDialogView {
    /**
     * The init* fields hold the current choice as text, with month, day, hour and minute padded to
     * two digits. Listeners overwrite them and the positive button reads them.
     */
    private String initYear;
    private String initMonth;
    private String initDay;
    private String initHour;
    private String initMinute;
    private PickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private LinearLayout llHm;
    private AlertDialog dialog;
    /**
     * -1 means no start year. A positive value set through the five-argument dialog method is kept
     * and never reset.
     */
    private int startYear = -1;
    private Activity activity;

    public DatePickDialogView(Activity activity) {
        this.activity = activity;
    }

    /**
     * 初始化年月日时分
     *
     * @param yearPicker   年
     * @param monthPicker  月
     * @param dayPicker    日
     * @param hourPicker   时
     * @param minutePicker 分
     */
    public void init(final PickerView yearPicker, final PickerView monthPicker, final PickerView dayPicker,
                     PickerView hourPicker, PickerView minutePicker) {
        // The year and month lists are always built. The day list is built only when a day picker
        // is passed, and hours and minutes only when hour and minute pickers are passed too, so
        // null pickers skip those columns.
        Calendar calendar = Calendar.getInstance();
        List<String> dateList = new ArrayList<>();
        int year = calendar.get(Calendar.YEAR);
        initYear = year + "";
        // With a start year, the list runs from it up to but not including the current year.
        // Otherwise it spans ten years on either side of the current year, 21 entries in all.
        if (startYear > 0) {
            for (int i = startYear; i < year; i++) {
                dateList.add("" + i);
            }
        } else {
            for (int i = year - 10; i <= year + 10; i++) {
                dateList.add("" + i);
            }
        }

        yearPicker.setData(dateList);
        // With a start year the selection is 20 entries before the end, or the first entry when
        // there are fewer. Example: 70 entries gives index 50. Without one, 21 entries / 2 = 10,
        // which is the current year.
        int yearChoosed = (this.startYear > 0) ? Math.max(0, dateList.size() - 20) : (dateList.size() / 2);
        yearPicker.setSelected(yearChoosed);
        initYear = dateList.get(yearChoosed);
        yearPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initYear = text;
                // Changing the year rebuilds the day list, so February gets 28 or 29 entries. It
                // also resets the day to today's day of the month, clamped to the new length,
                // which drops an earlier day choice.
                if (dayPicker != null) {
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth));
                }
            }
        });
        // Calendar months are zero-based, hence the +1. The padded text matches the list entries
        // below, and index month - 1 selects it; for example, month 3 gives "03" at index 2.
        int month = calendar.get(Calendar.MONTH) + 1;
        initMonth = (month < 10 ? "0" : "") + month;
        dateList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                dateList.add("0" + i);
            } else {
                dateList.add("" + i);
            }
        }
        monthPicker.setData(dateList);
        monthPicker.setSelected(month - 1);
        monthPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initMonth = text;
                if (dayPicker != null) {
                    initDayView(dayPicker, Integer.parseInt(initYear), Integer.parseInt(initMonth));
                }
            }
        });
        if (dayPicker != null) {
            // The first day list is built for the calendar's current year and month, not for the
            // selected year entry.
            initDayView(dayPicker, year, month);
            if (hourPicker != null && minutePicker != null)
                initHMView(hourPicker, minutePicker);
        }

    }

    /**
     * The hour and minute lists start at 0, so the current value is also the selection index. For
     * example, 9:05 selects index 9 ("09") and index 5 ("05").
     */
    private void initHMView(PickerView hourPicker, PickerView minutePicker) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        initHour = (hour < 10 ? "0" : "") + hour;
        int minute = calendar.get(Calendar.MINUTE);
        initMinute = (minute < 10 ? "0" : "") + minute;
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                dateList.add("0" + i);
            } else {
                dateList.add("" + i);
            }
        }
        hourPicker.setData(dateList);
        hourPicker.setSelected(hour);
        hourPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initHour = text;
            }
        });

        dateList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                dateList.add("0" + i);
            } else {
                dateList.add("" + i);
            }
        }
        minutePicker.setData(dateList);
        minutePicker.setSelected(minute);
        minutePicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initMinute = text;
            }
        });

    }

    /**
     * Fills the day list for the given year and 1-based month and preselects today's day of the
     * month, clamped to the month's length. It is called again on every year or month change.
     */
    private void initDayView(final PickerView dayPicker, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        // 先定位到月初，避免当天日期超出目标月份天数时跳到下个月
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Rolling DATE back from the 1st wraps to the month's last day without changing the month
        // or year, which gives the month's length: 28 or 29 for February, 30 or 31 otherwise.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        // Example: on the 31st with a 30-day target month, day becomes 30 and index 29 is
        // selected.
        day = Math.min(day, maxDate);
        initDay = (day < 10 ? "0" : "") + day;
        List<String> dateList = new ArrayList<String>();
        for (int i = 1; i <= maxDate; i++) {
            if (i < 10) {
                dateList.add("0" + i);
            } else {
                dateList.add("" + i);
            }
        }
        dayPicker.setData(dateList);
        dayPicker.setSelected(day - 1);
        dayPicker.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                initDay = text;
            }
        });
    }

    /**
     * 弹出日期时间选择器
     */
    @SuppressWarnings("deprecation")
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final boolean isNeedDay, final boolean isNeedHm, final String dateFormat, int startYear) {
        // The value is kept in the field, so later calls to the four-argument overload on this
        // instance reuse this start year.
        this.startYear = startYear;
        return dateTimePicKDialog(inputDate, isNeedDay, isNeedHm, dateFormat);
    }

    /**
     * 弹出日期时间选择器
     *
     * @param inputDate   需要的时间格式化文本
     * @param isNeedDay   是否需要天，true则选择到天、false则只选择到月
     * @param isNeedHm    是否需要时分，true则含有时分选项
     * @param dateFormat  时间格式泛型：yyyy-MM-dd HH:mm
     */
    @SuppressWarnings("deprecation")
    public AlertDialog dateTimePicKDialog(final TextView inputDate, final boolean isNeedDay, final boolean isNeedHm, final String dateFormat) {

        // Each call inflates a new layout and replaces the picker fields, so every dialog starts
        // from fresh pickers and today's values.
        LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                R.layout.view_datetime, null);
        yearPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_year);
        monthPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_month);
        dayPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_day);
        llHm = (LinearLayout) dateTimeLayout.findViewById(R.id.ll_hm);
        hourPicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_hour);
        minutePicker = (PickerView) dateTimeLayout.findViewById(R.id.dp_minute);
        TextView tv_day = (TextView) dateTimeLayout.findViewById(R.id.tv_day);

        // When the hour and minute row is hidden, init receives null pickers, so hour and minute
        // are never set up.
        if (isNeedHm) {
            llHm.setVisibility(View.VISIBLE);
        } else {
            llHm.setVisibility(View.GONE);
        }
        if (isNeedDay) {
            dayPicker.setVisibility(View.VISIBLE);
            tv_day.setVisibility(View.VISIBLE);
            if (isNeedHm) {
                init(yearPicker, monthPicker, dayPicker, hourPicker, minutePicker);
            } else {
                init(yearPicker, monthPicker, dayPicker, null, null);
            }
        } else {
            dayPicker.setVisibility(View.GONE);
            tv_day.setVisibility(View.GONE);
            init(yearPicker, monthPicker, null, null, null);
        }

        // show() is called while the dialog is built, so the returned dialog is already on screen.
        dialog = new AlertDialog.Builder(activity).setTitle("请选择").setView(dateTimeLayout)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text always takes the shape year-month-day hour:minute:seconds.
                        // Seconds are always 00, hour and minute are 00 without the time row, and
                        // the day is 01 when only the year and month are picked.
                        StringBuilder sb = new StringBuilder();
                        if (isNeedDay) {
                            if (isNeedHm) {
                                sb.append(initYear).
                                        append("-").
                                        append(initMonth).
                                        append("-").
                                        append(initDay).
                                        append(" ").
                                        append(initHour).
                                        append(":").
                                        append(initMinute).
                                        append(":00");
                            } else {
                                sb.append(initYear).
                                        append("-").
                                        append(initMonth).
                                        append("-").
                                        append(initDay).
                                        append(" 00:00:00");
                            }
                        } else {
                            sb.append(initYear).
                                    append("-").
                                    append(initMonth).
                                    append("-").
                                    append("01 00:00:00");
                        }
                        String dateString = sb.toString();
                        // With a non-empty format, the assembled text is converted through
                        // DateUtils from the fixed pattern to dateFormat. Otherwise it goes to the
                        // TextView unchanged.
                        if (!CommonUtils.isStringEmpty(dateFormat))
                            dateString = DateUtils.convertDateFormat(dateString, "yyyy-MM-dd HH:mm:ss", dateFormat);
                        inputDate.setText(dateString);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

        return dialog;
    }

}
