package tw.pelrolio.android.util;

import org.xutils.common.util.MD5;

/**
 * MD5 digest as lower-case hex, as the server's Mac uses.
 */
public class Md5Utils {

    public static String md5(String text) {
        return MD5.md5(text);
    }
}
