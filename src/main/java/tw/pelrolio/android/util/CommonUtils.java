/*
 * Gathers static helpers used across the app: emptiness checks, text escaping and masking, number
 * formatting, span builders that color or decorate text for TextViews, an append-only daily log
 * file, and navigation to notification settings. The methods keep no shared state. The span
 * builders resolve colors through the application context from App, and maskPhone reads a string
 * resource through xUtils, so both need the application set up first. Several helpers call
 * isStringEmpty, so its rule that blank or literal "null" text counts as empty carries into them.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;

/**
 *
 * 通用工具类
 *
 */
public class CommonUtils {

    /**
     * 判断List<?>是否为空
     *
     * @param list 数据
     * @return true：为空，false：非空
     */
    public static <D> boolean isListEmpty(List<D> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判断String是否为空
     *
     * @return true：为空，false：非空
     */
    public static boolean isStringEmpty(String str) {
        // Trims before each test, so " ", a lone tab and " null " all count as empty; only a null
        // reference skips trimming.
        return str == null
                || str.trim().equals("")
                || str.trim().length() <= 0
                || str.trim().equals("null");
    }

    /**
     * 判断字符串中是否包含中文
     *
     * @param str：待校验字符串
     */
    public static boolean containsChinese(String str) {
        // find() returns true as soon as one character in this CJK ideograph range appears
        // anywhere in the text.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * html转义
     *
     * @param str：待转义字符串
     */
    public static String escapeHtml(String str) {
        if (str == null) {
            return "";
        }
        // Angle brackets become entity text and every plus sign is removed; other characters pass
        // through unchanged, and null gives "".
        return str.replace(">", "&gt").replace("<", "&lt").replace("+", "");
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static float divide2(float v1, float v2, int scale) {
        if (scale < 0) {
            throw new java.lang.IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Float.toString keeps the short decimal form, so divide2(1f, 3f, 2) gives
        // 0.33 without carrying the float's binary error; a v2 of 0 makes BigDecimal.divide throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 将日志写入文件
     *
     * @param text 需要写入的文本信息
     */
    public static void writeLog(final String text) {
        // Returns without writing when external storage is not mounted, so the caller gets no
        // error.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.d("TestFile", "SD card is not avaiable/writeable right now.");
            return;
        }

        try {
            // One file per day: the name is today's date as yyyy-MM-dd followed by Upload.txt, and
            // each call that day appends to it.
            String fileName = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + "Upload.txt";//文件的名字
            File path = new File("/sdcard/TwProperty/Log/");
            File file = new File("/sdcard/TwProperty/Log/" + fileName);

            // Creates the directory, and then the empty file, on the first write of the day.
            if (!path.exists()) {
                Log.d("TestFile", "Create the path:" + "/sdcard/TwProperty/Log/");
                path.mkdirs();
            }
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + fileName);
                file.createNewFile();
            }

            // Seeking to the current length before writing makes each call append; text is encoded
            // with the platform default charset and no line break is added.
            RandomAccessFile randomFile = new RandomAccessFile(file, "rw");

            try {
                //将文件指针跳到文件末尾
                randomFile.seek(file.length());
                //写数据
                randomFile.write(text.getBytes());
            } finally {
                //关闭文件
                randomFile.close();
            }

        } catch (Exception e) {
            // Any exception inside the try is logged and swallowed, so the caller never sees a
            // write failure.
            Log.e("TestFile", "Error on writeFilToSD.");
        }
    }

    /**
     * 格式化手机号
     */
    public static String maskPhone(String originStr) {
        // Masking depends on the build's VERSION_TYPE string: only the four listed values mask,
        // and every other value returns the input unchanged.
        String versionType = x.app().getString(R.string.VERSION_TYPE);
        switch (versionType) {
            case "zhuguang":
            case "lichuang":
            case "shidi":
            case "shidi_test":
                // Keeps the first three and last four digits of each 11-digit run: "12345678901"
                // becomes "123****8901".
                originStr = originStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                break;
            default:
                break;
        }
        return originStr;
    }

    /**
     * 构建指定字符串显示的颜色
     *
     * @param str              原字符串
     * @param colorRes         颜色
     * @param includeBeginning 着色起始位置
     * @param includeEnd       末尾不着色的字符数
     */
    public static SpannableStringBuilder buildColoredSpan(String str, @ColorRes int colorRes, int includeBeginning, int includeEnd) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // Colors from includeBeginning up to str.length() - includeEnd; for example "Total: 12"
        // with 7 and 0 colors "12". Bounds outside the string make setSpan throw.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorRes)),
                includeBeginning, str.length() - includeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 按照","对字符串进行分割，并转化成集合返回
     */
    public static List<String> splitToList(String str) {
        List<String> list = new ArrayList<>();
        if (!CommonUtils.isStringEmpty(str)) {
            // String.split drops trailing empty pieces, so "a,b," yields [a, b], while ",a" keeps
            // a leading empty string; the list is a fresh ArrayList the caller may modify.
            list.addAll(Arrays.asList(str.split(",")));
        }
        return list;
    }

    public static String formatNumber(String originStr) {
        // The ",###" pattern groups thousands and shows no fraction, so "1234567.89" becomes
        // "1,234,568"; non-numeric text throws NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat(",###");
        return decimalFormat.format(Double.parseDouble(originStr));
    }

    /**
     * m的平方单位
     */
    public static SpannableStringBuilder buildSquareMeterText(String originStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(originStr);
        // Only index 1, the "2", is shrunk to half size and raised, which gives a superscript
        // square-meter unit after the number.
        SpannableString areaSuffix = new SpannableString("m2");
        areaSuffix.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        areaSuffix.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(areaSuffix);
        return ssb;
    }

    public static String formatDecimal(double input) {
        // Always two fraction digits and at least one integer digit: 0.5 gives "0.50" and 3.14159
        // gives "3.14".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(input);
    }

    /**
     * 构建括号部分显示的颜色，括号内不为空则括号部分显示为指定颜色，括号内为空则去掉括号部分
     *
     * @param str      原字符串
     * @param colorRes 颜色
     */
    public static SpannableStringBuilder colorParenthesisPart(String str, @ColorRes int colorRes) {
        SpannableStringBuilder ssb;
        // Looks only for the full-width bracket "（"; text with ASCII parentheses comes back
        // uncolored.
        if (!str.contains("（")) {
            ssb = new SpannableStringBuilder(str);

        } else {
            String parts[] = str.split("（");
            // Drops the last character after "（" as its closing bracket. "Name（3）" yields content
            // "3", and the span then covers "（3）" from index 4 to the end. "Name（）" yields empty
            // content and returns just "Name".
            String content = parts[1].substring(0, parts[1].length() - 1);
            if (CommonUtils.isStringEmpty(content)) {
                ssb = new SpannableStringBuilder(parts[0]);
            } else {
                ssb = new SpannableStringBuilder(str);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorRes)),
                        parts[0].length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * 绘制黄色星星
     *
     * @param str       原始字符串
     * @param starCount 星星数量
     */
    public static SpannableStringBuilder buildStars(String str, int starCount) {
        SpannableStringBuilder ssb;
        if (starCount > 0) {
            // A space separates the text from the stars: buildStars("Hotel", 3) gives "Hotel ★★★"
            // with the last three characters colored text_yellow; a count of 0 or less returns the
            // text as is.
            str = str + " ";
            StringBuilder builder = new StringBuilder(str);
            for (int i = 0; i < starCount; i++) {
                builder.append("★");
            }
            String newStr = builder.toString();
            ssb = new SpannableStringBuilder(newStr);
            // INCLUSIVE_INCLUSIVE lets characters later inserted at either edge of the stars take
            // the same color.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), R.color.text_yellow)),
                    newStr.length() - starCount, newStr.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ssb = new SpannableStringBuilder(str);
        }
        return ssb;
    }

    public static boolean fileExists(String path) {
        try {
            File f = new File(path);
            // Any exception while checking, such as one from a null path, is reported as not
            // existing.
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取当前应用的包名
     *
     * @param context 上下文
     */
    public static synchronized String getAppPackageName(Context context) {
        // Stays null when the package lookup fails, so callers must handle a null result;
        // synchronized makes concurrent calls run one at a time on the class lock.
        String packageName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 直接打开通知栏设置页面
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Android 8.0 and later pass the package through the platform extra; 5.0 to 7.x use the
        // app_package and app_uid extras; older releases fall back to the app's details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        // Required because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
