package com.dalretec.miaodou.sdk.core.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One open-door record sent to the SDK server: result (1 = opened), time taken in ms, error code,
 * and which key, app and lock it concerns.
 */
public class OpenDoorInfo {
    public int result;
    public long openTime;
    public int code;
    public String keyId;
    public String pid;
    public String userId;
    public String appKey;
    public String appPackage;
    public String mac;
    public String date;

    private static OpenDoorInfo create(int result, long openTime, int code) {
        OpenDoorInfo info = new OpenDoorInfo();
        info.result = result;
        info.openTime = openTime;
        info.code = code;
        info.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return info;
    }

    public static OpenDoorInfo createOpenDetailRecord(MDVirtualKey key, int result, long openTime, int code) {
        OpenDoorInfo info = create(result, openTime, code);
        if (key != null) {
            info.keyId = key.id;
            info.pid = key.pid;
            info.userId = key.userId;
            info.appKey = key.appKey;
            info.appPackage = key.appPackage;
            info.mac = key.address;
        }
        return info;
    }

    public static OpenDoorInfo createOpenDetailRecord(int result, long openTime, int code, String appKey, String mac) {
        OpenDoorInfo info = create(result, openTime, code);
        info.appKey = appKey;
        info.mac = mac;
        return info;
    }
}
