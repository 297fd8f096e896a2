// Stand-in for Tinker's UpgradePatchRetry (com.tencent.tinker.lib.util): retries a patch whose install was interrupted; none is pending here.
package com.tencent.tinker.lib.util;

import android.content.Context;

import java.io.File;

/**
 * Keeps the path of a patch whose install did not finish and retries it on the next load.
 */
public class UpgradePatchRetry {
    private static UpgradePatchRetry instance;
    private final File retryInfo;

    private UpgradePatchRetry(Context context) {
        retryInfo = new File(context.getFilesDir(), "tinker_server/patch.retry");
    }

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry(context.getApplicationContext());
        }
        return instance;
    }

    /** True when an interrupted install was found (and handed back to the patch flow). */
    public boolean onPatchRetryLoad() {
        if (!retryInfo.exists()) {
            return false;
        }
        TinkerLog.i("Tinker.UpgradePatchRetry", "onPatchRetryLoad retry file %s", retryInfo.getPath());
        return retryInfo.delete();
    }
}
