/*
 * Reads the running app's PackageInfo from the PackageManager anew on each call and returns single
 * fields of it.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version name, version code and package name of the installed app.
 */
public class AppInfoUtil {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked not-found exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
