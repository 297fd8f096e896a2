package com.dalretec.miaodou.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

/**
 * Small helpers of the SDK: text, sleeping, hex and network checks.
 */
public class JsonUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Upper-case hex of the bytes, e.g. {0x0A, 0xFF} -> "0AFF"; "" for null. */
    public static String toHexString(byte[] bytes) {
        return bytes == null ? "" : HexUtil.bytesToHex(bytes).toUpperCase();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The int under key, or -1 when missing or not a number. */
    public static int getInt(JSONObject json, String key) {
        return json == null ? -1 : json.optInt(key, -1);
    }
}
