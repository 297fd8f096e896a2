/*
 * Extends Tinker's default load reporter: each callback first runs the default handling, then may
 * pass a negative code or the new patch version to c_2.a. Load exceptions and interpret events are
 * mapped to fixed codes, and a missing file of type 1 whose current version equals a fixed
 * constant kills the app's other processes.
 */
package com.tordavex.sdk.tinker.report;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;

/**
 * 补丁加载结果回调，将加载异常和补丁版本变化上报。
 */
public class ServerLoadReporter extends com.tencent.tinker.lib.reporter.DefaultLoadReporter {

    private static final String TAG = "Tinker.ServerLoadReporter";

    public ServerLoadReporter(Context context) {
        super(context);
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);

        //当前线程消息队列空闲时执行
        Looper.getMainLooper();
        // The handler runs once on the calling thread's queue when it next goes idle; returning
        // false removes it, so the retry is not repeated on later idle periods.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                com.tencent.tinker.lib.util.UpgradePatchRetry.getInstance(context).onPatchRetryLoad();
                return false;
            }
        });
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);

        // Mapping: -1 gives -100, -4 gives -101, -2 gives -103 when the message mentions
        // checkDexInstall failed and -102 otherwise, -3 gives -105 or -104 the same way for
        // checkResInstall; any other code passes nothing.
        switch (errorCode) {
            case -1:
                com.tordavex.sdk.server.utils.c_2.a(-100);
                break;
            case -2:
                if (e.getMessage() != null && e.getMessage().contains("checkDexInstall failed")) {
                    com.tordavex.sdk.server.utils.c_2.a(-103);
                } else {
                    com.tordavex.sdk.server.utils.c_2.a(-102);
                }
                break;
            case -3:
                if (e.getMessage() != null && e.getMessage().contains("checkResInstall failed")) {
                    com.tordavex.sdk.server.utils.c_2.a(-105);
                } else {
                    com.tordavex.sdk.server.utils.c_2.a(-104);
                }
                break;
            case -4:
                com.tordavex.sdk.server.utils.c_2.a(-101);
                break;
        }
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectory, String currentPatchName) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectory, currentPatchName);

        com.tordavex.sdk.server.utils.c_2.a(newVersion);
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
        super.onLoadInterpret(type, e);

        // Type 1 passes -106 and type 2 passes -107; other types pass nothing.
        switch (type) {
            case 1:
                com.tordavex.sdk.server.utils.c_2.a(-106);
                break;
            case 2:
                com.tordavex.sdk.server.utils.c_2.a(-107);
                break;
        }
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);

        //补丁版本为全零时视为回滚
        if (fileType == 1) {
            // The current version is compared with the fixed constant; only an exact match logs
            // and kills the other processes, and a null version does nothing.
            TinkerLoadResult patchInfo = com.tencent.tinker.lib.tinker.Tinker.with(context).getTinkerLoadResultIfPresent();
            if (patchInfo.currentVersion != null && "00000000000000000000000000000000".equals(patchInfo.currentVersion)) {

                com.tencent.tinker.lib.util.TinkerLog.i(TAG, "Roll back patch when restarting main process, restart all other process also!");

                //重启应用其他进程（除主进程外）
                ShareTinkerInternals.killAllOtherProcess(context);
            }
        }
    }
}
