// Stand-in for the SDK's native key check (a JNI library that is not available here): checks the key's own validity fields in Java.
package com.dalretec.miaodou.sdk.core.protocol;

import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

/**
 * Key validity check done natively by the real SDK.
 */
public class MDNativeKeyUtil {

    /** True when the key has timed out: missing, marked invalid, or past its last valid day. */
    public static boolean a(MDVirtualKey key) {
        return key == null || key.invalid || key.isExpired();
    }
}
