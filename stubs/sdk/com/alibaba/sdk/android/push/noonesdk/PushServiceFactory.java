// Stand-in for Alibaba cloud push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk): a local push client, there is no push server here.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Makes the push client. With no push server, registration fails and no message arrives; the
 * channel switch and aliases are kept in preferences so the app's own bookkeeping works.
 */
public class PushServiceFactory {

    private static LocalPushService service;

    public static void init(Context context) {
        service = new LocalPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    static class LocalPushService implements CloudPushService {
        private final SharedPreferences prefs;

        LocalPushService(Context context) {
            prefs = context.getSharedPreferences("alipush_standin", Context.MODE_PRIVATE);
            if (!prefs.contains("deviceId")) {
                prefs.edit().putString("deviceId", UUID.randomUUID().toString().replace("-", "")).apply();
            }
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                // Registration always fails here with code -1, where the Alibaba client contacts
                // its push server and calls onSuccess once the device is registered.
                callback.onFailed("-1", "no push server");
            }
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            prefs.edit().putBoolean("channelOn", true).apply();
            if (callback != null) {
                callback.onSuccess("on");
            }
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            prefs.edit().putBoolean("channelOn", false).apply();
            if (callback != null) {
                callback.onSuccess("off");
            }
        }

        @Override
        public void checkPushChannelStatus(CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(prefs.getBoolean("channelOn", true) ? "on" : "off");
            }
        }

        private Set<String> aliases() {
            return new HashSet<>(prefs.getStringSet("aliases", new HashSet<String>()));
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            Set<String> aliases = aliases();
            aliases.add(alias);
            prefs.edit().putStringSet("aliases", aliases).apply();
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            Set<String> aliases = aliases();
            aliases.remove(alias);
            prefs.edit().putStringSet("aliases", aliases).apply();
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }

        /** Answers the aliases joined by commas. */
        @Override
        public void listAliases(CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(TextUtils.join(",", aliases()));
            }
        }

        @Override
        public String getDeviceId() {
            return prefs.getString("deviceId", "");
        }

        @Override
        public void setNotificationSoundFilePath(String filePath) {
            // Only stores the path in preferences; the Alibaba client uses it as the sound of its
            // notifications.
            prefs.edit().putString("sound", filePath).apply();
        }
    }
}
