// Stand-in for Alibaba cloud push's CloudPushService (com.alibaba.sdk.android.push), members the app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * The push client.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void checkPushChannelStatus(CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void listAliases(CommonCallback callback);

    String getDeviceId();

    void setNotificationSoundFilePath(String filePath);
}
