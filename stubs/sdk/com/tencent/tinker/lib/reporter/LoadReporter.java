// Stand-in for Tinker's LoadReporter (com.tencent.tinker.lib.reporter).
package com.tencent.tinker.lib.reporter;

import java.io.File;

/**
 * Events of loading an installed patch at start-up.
 */
public interface LoadReporter {
    void onLoadResult(File patchDirectory, int loadCode, long cost);

    void onLoadException(Throwable e, int errorCode);

    void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName);

    void onLoadInterpret(int type, Throwable e);

    void onLoadFileNotFound(File file, int fileType, boolean isDirectory);
}
