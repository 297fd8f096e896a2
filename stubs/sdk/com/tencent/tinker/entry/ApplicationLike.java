// Stand-in for Tinker's ApplicationLike (com.tencent.tinker.entry): the application delegate the patch SDK loads through.
package com.tencent.tinker.entry;

import android.app.Application;

/**
 * Stands for the application while patches load.
 */
public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
