/*
 * Holds one shared xUtils configuration for the app's local SQLite store and hands out DbManager
 * instances for it. getInstance returns the single helper, getDb returns the manager for the
 * configured database, and clearTables empties the quality, equipment and news tables together.
 * Opening turns on write-ahead logging, and a version change drops the existing database.
 */
package tw.pelrolio.android.util;

import com.tencent.bugly.crashreport.CrashReport;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;

public class DatabaseHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile DatabaseHelper instance;
    private static final Object lock = new Object();
    /**
     * Raising this value triggers onUpgrade the next time an existing database is opened.
     */
    private static int dbVersion = 58;

    private DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("jh_property.db")
            .setDbVersion(dbVersion)
            .setDbDir(null)
            .setAllowTransaction(true)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    try {
                        if (oldVersion < 54) {
                            db.dropDb();
                        }
                        if (oldVersion == 58) {
                            db.dropDb();
                        }
                        // Runs whatever oldVersion is, so any upgrade discards all stored tables
                        // and rows instead of migrating them.
                        db.dropDb();
                    } catch (DbException e) {
                        // A failed drop is printed and sent to the crash reporter, not rethrown.
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                    }
                }
            }).setDbOpenListener(new DbManager.DbOpenListener() {
                // WAL lets readers keep working while a write is in progress, which suits access
                // from several threads.
                @Override
                public void onDbOpened(DbManager db) {
                    //开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            });

    private DatabaseHelper() {

    }

    /**
     * The first null check skips locking once the helper exists; the second, inside the lock,
     * stops two threads that both saw null from building two helpers.
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Each call asks xUtils for the manager that matches daoConfig; callers use it directly.
     */
    public DbManager getDb() {
        return x.getDb(daoConfig);
    }

    /**
     * 清空各表数据
     */
    public void clearTables() {
        // Tables are cleared one at a time, and a failure on one is reported while the rest still
        // run; only rows are removed, and the tables stay.
        deleteTable(QualityCheck.class);
        deleteTable(QualityDetailTask.class);
        deleteTable(QualityDetailPoint.class);
        deleteTable(QualityCheckIn.class);
        deleteTable(QualityImprovement.class);
        deleteTable(QualityImprovementDetail.class);
        deleteTable(QualityImprovementFiles.class);
        deleteTable(EquipmentMaintenance.class);
        deleteTable(EquipmentPatrol.class);
        deleteTable(EquipmentBean.class);
        deleteTable(EquipmentLineBean.class);
        deleteTable(NewsInfoBean.class);
    }

    /**
     * Exceptions are printed and reported to the crash reporter so one failing table does not stop
     * the caller.
     */
    private void deleteTable(Class<?> clazz) {
        try {
            getDb().delete(clazz);
        } catch (DbException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

}
