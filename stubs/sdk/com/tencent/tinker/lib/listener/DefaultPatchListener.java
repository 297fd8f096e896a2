// Stand-in for Tinker's DefaultPatchListener (com.tencent.tinker.lib.listener): the base checks of a received patch.
package com.tencent.tinker.lib.listener;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * Checks a received patch file; installing it is left to the patch SDK.
 */
public class DefaultPatchListener implements PatchListener {
    /** The patch file is missing or empty. */
    public static final int ERROR_PATCH_NOTEXIST = -2;
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    @Override
    public int onPatchReceived(String path) {
        return patchCheck(path, null);
    }

    /** 0 when the patch may be installed, else an error code. */
    public int patchCheck(String path, String patchMd5) {
        if (!SharePatchFileUtil.isLegalFile(new File(path))) {
            return ERROR_PATCH_NOTEXIST;
        }
        return 0;
    }
}
