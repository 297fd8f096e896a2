// Stand-in for com.startup.init.AppInitializer (a start-up initialisation library not available here): records the application only.
package com.startup.init;

import android.app.Application;

/**
 * Start-up initialiser called once from Application.onCreate.
 */
public class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
