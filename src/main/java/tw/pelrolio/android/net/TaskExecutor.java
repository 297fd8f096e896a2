package tw.pelrolio.android.net;

import org.xutils.x;

/**
 * Runs work off the main thread, on xUtils' background task pool.
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        x.task().run(runnable);
    }
}
