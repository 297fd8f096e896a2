/*
 * Maps MDEntranceMemo objects to rows of the MDENTRANCE_MEMO SQLite table for greenDAO's
 * AbstractDao, which drives inserts, loads and updates through the hooks overridden here. A row
 * has thirteen columns: an INTEGER primary key "_id" backed by dbId, and twelve TEXT columns, one
 * per string field. Property ordinal N is column N in the CREATE TABLE text, bind index N + 1, and
 * cursor column offset + N, so all four must change together. After an insert, the generated row
 * id is written back into the entity's dbId, which getKey and hasKey then use as the key.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.OpenDoor.MDEntranceMemo;

/** 
 * DAO for table "MDENTRANCE_MEMO".
*/
public class MDEntranceMemoDao extends AbstractDao<MDEntranceMemo, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which repeat it as literal
     * text.
     */
    public static final String TABLENAME = "MDENTRANCE_MEMO";

    /**
     * Properties of entity MDEntranceMemo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only DbId is marked as the key, and it maps to "_id", so it binds at index 1 and is read
         * at offset + 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property EntrancePID = new Property(1, String.class, "EntrancePID", false, "ENTRANCE_PID");
        public final static Property Departid = new Property(2, String.class, "departid", false, "DEPARTID");
        public final static Property Install_address = new Property(3, String.class, "install_address", false, "INSTALL_ADDRESS");
        public final static Property Install_lock_name = new Property(4, String.class, "install_lock_name", false, "INSTALL_LOCK_NAME");
        public final static Property Device_id = new Property(5, String.class, "device_id", false, "DEVICE_ID");
        public final static Property WriteUUID = new Property(6, String.class, "writeUUID", false, "WRITE_UUID");
        public final static Property ServiceUUID = new Property(7, String.class, "serviceUUID", false, "SERVICE_UUID");
        public final static Property Callback_success = new Property(8, String.class, "callback_success", false, "CALLBACK_SUCCESS");
        public final static Property Ssid = new Property(9, String.class, "ssid", false, "SSID");
        public final static Property NotifyUUID = new Property(10, String.class, "notifyUUID", false, "NOTIFY_UUID");
        public final static Property Mac = new Property(11, String.class, "mac", false, "MAC");
        /**
         * The last ordinal is 12, so a row spans 13 cursor columns and bindValues uses indexes 1
         * through 13.
         */
        public final static Property Key_content = new Property(12, String.class, "key_content", false, "KEY_CONTENT");
    }


    public MDEntranceMemoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao, tying this DAO to that session.
     */
    public MDEntranceMemoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already present; with false, SQLite raises an error instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes that column the SQLite rowid alias, so inserting NULL
        // there has SQLite assign the next row id. No column has NOT NULL, so every string field
        // may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MDENTRANCE_MEMO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ENTRANCE_PID\" TEXT," + // 1: EntrancePID
                "\"DEPARTID\" TEXT," + // 2: departid
                "\"INSTALL_ADDRESS\" TEXT," + // 3: install_address
                "\"INSTALL_LOCK_NAME\" TEXT," + // 4: install_lock_name
                "\"DEVICE_ID\" TEXT," + // 5: device_id
                "\"WRITE_UUID\" TEXT," + // 6: writeUUID
                "\"SERVICE_UUID\" TEXT," + // 7: serviceUUID
                "\"CALLBACK_SUCCESS\" TEXT," + // 8: callback_success
                "\"SSID\" TEXT," + // 9: ssid
                "\"NOTIFY_UUID\" TEXT," + // 10: notifyUUID
                "\"MAC\" TEXT," + // 11: mac
                "\"KEY_CONTENT\" TEXT);"); // 12: key_content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MDENTRANCE_MEMO\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a prepared statement at 1-based indexes equal to Property ordinal
     * plus one. The SQLiteStatement overload below does the same for the platform statement type
     * and must be kept identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MDEntranceMemo entity) {
        // Resets every parameter to NULL first, so skipped null fields stay NULL rather than
        // keeping a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves "_id" as NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies back.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String EntrancePID = entity.getEntrancePID();
        if (EntrancePID != null) {
            stmt.bindString(2, EntrancePID);
        }
 
        String departid = entity.getDepartid();
        if (departid != null) {
            stmt.bindString(3, departid);
        }
 
        String install_address = entity.getInstall_address();
        if (install_address != null) {
            stmt.bindString(4, install_address);
        }
 
        String install_lock_name = entity.getInstall_lock_name();
        if (install_lock_name != null) {
            stmt.bindString(5, install_lock_name);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(6, device_id);
        }
 
        String writeUUID = entity.getWriteUUID();
        if (writeUUID != null) {
            stmt.bindString(7, writeUUID);
        }
 
        String serviceUUID = entity.getServiceUUID();
        if (serviceUUID != null) {
            stmt.bindString(8, serviceUUID);
        }
 
        String callback_success = entity.getCallback_success();
        if (callback_success != null) {
            stmt.bindString(9, callback_success);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(10, ssid);
        }
 
        String notifyUUID = entity.getNotifyUUID();
        if (notifyUUID != null) {
            stmt.bindString(11, notifyUUID);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(12, mac);
        }
 
        String key_content = entity.getKey_content();
        if (key_content != null) {
            stmt.bindString(13, key_content);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement;
     * index N here must match index N there.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MDEntranceMemo entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String EntrancePID = entity.getEntrancePID();
        if (EntrancePID != null) {
            stmt.bindString(2, EntrancePID);
        }
 
        String departid = entity.getDepartid();
        if (departid != null) {
            stmt.bindString(3, departid);
        }
 
        String install_address = entity.getInstall_address();
        if (install_address != null) {
            stmt.bindString(4, install_address);
        }
 
        String install_lock_name = entity.getInstall_lock_name();
        if (install_lock_name != null) {
            stmt.bindString(5, install_lock_name);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(6, device_id);
        }
 
        String writeUUID = entity.getWriteUUID();
        if (writeUUID != null) {
            stmt.bindString(7, writeUUID);
        }
 
        String serviceUUID = entity.getServiceUUID();
        if (serviceUUID != null) {
            stmt.bindString(8, serviceUUID);
        }
 
        String callback_success = entity.getCallback_success();
        if (callback_success != null) {
            stmt.bindString(9, callback_success);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(10, ssid);
        }
 
        String notifyUUID = entity.getNotifyUUID();
        if (notifyUUID != null) {
            stmt.bindString(11, notifyUUID);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(12, mac);
        }
 
        String key_content = entity.getKey_content();
        if (key_content != null) {
            stmt.bindString(13, key_content);
        }
    }

    /**
     * Reads the key from the first column of this entity's span. offset is where that span starts
     * in the cursor, which is 0 for a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 13 consecutive cursor columns starting at offset, turning each SQL
     * NULL into a Java null. For offset 3, dbId comes from column 3 and key_content from column
     * 15.
     */
    @Override
    public MDEntranceMemo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so the entity constructor's parameter order must
        // match Properties.
        MDEntranceMemo entity = new MDEntranceMemo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // EntrancePID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // departid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // install_address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // install_lock_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // device_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // writeUUID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // serviceUUID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // callback_success
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ssid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // notifyUUID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mac
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // key_content
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity using the same column positions as the
     * constructing overload, so a reloaded row replaces all values, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, MDEntranceMemo entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntrancePID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDepartid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInstall_address(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInstall_lock_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDevice_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWriteUUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServiceUUID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCallback_success(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSsid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNotifyUUID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMac(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKey_content(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    /**
     * Called by AbstractDao after an insert, with the row id that SQLite returned; storing it in
     * dbId lets later updates and deletes find the row. Example: a new entity with a null dbId
     * inserted as row 42 ends with dbId 42, and 42 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MDEntranceMemo entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has no dbId yet.
     */
    @Override
    public Long getKey(MDEntranceMemo entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity and returns true once dbId is set, either by the caller or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(MDEntranceMemo entity) {
        return entity.getDbId() != null;
    }

    /**
     * Tells AbstractDao that entities of this type may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
