/*
 * Maps EquipmentBean objects to rows of the EQUIPMENT_BEAN table for greenDAO. Properties gives
 * each of the twelve columns an ordinal, Java type, property name, primary-key flag and column
 * name. The ordinals line up with the CREATE TABLE column order, with bind index minus one in
 * bindValues, and with cursor offsets in readEntity. createTable and dropTable manage the schema.
 * bindValues writes an entity into an insert or update statement, readEntity rebuilds it from a
 * cursor, and updateKeyAfterInsert stores the new row id back on the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;

/** 
 * DAO for table "EQUIPMENT_BEAN".
*/
public class EquipmentBeanDao extends AbstractDao<EquipmentBean, Long> {

    /**
     * The same name, quoted, is used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "EQUIPMENT_BEAN";

    /**
     * Properties of entity EquipmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. It is a Long so that null can mean the entity
         * has no row yet, and it maps to SQLite's "_id" column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TeId = new Property(1, String.class, "TeId", false, "TE_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(3, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(4, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentNO = new Property(5, String.class, "EquipmentNO", false, "EQUIPMENT_NO");
        public final static Property Result = new Property(6, String.class, "Result", false, "RESULT");
        public final static Property ResultDescribe = new Property(7, String.class, "ResultDescribe", false, "RESULT_DESCRIBE");
        /**
         * Declared as primitive int, matching the IS_MEND NOT NULL column; every other column
         * allows NULL.
         */
        public final static Property IsMend = new Property(8, int.class, "IsMend", false, "IS_MEND");
        public final static Property BSBH = new Property(9, String.class, "BSBH", false, "BSBH");
        public final static Property TaskType = new Property(10, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property ScanTime = new Property(11, String.class, "ScanTime", false, "SCAN_TIME");
    }


    public EquipmentBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also receives the DaoSession that owns the DAO.
     */
    public EquipmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the added "IF NOT EXISTS " makes the call harmless when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals, the bind indexes and
        // the cursor offsets. Reordering only one of them would store values in the wrong columns.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TE_ID\" TEXT," + // 1: TeId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 3: EquipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 4: EquipmentName
                "\"EQUIPMENT_NO\" TEXT," + // 5: EquipmentNO
                "\"RESULT\" TEXT," + // 6: Result
                "\"RESULT_DESCRIBE\" TEXT," + // 7: ResultDescribe
                "\"IS_MEND\" INTEGER NOT NULL," + // 8: IsMend
                "\"BSBH\" TEXT," + // 9: BSBH
                "\"TASK_TYPE\" TEXT," + // 10: TaskType
                "\"SCAN_TIME\" TEXT);"); // 11: ScanTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves them as
        // NULL. Without it, a reused statement would keep the previous entity's values in those
        // slots.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // The bind index is the property ordinal plus one, because SQLite parameters start at
            // 1. For example, dbId with ordinal 0 binds to 1, and ScanTime with ordinal 11 binds
            // to 12.
            stmt.bindLong(1, dbId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(2, TeId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(5, EquipmentName);
        }
 
        String EquipmentNO = entity.getEquipmentNO();
        if (EquipmentNO != null) {
            stmt.bindString(6, EquipmentNO);
        }
 
        String Result = entity.getResult();
        if (Result != null) {
            stmt.bindString(7, Result);
        }
 
        String ResultDescribe = entity.getResultDescribe();
        if (ResultDescribe != null) {
            stmt.bindString(8, ResultDescribe);
        }
        // Bound unconditionally because an int cannot be null; a missing value is written as 0.
        stmt.bindLong(9, entity.getIsMend());
 
        String BSBH = entity.getBSBH();
        if (BSBH != null) {
            stmt.bindString(10, BSBH);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(11, TaskType);
        }
 
        String ScanTime = entity.getScanTime();
        if (ScanTime != null) {
            stmt.bindString(12, ScanTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentBean entity) {
        // This SQLiteStatement overload must bind the same indexes in the same order as the
        // DatabaseStatement version above, so a change to one has to be copied to the other.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(2, TeId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(4, EquipmentId);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(5, EquipmentName);
        }
 
        String EquipmentNO = entity.getEquipmentNO();
        if (EquipmentNO != null) {
            stmt.bindString(6, EquipmentNO);
        }
 
        String Result = entity.getResult();
        if (Result != null) {
            stmt.bindString(7, Result);
        }
 
        String ResultDescribe = entity.getResultDescribe();
        if (ResultDescribe != null) {
            stmt.bindString(8, ResultDescribe);
        }
        stmt.bindLong(9, entity.getIsMend());
 
        String BSBH = entity.getBSBH();
        if (BSBH != null) {
            stmt.bindString(10, BSBH);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(11, TaskType);
        }
 
        String ScanTime = entity.getScanTime();
        if (ScanTime != null) {
            stmt.bindString(12, ScanTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and column 0 of them is _id;
        // a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentBean readEntity(Cursor cursor, int offset) {
        // The all-arguments constructor receives the values in column order. NULL TEXT columns
        // become null, and IS_MEND is read with getInt without a null check, since its column is
        // NOT NULL.
        EquipmentBean entity = new EquipmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EquipmentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EquipmentNO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Result
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ResultDescribe
            cursor.getInt(offset + 8), // IsMend
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BSBH
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TaskType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ScanTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EquipmentBean entity, int offset) {
        // The in-place variant overwrites every field, including dbId, on an existing object,
        // using the same offsets as the constructor-based readEntity.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquipmentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEquipmentNO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResultDescribe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMend(cursor.getInt(offset + 8));
        entity.setBSBH(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScanTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipmentBean entity, long rowId) {
        // Copies SQLite's row id into dbId, for example row 42 gives dbId 42, so later updates and
        // deletes of this object find its row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipmentBean entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and so
        // expects a non-null entity.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentBean entity) {
        // True once dbId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that rows of this entity may be updated in place.
        return true;
    }
    
}
