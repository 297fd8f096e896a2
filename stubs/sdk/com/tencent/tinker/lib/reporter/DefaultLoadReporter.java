// Stand-in for Tinker's DefaultLoadReporter (com.tencent.tinker.lib.reporter): logs each load event.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;

/**
 * Default load reporter: logs the events; subclasses add their reporting.
 */
public class DefaultLoadReporter implements LoadReporter {
    private static final String TAG = "Tinker.DefaultLoadReporter";
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        TinkerLog.i(TAG, "patch loadReporter onLoadResult: patch load result, path:%s, code: %d, cost: %dms",
                patchDirectory == null ? null : patchDirectory.getAbsolutePath(), loadCode, cost);
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        TinkerLog.e(TAG, "patch loadReporter onLoadException: %s, code: %d", e, errorCode);
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName) {
        // Only logs here; Tinker's reporter also kills the app's other processes and deletes the
        // old patch version's files on this callback.
        TinkerLog.i(TAG, "patch loadReporter onLoadPatchVersionChanged: patch version change from %s to %s", oldVersion, newVersion);
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
        TinkerLog.i(TAG, "patch loadReporter onLoadInterpret: type: %d, throwable: %s", type, e);
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        TinkerLog.i(TAG, "patch loadReporter onLoadFileNotFound: patch file not found: %s, fileType: %d, isDirectory: %b",
                file == null ? null : file.getAbsolutePath(), fileType, isDirectory);
    }
}
