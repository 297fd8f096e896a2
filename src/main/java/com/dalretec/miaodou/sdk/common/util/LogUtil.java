package com.dalretec.miaodou.sdk.common.util;

import android.util.Log;

/**
 * SDK logging. Mode 0 logs nothing, 1 (the default) logs info and errors, 2 also logs debug.
 */
public class LogUtil {
    private static int mode = 1;

    public static void setMode(int mode) {
        LogUtil.mode = mode;
    }

    public static void debug(String tag, String msg) {
        if (mode >= 2) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (mode >= 1) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (mode >= 1) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (mode >= 1) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
