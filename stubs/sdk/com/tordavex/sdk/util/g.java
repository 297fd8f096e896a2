// Stand-in for the hot-patch SDK's patch-failure record (com.tordavex.sdk.util.g; obfuscated name as the SDK ships it).
package com.tordavex.sdk.util;

/**
 * Remembers the last patch that failed to install and how often it failed.
 */
public class g {
    private static final g INSTANCE = new g();
    private int failedTimes;
    private String failedMd5 = "";

    /** The single record. */
    public static g a() {
        return INSTANCE;
    }

    /** How many times {@link #k()} failed in a row. */
    public int i() {
        return failedTimes;
    }

    /** MD5 of the patch that last failed, "" when none. */
    public String k() {
        return failedMd5;
    }

    /** Records one more failure of the patch with this MD5. */
    public void a(String md5) {
        failedTimes = md5.equals(failedMd5) ? failedTimes + 1 : 1;
        failedMd5 = md5;
    }
}
