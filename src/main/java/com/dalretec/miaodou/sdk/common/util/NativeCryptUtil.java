// Stand-in for the SDK's native key decryption (a JNI library that is not available here): the key text passes through unchanged.
package com.dalretec.miaodou.sdk.common.util;

/**
 * Decrypts the key fields the server sends. The real work is done in the SDK's native library;
 * this stand-in returns the field as sent.
 */
public class NativeCryptUtil {

    public static String c(String key, String data) {
        return data;
    }
}
