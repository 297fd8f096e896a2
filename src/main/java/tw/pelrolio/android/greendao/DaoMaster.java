/*
 * Defines the database schema at version 4 for ten entity tables, with static helpers that create
 * or drop every table through each DAO class. Its open helpers pass SCHEMA_VERSION to the platform
 * open helper, so a new database runs onCreate and an older one runs onUpgrade, which drops and
 * rebuilds all tables. Constructing a DaoMaster registers a config for each DAO class, and
 * newSession builds a DaoSession from those configs over the same database.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value sends an existing install through UpgradeOpenHelper.onUpgrade on its next
     * open, which discards every stored row.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE; adding an entity means adding its call here, in
        // dropAllTables and in the constructor's registrations.
        EquipmentBeanDao.createTable(db, ifNotExists);
        EquipmentFileBeanDao.createTable(db, ifNotExists);
        EquipmentIncidentBeanDao.createTable(db, ifNotExists);
        EquipmentLineBeanDao.createTable(db, ifNotExists);
        EquipmentTaskBeanDao.createTable(db, ifNotExists);
        SpaceFileBeanDao.createTable(db, ifNotExists);
        SpaceIncidentBeanDao.createTable(db, ifNotExists);
        SpaceLineBeanDao.createTable(db, ifNotExists);
        MDEntranceMemoDao.createTable(db, ifNotExists);
        MDKeyBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        EquipmentBeanDao.dropTable(db, ifExists);
        EquipmentFileBeanDao.dropTable(db, ifExists);
        EquipmentIncidentBeanDao.dropTable(db, ifExists);
        EquipmentLineBeanDao.dropTable(db, ifExists);
        EquipmentTaskBeanDao.dropTable(db, ifExists);
        SpaceFileBeanDao.dropTable(db, ifExists);
        SpaceIncidentBeanDao.dropTable(db, ifExists);
        SpaceLineBeanDao.dropTable(db, ifExists);
        MDEntranceMemoDao.dropTable(db, ifExists);
        MDKeyBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because a brand-new database has no tables yet, so a plain CREATE
            // TABLE cannot collide.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class UpgradeOpenHelper extends BaseOpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because an older schema may lack some of these tables; without it,
            // DROP TABLE would throw on the first missing one.
            dropAllTables(db, true);
            // Rebuilding through onCreate keeps the new tables identical to those of a fresh
            // install; no old rows are carried over.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass puts a DaoConfig for that DAO into daoConfigMap, which newSession
        // passes on; DaoSession looks up every one of these ten classes in it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(EquipmentBeanDao.class);
        registerDaoClass(EquipmentFileBeanDao.class);
        registerDaoClass(EquipmentIncidentBeanDao.class);
        registerDaoClass(EquipmentLineBeanDao.class);
        registerDaoClass(EquipmentTaskBeanDao.class);
        registerDaoClass(SpaceFileBeanDao.class);
        registerDaoClass(SpaceIncidentBeanDao.class);
        registerDaoClass(SpaceLineBeanDao.class);
        registerDaoClass(MDEntranceMemoDao.class);
        registerDaoClass(MDKeyBeanDao.class);
    }
    
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so repeated loads in one
        // session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
