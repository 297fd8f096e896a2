// Stand-in for Tinker's Tinker (com.tencent.tinker.lib.tinker): holds the reporters the patch SDK installs.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.reporter.LoadReporter;

import java.io.File;

/**
 * Patch runtime of one app: its patch directory, load result, load reporter and patch listener.
 */
public class Tinker {
    private static Tinker sInstance;
    private final Context context;
    private final File patchDirectory;
    private final TinkerLoadResult loadResult = new TinkerLoadResult();
    private LoadReporter loadReporter;
    private PatchListener listener;

    private Tinker(Context context) {
        this.context = context;
        this.patchDirectory = new File(context.getFilesDir(), "tinker");
    }

    public static synchronized Tinker with(Context context) {
        if (sInstance == null) {
            sInstance = new Tinker(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Keeps the reporters; the load result starts with no patch. */
    public void install(LoadReporter loadReporter, PatchListener listener) {
        this.loadReporter = loadReporter;
        this.listener = listener;
    }

    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return loadResult;
    }

    public File getPatchDirectory() {
        return patchDirectory;
    }

    public LoadReporter getLoadReporter() {
        return loadReporter;
    }

    public PatchListener getPatchListener() {
        return listener;
    }

    public Context getContext() {
        return context;
    }
}
