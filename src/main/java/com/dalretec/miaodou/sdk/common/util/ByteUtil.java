package com.dalretec.miaodou.sdk.common.util;

import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.io.ByteArrayOutputStream;

/**
 * Byte array helpers and the key authorisation check.
 */
public class ByteUtil {

    /** length bytes from start; null when the source is null or too short. */
    public static byte[] subBytes(byte[] src, int start, int length) {
        if (src == null || start < 0 || length < 0 || start + length > src.length) {
            return null;
        }
        byte[] out = new byte[length];
        System.arraycopy(src, start, out, 0, length);
        return out;
    }

    /** The arrays joined in order; null arrays are skipped. */
    public static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            if (array != null) {
                out.write(array, 0, array.length);
            }
        }
        return out.toByteArray();
    }

    /** True when the key may not be used: missing, marked invalid, or past its date. */
    public static boolean isAuthorizeInvalid(MDVirtualKey key) {
        return key == null || key.invalid || key.isExpired();
    }
}
