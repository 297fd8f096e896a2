// Stand-in for Tinker's PatchListener (com.tencent.tinker.lib.listener).
package com.tencent.tinker.lib.listener;

/**
 * Receives a downloaded patch file and says whether it may be installed (0) or why not.
 */
public interface PatchListener {
    int onPatchReceived(String path);
}
