// Stand-in for the hot-patch SDK's patch switch (com.tordavex.sdk.util.f; obfuscated name as the SDK ships it).
package com.tordavex.sdk.util;

/**
 * Whether the patch server has disabled patches for this app; no server here, so never.
 */
public class f {
    public static boolean b() {
        return false;
    }
}
