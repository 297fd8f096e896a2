package com.dalretec.miaodou.sdk.common.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the lock's frames: AES/ECB without padding (frames are padded to 16 bytes),
 * keyed by the first 16 bytes of the key text's MD5 when it is not 16 bytes long itself.
 */
public class AesUtil {

    public static byte[] encrypt(String key, byte[] data) throws Exception {
        byte[] raw = key.getBytes("UTF-8");
        if (raw.length != 16) {
            raw = MessageDigest.getInstance("MD5").digest(raw);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
        int length = (data.length + 15) / 16 * 16;
        byte[] padded = new byte[length];
        System.arraycopy(data, 0, padded, 0, data.length);
        return cipher.doFinal(padded);
    }
}
