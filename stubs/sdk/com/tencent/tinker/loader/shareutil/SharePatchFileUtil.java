// Stand-in for Tinker's SharePatchFileUtil (com.tencent.tinker.loader.shareutil), members the app calls.
package com.tencent.tinker.loader.shareutil;

import java.io.File;

/**
 * File helpers of the patch loader.
 */
public class SharePatchFileUtil {

    /** Size in bytes of a file, or of everything under a directory; 0 when missing. */
    public static long getFileOrDirectorySize(File directory) {
        if (directory == null || !directory.exists()) {
            return 0;
        }
        if (directory.isFile()) {
            return directory.length();
        }
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFileOrDirectorySize(file);
            }
        }
        return size;
    }

    public static boolean isLegalFile(File file) {
        return file != null && file.exists() && file.canRead() && file.isFile() && file.length() > 0;
    }
}
