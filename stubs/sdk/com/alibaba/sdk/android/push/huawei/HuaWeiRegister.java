// Stand-in for Alibaba cloud push's HuaWeiRegister (com.alibaba.sdk.android.push.huawei): vendor channel not available here.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/**
 * Registers the Huawei vendor channel; does nothing without that channel.
 */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
