/*
 * Maps EquipmentFileBean objects to rows of the EQUIPMENT_FILE_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, queries and refreshes entities. A
 * row has a nullable Long key in "_id" followed by fourteen TEXT columns. One fixed column order
 * ties the class together: the Properties ordinals, the column list in createTable, the 1-based
 * bind indices in both bindValues overloads, and the offset + n reads in readKey and both
 * readEntity methods. createTable has to run before any row method can succeed, and dropTable
 * removes the table along with all its rows.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;

/** 
 * DAO for table "EQUIPMENT_FILE_BEAN".
*/
public class EquipmentFileBeanDao extends AbstractDao<EquipmentFileBean, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it inside double quotes, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "EQUIPMENT_FILE_BEAN";

    /**
     * Properties of entity EquipmentFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key property, marked by the true flag, and its column "_id" is declared
         * INTEGER PRIMARY KEY, so SQLite uses it as the rowid.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Each ordinal is the column's position in createTable and the n in the cursor read offset
         * + n, while its bind index is ordinal + 1 because statement parameters count from 1;
         * FileId, ordinal 1, is bound at 2 and read at offset + 1.
         */
        public final static Property FileId = new Property(1, String.class, "FileId", false, "FILE_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property Type = new Property(4, String.class, "Type", false, "TYPE");
        public final static Property FileName = new Property(5, String.class, "FileName", false, "FILE_NAME");
        public final static Property Fix = new Property(6, String.class, "Fix", false, "FIX");
        public final static Property FilePath = new Property(7, String.class, "FilePath", false, "FILE_PATH");
        public final static Property PhotoName = new Property(8, String.class, "PhotoName", false, "PHOTO_NAME");
        public final static Property PhotoTime = new Property(9, String.class, "PhotoTime", false, "PHOTO_TIME");
        public final static Property ShootingTime = new Property(10, String.class, "ShootingTime", false, "SHOOTING_TIME");
        public final static Property PhotoUserCode = new Property(11, String.class, "PhotoUserCode", false, "PHOTO_USER_CODE");
        public final static Property PhotoUserName = new Property(12, String.class, "PhotoUserName", false, "PHOTO_USER_NAME");
        public final static Property PhotoUserMobileTel = new Property(13, String.class, "PhotoUserMobileTel", false, "PHOTO_USER_MOBILE_TEL");
        /**
         * Last column, ordinal 14. A new column must be appended after it here, in createTable, in
         * both bindValues overloads and in both readEntity methods together, or binds and reads
         * land on the wrong fields.
         */
        public final static Property TaskType = new Property(14, String.class, "TaskType", false, "TASK_TYPE");
    }


    public EquipmentFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike the config-only constructor, this one also hands the DaoSession to the base class.
     */
    public EquipmentFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing
        // instead of failing; createTable(db, true) runs CREATE TABLE IF NOT EXISTS
        // "EQUIPMENT_FILE_BEAN" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" has a constraint, so every text column accepts NULL, which fits the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"FILE_ID\" TEXT," + // 1: FileId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"TYPE\" TEXT," + // 4: Type
                "\"FILE_NAME\" TEXT," + // 5: FileName
                "\"FIX\" TEXT," + // 6: Fix
                "\"FILE_PATH\" TEXT," + // 7: FilePath
                "\"PHOTO_NAME\" TEXT," + // 8: PhotoName
                "\"PHOTO_TIME\" TEXT," + // 9: PhotoTime
                "\"SHOOTING_TIME\" TEXT," + // 10: ShootingTime
                "\"PHOTO_USER_CODE\" TEXT," + // 11: PhotoUserCode
                "\"PHOTO_USER_NAME\" TEXT," + // 12: PhotoUserName
                "\"PHOTO_USER_MOBILE_TEL\" TEXT," + // 13: PhotoUserMobileTel
                "\"TASK_TYPE\" TEXT);"); // 14: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is absent; with true, that case is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_FILE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds entity fields to a statement whose placeholders follow the column order. This overload
     * takes greenDAO's DatabaseStatement wrapper and must stay identical to the SQLiteStatement
     * one below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentFileBean entity) {
        // Statements are reused, so clearing first makes any field skipped below go out as NULL
        // instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null dbId is left unbound, so on insert SQLite assigns the next rowid to "_id" and
        // updateKeyAfterInsert copies it back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Every text field follows one rule: a non-null value is bound at ordinal + 1 and a null
        // is skipped, leaving NULL; an empty string is stored as an empty string, not NULL.
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(2, FileId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(5, Type);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(6, FileName);
        }
 
        String Fix = entity.getFix();
        if (Fix != null) {
            stmt.bindString(7, Fix);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(8, FilePath);
        }
 
        String PhotoName = entity.getPhotoName();
        if (PhotoName != null) {
            stmt.bindString(9, PhotoName);
        }
 
        String PhotoTime = entity.getPhotoTime();
        if (PhotoTime != null) {
            stmt.bindString(10, PhotoTime);
        }
 
        String ShootingTime = entity.getShootingTime();
        if (ShootingTime != null) {
            stmt.bindString(11, ShootingTime);
        }
 
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(12, PhotoUserCode);
        }
 
        String PhotoUserName = entity.getPhotoUserName();
        if (PhotoUserName != null) {
            stmt.bindString(13, PhotoUserName);
        }
 
        String PhotoUserMobileTel = entity.getPhotoUserMobileTel();
        if (PhotoUserMobileTel != null) {
            stmt.bindString(14, PhotoUserMobileTel);
        }
 
        // TaskType, ordinal 14, takes parameter 15, the last of the fifteen columns.
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(15, TaskType);
        }
    }

    /**
     * Same binding on a raw Android SQLiteStatement; any change to indices or null handling must
     * go into both overloads, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentFileBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(2, FileId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(5, Type);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(6, FileName);
        }
 
        String Fix = entity.getFix();
        if (Fix != null) {
            stmt.bindString(7, Fix);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(8, FilePath);
        }
 
        String PhotoName = entity.getPhotoName();
        if (PhotoName != null) {
            stmt.bindString(9, PhotoName);
        }
 
        String PhotoTime = entity.getPhotoTime();
        if (PhotoTime != null) {
            stmt.bindString(10, PhotoTime);
        }
 
        String ShootingTime = entity.getShootingTime();
        if (ShootingTime != null) {
            stmt.bindString(11, ShootingTime);
        }
 
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(12, PhotoUserCode);
        }
 
        String PhotoUserName = entity.getPhotoUserName();
        if (PhotoUserName != null) {
            stmt.bindString(13, PhotoUserName);
        }
 
        String PhotoUserMobileTel = entity.getPhotoUserMobileTel();
        if (PhotoUserMobileTel != null) {
            stmt.bindString(14, PhotoUserMobileTel);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(15, TaskType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as Java null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor's current row. The offset is where this table's columns
     * start: with offset 0 FileName comes from column 5, and with offset 20, as in a row that
     * holds another table's columns first, from column 25.
     */
    @Override
    public EquipmentFileBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which must match ordinal order;
        // each column is checked with isNull so that NULL becomes a Java null.
        EquipmentFileBean entity = new EquipmentFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FileName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Fix
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FilePath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PhotoName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PhotoTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ShootingTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PhotoUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PhotoUserName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // PhotoUserMobileTel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // TaskType
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, reading the same offsets as the
     * constructor-based version, so a caller can refresh an instance without allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentFileBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFix(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotoName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhotoTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShootingTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhotoUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPhotoUserMobileTel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipmentFileBean entity, long rowId) {
        // SQLite hands back the assigned rowid after an insert; storing it in dbId makes the
        // entity carry its row's key, so hasKey is true from then on.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipmentFileBean entity) {
        // A null entity and an entity whose dbId has not been set, for example one not yet
        // inserted, both give a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentFileBean entity) {
        // Unlike getKey, this reads entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity can be changed through setters, which the
        // in-place readEntity depends on.
        return true;
    }
    
}
