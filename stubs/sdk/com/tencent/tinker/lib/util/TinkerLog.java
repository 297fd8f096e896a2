// Stand-in for Tinker's TinkerLog (com.tencent.tinker.lib.util): logs through android.util.Log.
package com.tencent.tinker.lib.util;

import android.util.Log;

/**
 * Formatted logging of the patch SDK.
 */
public class TinkerLog {

    private static String format(String format, Object... params) {
        return params == null || params.length == 0 ? format : String.format(format, params);
    }

    public static void i(String tag, String format, Object... params) {
        Log.i(tag, format(format, params));
    }

    public static void w(String tag, String format, Object... params) {
        Log.w(tag, format(format, params));
    }

    public static void e(String tag, String format, Object... params) {
        Log.e(tag, format(format, params));
    }
}
