package com.dalretec.miaodou.sdk.common.util;

import android.util.Base64;

/**
 * Encodes the records posted to the SDK server (Base64 of the UTF-8 text).
 */
public class DataEncoder {

    public static String encode(String text) throws Exception {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }
}
