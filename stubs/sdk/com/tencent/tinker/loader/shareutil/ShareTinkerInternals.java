// Stand-in for Tinker's ShareTinkerInternals (com.tencent.tinker.loader.shareutil), members the app calls.
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process and string helpers of the patch loader.
 */
public class ShareTinkerInternals {

    public static boolean isNullOrNil(String object) {
        return object == null || object.length() <= 0;
    }

    /** Kills the app's processes other than this one. */
    public static void killAllOtherProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }
}
