/*
 * Holds one shared database access point: the first getInstance call opens the "baoli_db" database
 * through DaoMaster's upgrade helper, wraps it in a DaoMaster, and keeps a single DaoSession that
 * every later caller gets from getSession.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 单例，统一访问数据库
 */
public class DaoManager {

    public static final String DB_NAME = "baoli_db";

    private Context context;
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile DaoManager instance;
    private DaoMaster master;
    private DaoSession session;
    private DaoMaster.UpgradeOpenHelper helper;

    private DaoManager(Context context) {
        this.context = context;

        helper = new DaoMaster.UpgradeOpenHelper(context, DB_NAME, null);

        master = new DaoMaster(getDatabase());
        session = master.newSession();
    }

    public static DaoManager getInstance(final Context context) {
        // Only the first call's context is kept; once an instance exists, later contexts are
        // ignored.
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }


    public SQLiteDatabase getDatabase() {
        if(helper == null){
            helper = new DaoMaster.UpgradeOpenHelper(context, DB_NAME, null);
        }
        // Opening here runs DaoMaster's onCreate on a new file, or onUpgrade when the stored
        // version differs from SCHEMA_VERSION.
        return helper.getReadableDatabase();
    }

    public DaoSession getSession() {
        return session;
    }
}
