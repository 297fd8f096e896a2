/*
 * Adds two rejections to Tinker's default patch file check: a patch is refused with -20 when f.b()
 * is true, and with -21 when its MD5 equals k() of the object from g.a() and i() there is at least
 * 3.
 */
package com.tordavex.sdk.tinker.report;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tordavex.sdk.util.f;
import com.tordavex.sdk.util.g;

import java.io.File;

/**
 * 补丁文件校验回调
 */
public class TinkerServerPatchListener extends com.tencent.tinker.lib.listener.DefaultPatchListener {

    private static final String TAG = "Tinker.TinkerServerPatchListener";

    public static final int ERROR_PATCH_DISABLED = -20;

    public static final int ERROR_PATCH_TOO_MANY_FAILURES = -21;

    public TinkerServerPatchListener(Context context) {
        super(context);
    }

    @Override
    public int patchCheck(String patchFile, String patchMD5) {
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "receive a patch file: %s, file size:%d", patchFile, SharePatchFileUtil.getFileOrDirectorySize(new File(patchFile)));

        int returnCode = super.patchCheck(patchFile, patchMD5);

        // Each later check runs only while the code is still 0, so the first failure's code is the
        // one returned.
        if (returnCode == 0) {
            returnCode = checkPatchDisabled();
        }

        //判断是否为同一个patch失败3次及以上
        if (returnCode == 0 && !ShareTinkerInternals.isNullOrNil(patchMD5)) {

            g config = g.a();
            int failedTimes = config.i();
            String failedMD5 = config.k();

            //失败次数达到3次并且failedMD5和此次patchMD5相同时拒绝
            if (failedMD5.equals(patchMD5) && failedTimes >= 3) {
                // A null or empty MD5 skips this check; for example i() = 2 still passes, while
                // i() = 3 with a matching MD5 is refused.
                returnCode = ERROR_PATCH_TOO_MANY_FAILURES;
            }
        }

        return returnCode;
    }

    /**
     * 被屏蔽补丁判断
     *
     * @return ERROR_PATCH_DISABLED（被屏蔽） 或 0
     */
    private int checkPatchDisabled() {
        return f.b() ? ERROR_PATCH_DISABLED : 0;
    }
}
