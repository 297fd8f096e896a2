// Stand-in for the hot-patch SDK's TordaVexApplicationLike (com.tordavex.sdk.loader): the ApplicationLike of the running app.
package com.tordavex.sdk.loader;

import android.app.Application;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * The ApplicationLike the patch SDK is set up with. The real SDK's loader application creates it;
 * here it is made on first use from the running application.
 */
public class TordaVexApplicationLike extends ApplicationLike {
    private static TordaVexApplicationLike applicationLike;

    public TordaVexApplicationLike(Application application) {
        super(application);
    }

    public static synchronized TordaVexApplicationLike getTordaVexApplicationLike() {
        if (applicationLike == null) {
            applicationLike = new TordaVexApplicationLike(currentApplication());
        }
        return applicationLike;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
