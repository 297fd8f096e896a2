// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): there is no X5 core here, so pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * X5 set-up. Reports that the X5 core did not load, which makes X5 fall back to the system
 * WebView, as it does on devices without the core.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
