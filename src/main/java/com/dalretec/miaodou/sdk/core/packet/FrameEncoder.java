/*
 * Builds outgoing frames and unpacks device replies. encodeRequest joins the pattern, serial and
 * f1 result, stores their length as hex, pads the text with '0' to a multiple of 16 bytes and
 * AES-encrypts it with a key formed from the formatted time followed by opType; encodeFrame then
 * places that body between the header fields and the sequence, trailer and extra data, and
 * encrypts the whole frame again when the constructor was given an AES key. encodeFrame reads
 * sessionTag, lengthHex and encryptedBody left by encodeRequest, so a direct call uses whatever
 * the previous request stored. The static methods cut a buffer into 16-byte blocks with sequence
 * markers and pull fixed-offset payloads and codes out of replies.
 */
package com.dalretec.miaodou.sdk.core.packet;

import android.annotation.SuppressLint;

import com.dalretec.miaodou.sdk.common.util.AesUtil;
import com.dalretec.miaodou.sdk.common.util.ByteUtil;
import com.dalretec.miaodou.sdk.common.util.JsonUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * <p>
 * 组装数据帧并进行 AES 加密，同时提供按 16 字节分块及解析返回数据的方法。
 * </p>
 */
@SuppressLint("SimpleDateFormat")
public class FrameEncoder {
    // 包头
    private String header = "";
    // 帧类型标识
    private String tag = "";
    // 加密类帧类型标识
    private String secureTag = "";
    // 不加密类帧类型标识
    private String plainTag = "";
    private String sessionTag;
    private String deviceSn;
    private String timestamp;
    private String deviceId = "000000";
    private String lengthHex;

    // AES 加密后的数据段
    private byte[] encryptedBody;

    private String extraData;
    private String sequenceNo = "00000000";

    private String trailer = "";

    private String aesKey = null;

    /**
     * isSecureFrame only chooses which tag is written into every frame this encoder builds.
     */
    public FrameEncoder(String deviceSn, String aesKey, boolean isSecureFrame) {
        this.deviceSn = deviceSn;
        this.aesKey = aesKey;
        if (isSecureFrame)
            this.tag = secureTag;
        else {
            this.tag = plainTag;
        }
    }

    /**
     * Returns null when padding, encryption or framing throws, since the exception is only
     * printed.
     */
    public byte[] encodeRequest(String patternStr, String deviceSn, String f1Result, String opType, String deviceStop,
                                long currentTime) {
        this.sessionTag = "";
        String aeskey = new SimpleDateFormat("").format(new Date(currentTime))
                + opType;
        // The length is taken before padding, in hex without leading zeros; 26 characters give
        // "1a".
        lengthHex = Integer.toHexString((patternStr + deviceSn + f1Result)
                .length());
        byte[] result = null;
        String plainText = patternStr + deviceSn + f1Result;
        try {
            plainText = padString(plainText);
            // The encrypted padded text becomes the frame body, while plainText passed on
            // afterwards is the padded version.
            encryptedBody = AesUtil.encrypt(aeskey, plainText.getBytes());
            result = encodeFrame(plainText, deviceStop, currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public byte[] encodeFrame(String plainText, String deviceStop,
                              long currentTime) {
        byte[] result = null;
        this.deviceId = deviceStop;
        this.timestamp = new SimpleDateFormat("").format(new Date(currentTime));
        String sumData = tag + this.deviceSn + this.sessionTag
                + this.timestamp + this.deviceId + this.lengthHex + plainText
                + this.sequenceNo;
        this.extraData = "";

        // With no encrypted body, for example after a failed encodeRequest, the frame holds only
        // the header fields and the closing fields.
        if (encryptedBody == null) {
            result = ByteUtil.concat(
                    new byte[][]{
                            (this.header + this.tag + this.deviceSn
                                    + this.sessionTag + this.timestamp
                                    + this.deviceId + this.lengthHex).getBytes(),
                            (this.sequenceNo + this.extraData + this.trailer).getBytes()});

        } else {
            result = ByteUtil.concat(new byte[][]{(this.header
                    + this.tag + this.deviceSn + this.sessionTag
                    + this.timestamp + this.deviceId + this.lengthHex)
                    .getBytes(), this.encryptedBody,
                    (this.sequenceNo + this.extraData + this.trailer).getBytes()});
        }
        // 加密
        if (aesKey != null) {
            try {
                result = AesUtil.encrypt(aesKey, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only whole 16-byte blocks are numbered: a 48-byte source gives MAX_SEQ 2, so blocks 0 and 1
     * carry their hex index after the body, block 2 is built as the last one, and any blockSeq
     * above 2 returns null. With 40 bytes, MAX_SEQ is 1 and bytes 32–39 are never returned.
     */
    public static byte[] getBlock(byte[] src, int blockSeq) {
        int MAX_SEQ = (src.length / 16) - 1;
        if (blockSeq > MAX_SEQ) {
            return null;
        } else if (blockSeq == MAX_SEQ) {
            byte[] blockBody = ByteUtil.subBytes(src, blockSeq * 16, 16);
            byte[] bseq = "".getBytes();
            return ByteUtil.concat(new byte[][]{bseq, blockBody,
                    "".getBytes()});
        } else {
            byte[] blockBody = ByteUtil.subBytes(src, blockSeq * 16, 16);
            String hexOfBlockSeq = Integer.toHexString(blockSeq);
            if (hexOfBlockSeq.length() <= 1) {
                hexOfBlockSeq = "" + hexOfBlockSeq;
            }
            byte[] bseq = hexOfBlockSeq.getBytes();
            return ByteUtil.concat(new byte[][]{"".getBytes(),
                    blockBody, bseq});
        }
    }

    public static byte[] wrapBytes(byte[] curStr) {
        return ByteUtil
                .concat(new byte[][]{"".getBytes(), curStr,
                        "".getBytes()});
    }

    /**
     * Replies are read as fixed offsets: a reply must be non-empty and at least 20 bytes, and the
     * payload is the 16 bytes starting at offset 2; otherwise null is returned.
     */
    public static byte[] extractPayload(byte[] bytes) {
        byte[] payload = null;
        String text = new String(bytes);
        if (JsonUtils.isNotEmpty(text)
                && text.startsWith("")) {
            if (bytes.length < 20) {
                return null;
            }
            int len = 16;
            payload = ByteUtil
                    .subBytes(bytes, 2, len);
        }
        return payload;
    }

    /**
     * The two bytes at offsets 18 and 19, just after the payload, are returned as text; there is
     * no length check here.
     */
    public static String extractCode(byte[] bytes) {
        String code = null;
        String text = new String(bytes);
        if (JsonUtils.isNotEmpty(text)
                && text.startsWith("")) {
            code = new String(ByteUtil.subBytes(bytes, 18, 2));
        }
        return code;
    }

    /**
     * A null chunk leaves the buffer unchanged, the first valid chunk starts it, and a chunk with
     * no payload discards everything gathered so far by returning null.
     */
    public static byte[] appendPayload(byte[] curStr, byte[] byteToAppend) {
        if (byteToAppend != null) {
            byte[] payload = FrameEncoder.extractPayload(byteToAppend);
            if (payload != null) {
                curStr = curStr == null ? payload : ByteUtil
                        .concat(new byte[][]{curStr, payload});
            } else
                curStr = null;
        }
        return curStr;
    }

    // 用 '0' 补齐到 16 字节的整数倍
    private String padString(String str) {
        String result = str;
        String padding = "00000000000000000000000000000000000000000000000000000000";
        int padLength;
        if (str.getBytes().length % 16 == 0)
            padLength = str.getBytes().length;
        else
            padLength = (str.getBytes().length / 16 + 1) * 16;
        result += padding.substring(0, padLength - str.getBytes().length);
        return result;
    }

}
