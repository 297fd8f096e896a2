package com.dalretec.miaodou.sdk.core.model;

import android.content.Context;
import android.os.Build;

/**
 * The record of an app's first use of the SDK, sent once to the SDK server.
 */
public class FirstUse {
    public String appKey;
    public String appPackage;
    public String model;
    public String osVersion;
    public String sdkVersion = "3.2.1";
    public long time;

    public static FirstUse createFirstRecord(Context context, String appKey) {
        FirstUse record = new FirstUse();
        record.appKey = appKey;
        record.appPackage = context.getPackageName();
        record.model = Build.MODEL;
        record.osVersion = Build.VERSION.RELEASE;
        record.time = System.currentTimeMillis();
        return record;
    }
}
