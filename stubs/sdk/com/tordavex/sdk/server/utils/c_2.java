// Stand-in for the hot-patch SDK's server reporter (com.tordavex.sdk.server.utils; obfuscated name as the SDK ships it): no patch server here, reports are logged.
package com.tordavex.sdk.server.utils;

import android.util.Log;

/**
 * Reports patch events to the patch server; here each report is only logged.
 */
public class c_2 {
    private static final String TAG = "TordaVex.report";

    /** Reports a load or install error code. */
    public static void a(int code) {
        Log.i(TAG, "report code " + code);
    }

    /** Reports that the running patch version changed. */
    public static void a(String newVersion) {
        Log.i(TAG, "report patch version " + newVersion);
    }
}
