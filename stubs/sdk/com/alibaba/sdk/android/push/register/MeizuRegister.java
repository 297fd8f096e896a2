// Stand-in for Alibaba cloud push's MeizuRegister (com.alibaba.sdk.android.push.register): vendor channel not available here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * Registers the Meizu vendor channel; does nothing without that channel.
 */
public class MeizuRegister {
    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
