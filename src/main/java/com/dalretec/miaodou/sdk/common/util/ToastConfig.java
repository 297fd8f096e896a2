package com.dalretec.miaodou.sdk.common.util;

/**
 * Whether the SDK may show toasts, and the package they are shown for.
 */
public class ToastConfig {
    public static boolean enabled = true;
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPackageName() {
        return packageName;
    }
}
