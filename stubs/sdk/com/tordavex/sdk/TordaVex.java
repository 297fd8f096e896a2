// Stand-in for the hot-patch SDK's TordaVex (com.tordavex.sdk): there is no patch server here, so no patch is ever fetched; members the app calls.
package com.tordavex.sdk;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tordavex.sdk.tinker.report.ServerLoadReporter;
import com.tordavex.sdk.tinker.report.TinkerServerPatchListener;

/**
 * Hot-patch client. {@link #init} installs the SDK's load reporter and patch listener
 * (ServerLoadReporter, TinkerServerPatchListener) into Tinker and reports the start-up load, which
 * finds no patch directory. Fetching asks no server: no patch arrives.
 */
public class TordaVex {
    /** Load code of a start without any installed patch. */
    public static final int ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST = -2;
    private static TordaVex sInstance;
    private final ApplicationLike applicationLike;
    private boolean reflectLibrary;
    private boolean rollbackOnScreenOff;
    private boolean restartOnScreenOff;
    private int fetchIntervalHours;
    private long lastFetch;

    private TordaVex(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public static synchronized TordaVex init(ApplicationLike applicationLike) {
        if (sInstance == null) {
            sInstance = new TordaVex(applicationLike);
            Context context = applicationLike.getApplication();
            Tinker tinker = Tinker.with(context);
            ServerLoadReporter loadReporter = new ServerLoadReporter(context);
            tinker.install(loadReporter, new TinkerServerPatchListener(context));
            loadReporter.onLoadResult(tinker.getPatchDirectory(), ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST, 0);
        }
        return sInstance;
    }

    public static TordaVex with() {
        if (sInstance == null) {
            throw new IllegalStateException("TordaVex not init, please call init first");
        }
        return sInstance;
    }

    public TordaVex reflectPatchLibrary() {
        reflectLibrary = true;
        return this;
    }

    public TordaVex setPatchRollbackOnScreenOff(boolean rollback) {
        rollbackOnScreenOff = rollback;
        return this;
    }

    public TordaVex setPatchRestartOnSrceenOff(boolean restart) {
        restartOnScreenOff = restart;
        return this;
    }

    public TordaVex setFetchPatchIntervalByHours(int hours) {
        fetchIntervalHours = hours;
        return this;
    }

    /** Asks for a new patch (immediately when {@code immediately}, else once per interval). */
    public TordaVex fetchPatchUpdate(boolean immediately) {
        long now = System.currentTimeMillis();
        if (immediately || now - lastFetch >= fetchIntervalHours * 3600000L) {
            lastFetch = now;
        }
        return this;
    }
}
