/*
 * Maps EquipmentIncidentBean objects to rows of the EQUIPMENT_INCIDENT_BEAN SQLite table for
 * greenDAO's AbstractDao, which calls these hooks during insert, update, query and refresh. A row
 * has a nullable Long key in "_id" followed by nineteen TEXT columns, twenty in all. The
 * Properties ordinals, the column list in createTable, the bind indices (ordinal + 1) in both
 * bindValues overloads, and the offset + ordinal reads in readKey and both readEntity methods must
 * all keep the same order. When an entity is inserted without a key, SQLite chooses the rowid and
 * updateKeyAfterInsert writes it back into the entity. createTable must have run before any row is
 * read or written.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentIncidentBean;

/** 
 * DAO for table "EQUIPMENT_INCIDENT_BEAN".
*/
public class EquipmentIncidentBeanDao extends AbstractDao<EquipmentIncidentBean, Long> {

    /**
     * Unquoted table name; the quoted name inside the createTable and dropTable SQL has to be kept
     * the same by hand.
     */
    public static final String TABLENAME = "EQUIPMENT_INCIDENT_BEAN";

    /**
     * Properties of entity EquipmentIncidentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property: flag true, column "_id", which createTable declares INTEGER
         * PRIMARY KEY so that it is SQLite's rowid.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * IncidentId, ordinal 1, is column 1 in createTable, parameter 2 in bindValues and cursor
         * column offset + 1 in readEntity; every other property follows the same mapping.
         */
        public final static Property IncidentId = new Property(1, String.class, "IncidentId", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(2, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentPlace = new Property(3, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        public final static Property IncidentContent = new Property(4, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        public final static Property RegionalName = new Property(5, String.class, "RegionalName", false, "REGIONAL_NAME");
        public final static Property LocationName = new Property(6, String.class, "LocationName", false, "LOCATION_NAME");
        public final static Property ObjectName = new Property(7, String.class, "ObjectName", false, "OBJECT_NAME");
        public final static Property EmergencyDegree = new Property(8, String.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property BigCorpTypeName = new Property(9, String.class, "BigCorpTypeName", false, "BIG_CORP_TYPE_NAME");
        public final static Property SmallCorpTypeName = new Property(10, String.class, "SmallCorpTypeName", false, "SMALL_CORP_TYPE_NAME");
        public final static Property UserName = new Property(11, String.class, "UserName", false, "USER_NAME");
        public final static Property MobileTel = new Property(12, String.class, "MobileTel", false, "MOBILE_TEL");
        /**
         * Ordinals run on without gaps: TiId at 13 is bound at parameter 14 and read from offset +
         * 13.
         */
        public final static Property TiId = new Property(13, String.class, "TiId", false, "TI_ID");
        public final static Property TaskId = new Property(14, String.class, "TaskId", false, "TASK_ID");
        public final static Property EquipmentId = new Property(15, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property CheckTime = new Property(16, String.class, "CheckTime", false, "CHECK_TIME");
        public final static Property CheckUserCode = new Property(17, String.class, "CheckUserCode", false, "CHECK_USER_CODE");
        public final static Property DrClass = new Property(18, String.class, "DrClass", false, "DR_CLASS");
        /**
         * Ordinal 19 is the last of twenty columns. A column added after it needs matching changes
         * in createTable, both bindValues overloads and both readEntity methods, or every later
         * read and bind would be misaligned.
         */
        public final static Property TaskType = new Property(19, String.class, "TaskType", false, "TASK_TYPE");
    }


    /**
     * Builds the DAO from config only, with no DaoSession passed to the base class.
     */
    public EquipmentIncidentBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to the base class.
     */
    public EquipmentIncidentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is rather than causing an error;
        // false produces a plain CREATE TABLE, which fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No text column is NOT NULL or has a default, so a field that was null in the entity is
        // stored as NULL and read back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_INCIDENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentId
                "\"INCIDENT_NUM\" TEXT," + // 2: IncidentNum
                "\"INCIDENT_PLACE\" TEXT," + // 3: IncidentPlace
                "\"INCIDENT_CONTENT\" TEXT," + // 4: IncidentContent
                "\"REGIONAL_NAME\" TEXT," + // 5: RegionalName
                "\"LOCATION_NAME\" TEXT," + // 6: LocationName
                "\"OBJECT_NAME\" TEXT," + // 7: ObjectName
                "\"EMERGENCY_DEGREE\" TEXT," + // 8: EmergencyDegree
                "\"BIG_CORP_TYPE_NAME\" TEXT," + // 9: BigCorpTypeName
                "\"SMALL_CORP_TYPE_NAME\" TEXT," + // 10: SmallCorpTypeName
                "\"USER_NAME\" TEXT," + // 11: UserName
                "\"MOBILE_TEL\" TEXT," + // 12: MobileTel
                "\"TI_ID\" TEXT," + // 13: TiId
                "\"TASK_ID\" TEXT," + // 14: TaskId
                "\"EQUIPMENT_ID\" TEXT," + // 15: EquipmentId
                "\"CHECK_TIME\" TEXT," + // 16: CheckTime
                "\"CHECK_USER_CODE\" TEXT," + // 17: CheckUserCode
                "\"DR_CLASS\" TEXT," + // 18: DrClass
                "\"TASK_TYPE\" TEXT);"); // 19: TaskType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds DROP TABLE IF EXISTS "EQUIPMENT_INCIDENT_BEAN" when ifExists is true; without it,
        // dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_INCIDENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's twenty fields into a statement whose placeholders follow the column
     * order. This overload uses greenDAO's DatabaseStatement and must match the SQLiteStatement
     * overload below index for index.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentIncidentBean entity) {
        // A reused statement still holds the previous entity's values, so clearing them first is
        // what lets the skipped nulls below reach the database as NULL.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL; on insert SQLite then picks a new rowid for
        // "_id", which updateKeyAfterInsert copies into the entity.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // The same pattern repeats for each field: a null getter result skips the bind and leaves
        // NULL, and any other value, including an empty string, is bound as text at ordinal + 1.
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(2, IncidentId);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(4, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(5, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(6, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(7, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(8, ObjectName);
        }
 
        String EmergencyDegree = entity.getEmergencyDegree();
        if (EmergencyDegree != null) {
            stmt.bindString(9, EmergencyDegree);
        }
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(10, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(11, SmallCorpTypeName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(12, UserName);
        }
 
        String MobileTel = entity.getMobileTel();
        if (MobileTel != null) {
            stmt.bindString(13, MobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(14, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(15, TaskId);
        }
 
        // EquipmentId, ordinal 15, is parameter 16; readEntity reads it back from offset + 15.
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(16, EquipmentId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String DrClass = entity.getDrClass();
        if (DrClass != null) {
            stmt.bindString(19, DrClass);
        }
 
        // TaskType, ordinal 19, takes parameter 20, the highest index in this statement.
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(20, TaskType);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement; changing one overload without the other
     * would write different columns depending on which statement type the base class holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentIncidentBean entity) {
        // Cleared for the same reason as in the DatabaseStatement overload, so that no value is
        // left over from a previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(2, IncidentId);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(3, IncidentNum);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(4, IncidentPlace);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(5, IncidentContent);
        }
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(6, RegionalName);
        }
 
        String LocationName = entity.getLocationName();
        if (LocationName != null) {
            stmt.bindString(7, LocationName);
        }
 
        String ObjectName = entity.getObjectName();
        if (ObjectName != null) {
            stmt.bindString(8, ObjectName);
        }
 
        String EmergencyDegree = entity.getEmergencyDegree();
        if (EmergencyDegree != null) {
            stmt.bindString(9, EmergencyDegree);
        }
 
        String BigCorpTypeName = entity.getBigCorpTypeName();
        if (BigCorpTypeName != null) {
            stmt.bindString(10, BigCorpTypeName);
        }
 
        String SmallCorpTypeName = entity.getSmallCorpTypeName();
        if (SmallCorpTypeName != null) {
            stmt.bindString(11, SmallCorpTypeName);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(12, UserName);
        }
 
        String MobileTel = entity.getMobileTel();
        if (MobileTel != null) {
            stmt.bindString(13, MobileTel);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(14, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(15, TaskId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(16, EquipmentId);
        }
 
        String CheckTime = entity.getCheckTime();
        if (CheckTime != null) {
            stmt.bindString(17, CheckTime);
        }
 
        String CheckUserCode = entity.getCheckUserCode();
        if (CheckUserCode != null) {
            stmt.bindString(18, CheckUserCode);
        }
 
        String DrClass = entity.getDrClass();
        if (DrClass != null) {
            stmt.bindString(19, DrClass);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(20, TaskType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; the isNull check keeps a NULL key as Java null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from the cursor's current row, starting at column offset. With offset 0
     * EquipmentId is read from column 15; if this table's columns follow ten others in the row,
     * offset is 10 and it comes from column 25.
     */
    @Override
    public EquipmentIncidentBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order, so the constructor's parameter list
        // must follow the column order; each column is checked with isNull first so NULL becomes
        // null.
        EquipmentIncidentBean entity = new EquipmentIncidentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IncidentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // IncidentNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // IncidentPlace
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IncidentContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RegionalName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LocationName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ObjectName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EmergencyDegree
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BigCorpTypeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SmallCorpTypeName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MobileTel
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TiId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TaskId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // EquipmentId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CheckTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CheckUserCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DrClass
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // TaskType
        );
        return entity;
    }

    /**
     * Refills an existing instance through its setters instead of constructing a new one, using
     * the same offsets as the constructor-based readEntity, so both produce the same field values
     * for the same row.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentIncidentBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncidentNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIncidentPlace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegionalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocationName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmergencyDegree(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBigCorpTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSmallCorpTypeName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobileTel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTiId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaskId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEquipmentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCheckTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCheckUserCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDrClass(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipmentIncidentBean entity, long rowId) {
        // After an insert, the base class passes the rowid SQLite assigned; storing it in dbId
        // makes hasKey true and getKey return that rowid.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipmentIncidentBean entity) {
        // A null entity gives a null key rather than an exception; so does an entity whose dbId
        // has not been set.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentIncidentBean entity) {
        // Reads entity without a null check, so the caller must pass a non-null entity; the result
        // is true once dbId is set, for example after updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity has setters, which the in-place readEntity
        // needs in order to update an existing instance.
        return true;
    }
    
}
