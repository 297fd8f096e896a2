/*
 * Formats, parses and compares date-time text, builds day, week and month boundary strings, makes
 * random digit strings, and finds a photo's capture time. Each method builds its own
 * SimpleDateFormat per call, and the methods share only the locale field. CommonUtils.writeLog
 * uses formatTime for its file names. Boundary strings take the form yyyy-MM-dd followed by
 * 00:00:00.000 or 23:59:59.000, in the device's default time zone.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class DateUtils {

    /**
     * Used by most formatters here; getTimeDifference and getPhotoDate build theirs with the
     * default locale instead.
     */
    private static Locale locale = Locale.CHINESE;

    /**
     * 按指定规则获取日期
     * 1.当天开始，2.当天结束，3.本周开始，4.本周结束，5.本月开始，6.本月结束，
     */
    public static String getDateRange(int dateRecord) {
        // The result is "" for any code outside 1 to 6.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", locale);
        Calendar calendar = Calendar.getInstance();   //初始化为当前时间
        StringBuffer date;
        String result = "";
        switch (dateRecord) {
            case 1:
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 00:00:00.000");
                result = date.toString();
                break;
            case 2:
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 23:59:59.000");
                result = date.toString();
                break;
            case 3:
                // DAY_OF_WEEK counts Sunday as 1, so (it + 5) % 7 is the number of days since
                // Monday. Example: Wednesday is 4, so this moves back 2 days; Sunday moves back 6.
                calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 00:00:00.000");
                result = date.toString();
                break;
            case 4:
                // Moves back to Monday as in case 3, then forward six days to that week's Sunday.
                calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
                calendar.add(Calendar.DATE, 6);
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 23:59:59.000");
                result = date.toString();
                break;
            case 5:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 00:00:00.000");
                result = date.toString();
                break;
            case 6:
                // Going to the first, adding a month and stepping back a day lands on the month's
                // last day whatever its length, for example the 29th in a leap-year February.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                date = new StringBuffer(sdf1.format(calendar.getTime()));
                date.append(" 23:59:59.000");
                result = date.toString();
                break;
            default:
                break;
        }
        return result;
    }

    // 生成随机数
    public static String randomDigits(int n) {
        String digits = "";
        // Zero or negative n gives an empty string; otherwise each position is an independent
        // digit from 0 to 9, so a leading zero is possible, as in "0371" for n = 4.
        if (n <= 0) return digits;
        for (int i = 0; i < n; i++) {
            digits = digits + new Random().nextInt(10);
        }
        return digits;
    }

    /**
     * 格式化当前日期
     */
    public static String formatNow(String pattern) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);//设置日期格式
        return dateFormat.format(date);
    }

    /**
     * 将long型毫秒数格式化成指定格式的日期
     */
    public static String formatTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);//设置日期格式
        return dateFormat.format(date);
    }

    /**
     * 获取指定日期的毫秒数
     */
    public static long parseToMillis(String timeStr, String inputPattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(inputPattern, locale);
        long millisecond = 0;
        try {
            // A string that does not parse gives 0, the same value as the epoch itself.
            millisecond = dateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    /**
     * 将日期字符串转化成对应格式的日期
     *
     * @param dateStr ：时间字符串
     * @param srcFmt  ：原始的时间日期格式
     * @param destFmt ：目标的时间日期格式
     */
    public static String convertDateFormat(String dateStr, String srcFmt, String destFmt) {
        // Blank or "null" input returns "" before any parsing.
        if (CommonUtils.isStringEmpty(dateStr)) return "";
        SimpleDateFormat dest = new SimpleDateFormat(destFmt, locale);
        SimpleDateFormat src = new SimpleDateFormat(srcFmt, locale);
        String result;
        try {
            Date date = src.parse(dateStr);
            result = dest.format(date);
        } catch (Exception e) {
            Log.e("转化错误", e.getMessage());
            // On any parse or format failure the result is the epoch in destFmt; this nested
            // call's input matches its own pattern, so it parses on the first try.
            result = convertDateFormat("1970/01/01 00:00:00", "yyyy/MM/dd HH:mm:ss", destFmt);
        }
        return result;
    }

    /**
     * 计算时间相差多久
     *
     * @param isReturnMillis 是否直返回毫秒
     */
    public static String getTimeDifference(String time1, String time2, int isReturnMillis) {
        // Minutes are the finest unit parsed, so diffMillis is a whole number of minutes; in the
        // readable form, any difference that is not positive ends as "0秒".
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        long diffMillis = 0;

        long days, hours, minutes, seconds, millis;

        String difference = "";

        try {
            java.util.Date date1 = sd.parse(time1);
            java.util.Date date2 = sd.parse(time2);
            diffMillis = (date2.getTime() - date1.getTime());

            // Each unit is the total in that unit minus what the larger units took: 93,900,000 ms
            // gives 1 day, 2 hours and 5 minutes, so "1天2小时5分".
            days = diffMillis / (1000 * 60 * 60 * 24);
            hours = (diffMillis / (1000 * 60 * 60)) - (days * 24);
            minutes = (diffMillis / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
            seconds = (diffMillis / (1000)) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            millis = diffMillis - (days * 24 * 60 * 60 * 1000) - (hours * 60 * 60 * 1000) - (minutes * 60 * 1000) - (seconds * 1000);
            // A flag of 1 returns the raw difference in milliseconds as text; any other value
            // builds the readable form.
            if (isReturnMillis == 1) {
                difference = String.valueOf(diffMillis);
            } else {
                if (days >= 1) {
                    difference += (String.valueOf(days) + "天");
                    difference += (String.valueOf(hours) + "小时");
                    difference += (String.valueOf(minutes) + "分");
                } else if (hours >= 1) {
                    difference += (String.valueOf(hours) + "小时");
                    difference += (String.valueOf(minutes) + "分");
                } else if (minutes >= 1) {
                    difference += (String.valueOf(minutes) + "分");
                } else {
                    difference += (String.valueOf(seconds) + "秒");
                }
            }
        } catch (ParseException e) {
            // Unparseable input leaves the result as "".
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * 格式化现在时间
     *
     * @param fmt 格式
     */
    public static String formatCurrent(String fmt) {
        return formatTime(System.currentTimeMillis(), fmt);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getPhotoDate(String picPath) {
        String result = "";
        try {
            ExifInterface exifInterface = new ExifInterface(picPath);
            // EXIF date text uses the yyyy:MM:dd HH:mm:ss form, while both fallbacks use
            // yyyy-MM-dd HH:mm:ss, so callers can get either separator.
            result = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            if (CommonUtils.isStringEmpty(result)) {
                // Opening the stream makes a missing or unreadable path throw into the catch,
                // which returns the current time instead of formatting a lastModified of 0.
                @SuppressWarnings("unused")
                FileInputStream fis = new FileInputStream(picPath);
                fis.close();
                File file = new File(picPath);
                long time = file.lastModified();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                result = formatter.format(new Date(time));
            }
        } catch (Exception e) {
            // Any failure, including a path ExifInterface cannot read, yields the current time.
            result = formatNow("yyyy-MM-dd HH:mm:ss");
        }
        return result;
    }

}
