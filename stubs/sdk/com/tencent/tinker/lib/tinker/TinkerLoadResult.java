// Stand-in for Tinker's TinkerLoadResult (com.tencent.tinker.lib.tinker), members the app calls.
package com.tencent.tinker.lib.tinker;

/**
 * Outcome of loading the installed patch: the patch version now running (null when none).
 */
public class TinkerLoadResult {
    public String currentVersion;
    public int loadCode;
}
