/*
 * Maps EquipmentLineBean objects to and from rows of the EQUIPMENT_LINE_BEAN SQLite table for
 * greenDAO's AbstractDao, which calls these hooks when it inserts, updates and loads. createTable
 * and dropTable issue the table's DDL. One numbering runs through the whole class: the Properties
 * ordinals, the column order in that DDL, the 1-based bind indexes in both bindValues overloads,
 * and the cursor offsets in both readEntity methods. A column that is added or moved must change
 * in all of them together. On insert, a null dbId leaves _id unbound so SQLite picks the row id,
 * and updateKeyAfterInsert writes that id back onto the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;

/** 
 * DAO for table "EQUIPMENT_LINE_BEAN".
*/
public class EquipmentLineBeanDao extends AbstractDao<EquipmentLineBean, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL, since the base
     * class builds its own statements from it.
     */
    public static final String TABLENAME = "EQUIPMENT_LINE_BEAN";

    /**
     * Properties of entity EquipmentLineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE TABLE list and its cursor offset
         * from the entity's first column; the bind index is the ordinal plus one, so DbId (0)
         * binds at 1 and TaskType (15) binds at 16. Only DbId is flagged as the primary key, on
         * column "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TelId = new Property(1, String.class, "TelId", false, "TEL_ID");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TeId = new Property(3, String.class, "TeId", false, "TE_ID");
        public final static Property EquipmentId = new Property(4, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property StandardId = new Property(5, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property StandardDetailId = new Property(6, String.class, "StandardDetailId", false, "STANDARD_DETAIL_ID");
        public final static Property CheckContent = new Property(7, String.class, "CheckContent", false, "CHECK_CONTENT");
        public final static Property InputType = new Property(8, String.class, "InputType", false, "INPUT_TYPE");
        public final static Property CheckType = new Property(9, String.class, "CheckType", false, "CHECK_TYPE");
        public final static Property NumType = new Property(10, String.class, "NumType", false, "NUM_TYPE");
        /**
         * These three int properties have NOT NULL INTEGER columns: a primitive can't be null, so
         * bindValues binds them unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property MustInputCheckDescription = new Property(11, int.class, "MustInputCheckDescription", false, "MUST_INPUT_CHECK_DESCRIPTION");
        public final static Property MustIncidentOnMalfunction = new Property(12, int.class, "MustIncidentOnMalfunction", false, "MUST_INCIDENT_ON_MALFUNCTION");
        public final static Property Sort = new Property(13, int.class, "Sort", false, "SORT");
        public final static Property Value = new Property(14, String.class, "Value", false, "VALUE");
        public final static Property TaskType = new Property(15, String.class, "TaskType", false, "TASK_TYPE");
    }


    /**
     * Both constructors hand the table configuration, and in the second case the owning session,
     * straight to AbstractDao.
     */
    public EquipmentLineBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EquipmentLineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "EQUIPMENT_LINE_BEAN", so calling it against an existing table does nothing; with false,
        // it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TEL_ID\" TEXT," + // 1: TelId
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TE_ID\" TEXT," + // 3: TeId
                "\"EQUIPMENT_ID\" TEXT," + // 4: EquipmentId
                "\"STANDARD_ID\" TEXT," + // 5: StandardId
                "\"STANDARD_DETAIL_ID\" TEXT," + // 6: StandardDetailId
                "\"CHECK_CONTENT\" TEXT," + // 7: CheckContent
                "\"INPUT_TYPE\" TEXT," + // 8: InputType
                "\"CHECK_TYPE\" TEXT," + // 9: CheckType
                "\"NUM_TYPE\" TEXT," + // 10: NumType
                "\"MUST_INPUT_CHECK_DESCRIPTION\" INTEGER NOT NULL," + // 11: MustInputCheckDescription
                "\"MUST_INCIDENT_ON_MALFUNCTION\" INTEGER NOT NULL," + // 12: MustIncidentOnMalfunction
                "\"SORT\" INTEGER NOT NULL," + // 13: Sort
                "\"VALUE\" TEXT," + // 14: Value
                "\"TASK_TYPE\" TEXT);"); // 15: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL is DROP TABLE IF EXISTS "EQUIPMENT_LINE_BEAN", which is
        // harmless when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentLineBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first is what turns each skipped slot into SQL NULL; without it, the
        // previous entity's value would be written again.
        stmt.clearBindings();
 
        // When dbId is null, slot 1 stays NULL. Because _id is an INTEGER PRIMARY KEY, SQLite then
        // assigns a fresh row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TelId = entity.getTelId();
        if (TelId != null) {
            stmt.bindString(2, TelId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(4, TeId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(5, EquipmentId);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String StandardDetailId = entity.getStandardDetailId();
        if (StandardDetailId != null) {
            stmt.bindString(7, StandardDetailId);
        }
 
        String CheckContent = entity.getCheckContent();
        if (CheckContent != null) {
            stmt.bindString(8, CheckContent);
        }
 
        String InputType = entity.getInputType();
        if (InputType != null) {
            stmt.bindString(9, InputType);
        }
 
        String CheckType = entity.getCheckType();
        if (CheckType != null) {
            stmt.bindString(10, CheckType);
        }
 
        String NumType = entity.getNumType();
        if (NumType != null) {
            stmt.bindString(11, NumType);
        }
        // Bind slots 12 to 14 take the three int fields as longs without a null check, which keeps
        // the NOT NULL constraints satisfied.
        stmt.bindLong(12, entity.getMustInputCheckDescription());
        stmt.bindLong(13, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(14, entity.getSort());
 
        String Value = entity.getValue();
        if (Value != null) {
            stmt.bindString(15, Value);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(16, TaskType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentLineBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must stay identical slot for slot.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TelId = entity.getTelId();
        if (TelId != null) {
            stmt.bindString(2, TelId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TeId = entity.getTeId();
        if (TeId != null) {
            stmt.bindString(4, TeId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(5, EquipmentId);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String StandardDetailId = entity.getStandardDetailId();
        if (StandardDetailId != null) {
            stmt.bindString(7, StandardDetailId);
        }
 
        String CheckContent = entity.getCheckContent();
        if (CheckContent != null) {
            stmt.bindString(8, CheckContent);
        }
 
        String InputType = entity.getInputType();
        if (InputType != null) {
            stmt.bindString(9, InputType);
        }
 
        String CheckType = entity.getCheckType();
        if (CheckType != null) {
            stmt.bindString(10, CheckType);
        }
 
        String NumType = entity.getNumType();
        if (NumType != null) {
            stmt.bindString(11, NumType);
        }
        stmt.bindLong(12, entity.getMustInputCheckDescription());
        stmt.bindLong(13, entity.getMustIncidentOnMalfunction());
        stmt.bindLong(14, entity.getSort());
 
        String Value = entity.getValue();
        if (Value != null) {
            stmt.bindString(15, Value);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(16, TaskType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the entity's starting offset, returning null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentLineBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. The offset is added to every column index, so
        // the entity's columns may start anywhere in the row. Long and String columns are checked
        // with isNull so a NULL stays null in the bean; the argument order must match the
        // EquipmentLineBean constructor.
        EquipmentLineBean entity = new EquipmentLineBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EquipmentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // StandardId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // StandardDetailId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CheckContent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // InputType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CheckType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NumType
            cursor.getInt(offset + 11), // MustInputCheckDescription
            cursor.getInt(offset + 12), // MustIncidentOnMalfunction
            cursor.getInt(offset + 13), // Sort
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Value
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // TaskType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EquipmentLineBean entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructing
        // readEntity above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquipmentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStandardDetailId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInputType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCheckType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNumType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMustInputCheckDescription(cursor.getInt(offset + 11));
        entity.setMustIncidentOnMalfunction(cursor.getInt(offset + 12));
        entity.setSort(cursor.getInt(offset + 13));
        entity.setValue(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipmentLineBean entity, long rowId) {
        // Called after an insert with the row id SQLite produced. Storing it in dbId lets later
        // updates and deletes find the row, and the returned value becomes the key the base class
        // tracks.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipmentLineBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentLineBean entity) {
        // Answers whether dbId is set; an entity whose key was never assigned or was never written
        // back reports false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable, so the base class may set their key
        // after insert through updateKeyAfterInsert.
        return true;
    }
    
}
