/*
 * Maps EquipmentTaskBean objects to and from rows of the 52-column EQUIPMENT_TASK_BEAN SQLite
 * table, through the hooks that greenDAO's AbstractDao calls on insert, update and load.
 * createTable and dropTable manage the schema. The Properties ordinals 0 to 51, the column order
 * in createTable, the bind slots 1 to 52 in both bindValues overloads, and the cursor offsets 0 to
 * 51 in both readEntity methods all use one numbering, so any column change must be repeated in
 * every one of them. Nullable Long and String fields map to nullable columns. The int and boolean
 * fields map to NOT NULL INTEGER columns, with booleans stored as 1 or 0. After an insert,
 * updateKeyAfterInsert copies the SQLite row id into dbId, which getKey, hasKey and readKey then
 * report.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;

/** 
 * DAO for table "EQUIPMENT_TASK_BEAN".
*/
public class EquipmentTaskBeanDao extends AbstractDao<EquipmentTaskBean, Long> {

    /**
     * Must equal the quoted table name in the createTable and dropTable SQL, because the base
     * class builds its own INSERT, UPDATE and SELECT statements from it.
     */
    public static final String TABLENAME = "EQUIPMENT_TASK_BEAN";

    /**
     * Properties of entity EquipmentTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in CREATE TABLE and its cursor offset from the
         * entity's first column, and the bind slot is that ordinal plus one. DbId is the only
         * primary-key property and maps to "_id".
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Stored as INTEGER NOT NULL: being a primitive int, it is bound without a null check and
         * read with getInt.
         */
        public final static Property TaskType = new Property(1, int.class, "TaskType", false, "TASK_TYPE");
        public final static Property TsId = new Property(2, String.class, "TsId", false, "TS_ID");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskNO = new Property(4, String.class, "TaskNO", false, "TASK_NO");
        public final static Property PlanName = new Property(5, String.class, "PlanName", false, "PLAN_NAME");
        /**
         * CommId is an int property, unlike the neighbouring String ids, so its column is INTEGER
         * NOT NULL and it binds at slot 7.
         */
        public final static Property CommId = new Property(6, int.class, "CommId", false, "COMM_ID");
        public final static Property CommName = new Property(7, String.class, "CommName", false, "COMM_NAME");
        public final static Property SystemId = new Property(8, String.class, "SystemId", false, "SYSTEM_ID");
        public final static Property SystemName = new Property(9, String.class, "SystemName", false, "SYSTEM_NAME");
        public final static Property SpaceId = new Property(10, String.class, "SpaceId", false, "SPACE_ID");
        public final static Property SpaceName = new Property(11, String.class, "SpaceName", false, "SPACE_NAME");
        /**
         * SpaceIsScan is an int flag column, distinct from the boolean isScan property at ordinal
         * 43.
         */
        public final static Property SpaceIsScan = new Property(12, int.class, "SpaceIsScan", false, "SPACE_IS_SCAN");
        public final static Property TaskSource = new Property(13, String.class, "TaskSource", false, "TASK_SOURCE");
        public final static Property FrequencyTitle = new Property(14, String.class, "FrequencyTitle", false, "FREQUENCY_TITLE");
        public final static Property TaskBeginTime = new Property(15, String.class, "TaskBeginTime", false, "TASK_BEGIN_TIME");
        public final static Property TaskEndTime = new Property(16, String.class, "TaskEndTime", false, "TASK_END_TIME");
        public final static Property ExecuteBeginTime = new Property(17, String.class, "ExecuteBeginTime", false, "EXECUTE_BEGIN_TIME");
        public final static Property ExecuteEndTime = new Property(18, String.class, "ExecuteEndTime", false, "EXECUTE_END_TIME");
        /**
         * The int-typed properties here and below (IsEntrust, the two photograph flags,
         * TaskStatue, SpaceStatue) all become INTEGER NOT NULL columns.
         */
        public final static Property IsEntrust = new Property(19, int.class, "IsEntrust", false, "IS_ENTRUST");
        public final static Property TaskContent = new Property(20, String.class, "TaskContent", false, "TASK_CONTENT");
        public final static Property Remark = new Property(21, String.class, "Remark", false, "REMARK");
        public final static Property EquipmentIsPhotograph = new Property(22, int.class, "EquipmentIsPhotograph", false, "EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property ProblemEquipmentIsPhotograph = new Property(23, int.class, "ProblemEquipmentIsPhotograph", false, "PROBLEM_EQUIPMENT_IS_PHOTOGRAPH");
        public final static Property TaskUserCode = new Property(24, String.class, "TaskUserCode", false, "TASK_USER_CODE");
        public final static Property TaskUserName = new Property(25, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskRoleCode = new Property(26, String.class, "TaskRoleCode", false, "TASK_ROLE_CODE");
        public final static Property TaskRoleName = new Property(27, String.class, "TaskRoleName", false, "TASK_ROLE_NAME");
        public final static Property TaskStatue = new Property(28, int.class, "TaskStatue", false, "TASK_STATUE");
        public final static Property SpaceStatue = new Property(29, int.class, "SpaceStatue", false, "SPACE_STATUE");
        public final static Property RatedHours = new Property(30, String.class, "RatedHours", false, "RATED_HOURS");
        public final static Property Performance = new Property(31, String.class, "Performance", false, "PERFORMANCE");
        /**
         * Ordinals 32 to 41 are ten consecutive int properties: pager, page size and count for
         * equipment, for equipment lines and for space lines, plus UploadPointPager. They bind in
         * one unbroken run at slots 33 to 42.
         */
        public final static Property EquipmentPager = new Property(32, int.class, "EquipmentPager", false, "EQUIPMENT_PAGER");
        public final static Property EquipmentPageSize = new Property(33, int.class, "EquipmentPageSize", false, "EQUIPMENT_PAGE_SIZE");
        public final static Property EquipmentCount = new Property(34, int.class, "EquipmentCount", false, "EQUIPMENT_COUNT");
        public final static Property EquipmentLinePager = new Property(35, int.class, "EquipmentLinePager", false, "EQUIPMENT_LINE_PAGER");
        public final static Property EquipmentLinePageSize = new Property(36, int.class, "EquipmentLinePageSize", false, "EQUIPMENT_LINE_PAGE_SIZE");
        public final static Property EquipmentLineCount = new Property(37, int.class, "EquipmentLineCount", false, "EQUIPMENT_LINE_COUNT");
        public final static Property SpaceLinePager = new Property(38, int.class, "SpaceLinePager", false, "SPACE_LINE_PAGER");
        public final static Property SpaceLinePageSize = new Property(39, int.class, "SpaceLinePageSize", false, "SPACE_LINE_PAGE_SIZE");
        public final static Property SpaceLineCount = new Property(40, int.class, "SpaceLineCount", false, "SPACE_LINE_COUNT");
        public final static Property UploadPointPager = new Property(41, int.class, "UploadPointPager", false, "UPLOAD_POINT_PAGER");
        /**
         * The two boolean properties at ordinals 42 and 43 are stored in INTEGER NOT NULL columns
         * as 1 for true and 0 for false.
         */
        public final static Property TaskRegisterState = new Property(42, boolean.class, "TaskRegisterState", false, "TASK_REGISTER_STATE");
        /**
         * The constant is IsScan, but the property name is "isScan" and the column is IS_SCAN;
         * queries should go through this constant.
         */
        public final static Property IsScan = new Property(43, boolean.class, "isScan", false, "IS_SCAN");
        public final static Property RegionalPlace = new Property(44, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property RegionalID = new Property(45, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property SpaceResult = new Property(46, String.class, "SpaceResult", false, "SPACE_RESULT");
        public final static Property SpaceResultDescribe = new Property(47, String.class, "SpaceResultDescribe", false, "SPACE_RESULT_DESCRIBE");
        public final static Property SpaceNo = new Property(48, String.class, "SpaceNo", false, "SPACE_NO");
        public final static Property UploadPageSize = new Property(49, int.class, "UploadPageSize", false, "UPLOAD_PAGE_SIZE");
        public final static Property EquipmentIsScan = new Property(50, int.class, "EquipmentIsScan", false, "EQUIPMENT_IS_SCAN");
        /**
         * IS_UPLOAD is the last column. A new column would take ordinal 52 here, be appended in
         * createTable, bind at slot 53 in both bindValues overloads, read at offset + 52 in both
         * readEntity methods, and be added as a matching constructor argument.
         */
        public final static Property IsUpload = new Property(51, int.class, "isUpload", false, "IS_UPLOAD");
    }


    /**
     * Both constructors pass the table configuration, and in the second case the owning session,
     * to AbstractDao unchanged.
     */
    public EquipmentTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EquipmentTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix becomes CREATE TABLE IF NOT EXISTS, so calling this on
        // an existing table does nothing; with false, the call fails if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every primitive field gets a NOT NULL INTEGER column and every String gets a nullable
        // TEXT column. The trailing comments give each column's ordinal, which has to match its
        // Properties entry.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_TYPE\" INTEGER NOT NULL," + // 1: TaskType
                "\"TS_ID\" TEXT," + // 2: TsId
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"TASK_NO\" TEXT," + // 4: TaskNO
                "\"PLAN_NAME\" TEXT," + // 5: PlanName
                "\"COMM_ID\" INTEGER NOT NULL," + // 6: CommId
                "\"COMM_NAME\" TEXT," + // 7: CommName
                "\"SYSTEM_ID\" TEXT," + // 8: SystemId
                "\"SYSTEM_NAME\" TEXT," + // 9: SystemName
                "\"SPACE_ID\" TEXT," + // 10: SpaceId
                "\"SPACE_NAME\" TEXT," + // 11: SpaceName
                "\"SPACE_IS_SCAN\" INTEGER NOT NULL," + // 12: SpaceIsScan
                "\"TASK_SOURCE\" TEXT," + // 13: TaskSource
                "\"FREQUENCY_TITLE\" TEXT," + // 14: FrequencyTitle
                "\"TASK_BEGIN_TIME\" TEXT," + // 15: TaskBeginTime
                "\"TASK_END_TIME\" TEXT," + // 16: TaskEndTime
                "\"EXECUTE_BEGIN_TIME\" TEXT," + // 17: ExecuteBeginTime
                "\"EXECUTE_END_TIME\" TEXT," + // 18: ExecuteEndTime
                "\"IS_ENTRUST\" INTEGER NOT NULL," + // 19: IsEntrust
                "\"TASK_CONTENT\" TEXT," + // 20: TaskContent
                "\"REMARK\" TEXT," + // 21: Remark
                "\"EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL," + // 22: EquipmentIsPhotograph
                "\"PROBLEM_EQUIPMENT_IS_PHOTOGRAPH\" INTEGER NOT NULL," + // 23: ProblemEquipmentIsPhotograph
                "\"TASK_USER_CODE\" TEXT," + // 24: TaskUserCode
                "\"TASK_USER_NAME\" TEXT," + // 25: TaskUserName
                "\"TASK_ROLE_CODE\" TEXT," + // 26: TaskRoleCode
                "\"TASK_ROLE_NAME\" TEXT," + // 27: TaskRoleName
                "\"TASK_STATUE\" INTEGER NOT NULL," + // 28: TaskStatue
                "\"SPACE_STATUE\" INTEGER NOT NULL," + // 29: SpaceStatue
                "\"RATED_HOURS\" TEXT," + // 30: RatedHours
                "\"PERFORMANCE\" TEXT," + // 31: Performance
                "\"EQUIPMENT_PAGER\" INTEGER NOT NULL," + // 32: EquipmentPager
                "\"EQUIPMENT_PAGE_SIZE\" INTEGER NOT NULL," + // 33: EquipmentPageSize
                "\"EQUIPMENT_COUNT\" INTEGER NOT NULL," + // 34: EquipmentCount
                "\"EQUIPMENT_LINE_PAGER\" INTEGER NOT NULL," + // 35: EquipmentLinePager
                "\"EQUIPMENT_LINE_PAGE_SIZE\" INTEGER NOT NULL," + // 36: EquipmentLinePageSize
                "\"EQUIPMENT_LINE_COUNT\" INTEGER NOT NULL," + // 37: EquipmentLineCount
                "\"SPACE_LINE_PAGER\" INTEGER NOT NULL," + // 38: SpaceLinePager
                "\"SPACE_LINE_PAGE_SIZE\" INTEGER NOT NULL," + // 39: SpaceLinePageSize
                "\"SPACE_LINE_COUNT\" INTEGER NOT NULL," + // 40: SpaceLineCount
                "\"UPLOAD_POINT_PAGER\" INTEGER NOT NULL," + // 41: UploadPointPager
                "\"TASK_REGISTER_STATE\" INTEGER NOT NULL," + // 42: TaskRegisterState
                "\"IS_SCAN\" INTEGER NOT NULL," + // 43: isScan
                "\"REGIONAL_PLACE\" TEXT," + // 44: RegionalPlace
                "\"REGIONAL_ID\" TEXT," + // 45: RegionalID
                "\"SPACE_RESULT\" TEXT," + // 46: SpaceResult
                "\"SPACE_RESULT_DESCRIBE\" TEXT," + // 47: SpaceResultDescribe
                "\"SPACE_NO\" TEXT," + // 48: SpaceNo
                "\"UPLOAD_PAGE_SIZE\" INTEGER NOT NULL," + // 49: UploadPageSize
                "\"EQUIPMENT_IS_SCAN\" INTEGER NOT NULL," + // 50: EquipmentIsScan
                "\"IS_UPLOAD\" INTEGER NOT NULL);"); // 51: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL is DROP TABLE IF EXISTS "EQUIPMENT_TASK_BEAN" and a missing
        // table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentTaskBean entity) {
        // The statement is reused, and null Strings below are skipped instead of bound. Clearing
        // first makes every skipped slot SQL NULL rather than the value left over from the
        // previous entity.
        stmt.clearBindings();
 
        // A null dbId leaves slot 1 NULL. Because _id is an INTEGER PRIMARY KEY, SQLite then
        // assigns the row id on insert, and updateKeyAfterInsert stores it back.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Primitive ints are bound directly as longs with no null check, so their NOT NULL columns
        // get a value, 0 if unset, on every bind.
        stmt.bindLong(2, entity.getTaskType());
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(3, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(5, TaskNO);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(6, PlanName);
        }
        // CommId is an int and occupies slot 7 between two String slots, so it can't be folded
        // into the surrounding null-checked pattern.
        stmt.bindLong(7, entity.getCommId());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(8, CommName);
        }
 
        String SystemId = entity.getSystemId();
        if (SystemId != null) {
            stmt.bindString(9, SystemId);
        }
 
        String SystemName = entity.getSystemName();
        if (SystemName != null) {
            stmt.bindString(10, SystemName);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(11, SpaceId);
        }
 
        String SpaceName = entity.getSpaceName();
        if (SpaceName != null) {
            stmt.bindString(12, SpaceName);
        }
        // Slot 13 is SpaceIsScan, ordinal 12 plus one.
        stmt.bindLong(13, entity.getSpaceIsScan());
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(14, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(15, FrequencyTitle);
        }
 
        String TaskBeginTime = entity.getTaskBeginTime();
        if (TaskBeginTime != null) {
            stmt.bindString(16, TaskBeginTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(17, TaskEndTime);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(18, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(19, ExecuteEndTime);
        }
        // IsEntrust goes to slot 20, matching ordinal 19.
        stmt.bindLong(20, entity.getIsEntrust());
 
        String TaskContent = entity.getTaskContent();
        if (TaskContent != null) {
            stmt.bindString(21, TaskContent);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(22, Remark);
        }
        // The two photograph flags fill slots 23 and 24, matching ordinals 22 and 23.
        stmt.bindLong(23, entity.getEquipmentIsPhotograph());
        stmt.bindLong(24, entity.getProblemEquipmentIsPhotograph());
 
        String TaskUserCode = entity.getTaskUserCode();
        if (TaskUserCode != null) {
            stmt.bindString(25, TaskUserCode);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(26, TaskUserName);
        }
 
        String TaskRoleCode = entity.getTaskRoleCode();
        if (TaskRoleCode != null) {
            stmt.bindString(27, TaskRoleCode);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(28, TaskRoleName);
        }
        // TaskStatue and SpaceStatue fill slots 29 and 30.
        stmt.bindLong(29, entity.getTaskStatue());
        stmt.bindLong(30, entity.getSpaceStatue());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(31, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(32, Performance);
        }
        // Slots 33 to 42 take the ten paging and count ints in ordinal order. Swapping two of
        // these lines would silently store each value in the other's column, because all of them
        // are INTEGER.
        stmt.bindLong(33, entity.getEquipmentPager());
        stmt.bindLong(34, entity.getEquipmentPageSize());
        stmt.bindLong(35, entity.getEquipmentCount());
        stmt.bindLong(36, entity.getEquipmentLinePager());
        stmt.bindLong(37, entity.getEquipmentLinePageSize());
        stmt.bindLong(38, entity.getEquipmentLineCount());
        stmt.bindLong(39, entity.getSpaceLinePager());
        stmt.bindLong(40, entity.getSpaceLinePageSize());
        stmt.bindLong(41, entity.getSpaceLineCount());
        stmt.bindLong(42, entity.getUploadPointPager());
        // Booleans are converted by hand to 1L or 0L; for example, a true TaskRegisterState binds
        // 1 at slot 43 and a false isScan binds 0 at slot 44.
        stmt.bindLong(43, entity.getTaskRegisterState() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsScan() ? 1L: 0L);
 
        // Slots 45 to 49 take the five trailing String fields, each bound only when non-null.
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(45, RegionalPlace);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(46, RegionalID);
        }
 
        String SpaceResult = entity.getSpaceResult();
        if (SpaceResult != null) {
            stmt.bindString(47, SpaceResult);
        }
 
        String SpaceResultDescribe = entity.getSpaceResultDescribe();
        if (SpaceResultDescribe != null) {
            stmt.bindString(48, SpaceResultDescribe);
        }
 
        String SpaceNo = entity.getSpaceNo();
        if (SpaceNo != null) {
            stmt.bindString(49, SpaceNo);
        }
        // The final three ints take slots 50 to 52; slot 52 is the last, matching the 52 columns.
        stmt.bindLong(50, entity.getUploadPageSize());
        stmt.bindLong(51, entity.getEquipmentIsScan());
        stmt.bindLong(52, entity.getIsUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentTaskBean entity) {
        // Same binding for a raw Android SQLiteStatement. It must mirror the DatabaseStatement
        // overload slot for slot, or the two insert paths would write different rows for the same
        // entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // As in the other overload, TaskType goes to slot 2 unconditionally.
        stmt.bindLong(2, entity.getTaskType());
 
        String TsId = entity.getTsId();
        if (TsId != null) {
            stmt.bindString(3, TsId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(5, TaskNO);
        }
 
        String PlanName = entity.getPlanName();
        if (PlanName != null) {
            stmt.bindString(6, PlanName);
        }
        stmt.bindLong(7, entity.getCommId());
 
        String CommName = entity.getCommName();
        if (CommName != null) {
            stmt.bindString(8, CommName);
        }
 
        String SystemId = entity.getSystemId();
        if (SystemId != null) {
            stmt.bindString(9, SystemId);
        }
 
        String SystemName = entity.getSystemName();
        if (SystemName != null) {
            stmt.bindString(10, SystemName);
        }
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(11, SpaceId);
        }
 
        String SpaceName = entity.getSpaceName();
        if (SpaceName != null) {
            stmt.bindString(12, SpaceName);
        }
        stmt.bindLong(13, entity.getSpaceIsScan());
 
        String TaskSource = entity.getTaskSource();
        if (TaskSource != null) {
            stmt.bindString(14, TaskSource);
        }
 
        String FrequencyTitle = entity.getFrequencyTitle();
        if (FrequencyTitle != null) {
            stmt.bindString(15, FrequencyTitle);
        }
 
        String TaskBeginTime = entity.getTaskBeginTime();
        if (TaskBeginTime != null) {
            stmt.bindString(16, TaskBeginTime);
        }
 
        String TaskEndTime = entity.getTaskEndTime();
        if (TaskEndTime != null) {
            stmt.bindString(17, TaskEndTime);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(18, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(19, ExecuteEndTime);
        }
        stmt.bindLong(20, entity.getIsEntrust());
 
        String TaskContent = entity.getTaskContent();
        if (TaskContent != null) {
            stmt.bindString(21, TaskContent);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(22, Remark);
        }
        stmt.bindLong(23, entity.getEquipmentIsPhotograph());
        stmt.bindLong(24, entity.getProblemEquipmentIsPhotograph());
 
        String TaskUserCode = entity.getTaskUserCode();
        if (TaskUserCode != null) {
            stmt.bindString(25, TaskUserCode);
        }
 
        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(26, TaskUserName);
        }
 
        String TaskRoleCode = entity.getTaskRoleCode();
        if (TaskRoleCode != null) {
            stmt.bindString(27, TaskRoleCode);
        }
 
        String TaskRoleName = entity.getTaskRoleName();
        if (TaskRoleName != null) {
            stmt.bindString(28, TaskRoleName);
        }
        stmt.bindLong(29, entity.getTaskStatue());
        stmt.bindLong(30, entity.getSpaceStatue());
 
        String RatedHours = entity.getRatedHours();
        if (RatedHours != null) {
            stmt.bindString(31, RatedHours);
        }
 
        String Performance = entity.getPerformance();
        if (Performance != null) {
            stmt.bindString(32, Performance);
        }
        // The ten paging and count ints again bind in ordinal order to slots 33 to 42.
        stmt.bindLong(33, entity.getEquipmentPager());
        stmt.bindLong(34, entity.getEquipmentPageSize());
        stmt.bindLong(35, entity.getEquipmentCount());
        stmt.bindLong(36, entity.getEquipmentLinePager());
        stmt.bindLong(37, entity.getEquipmentLinePageSize());
        stmt.bindLong(38, entity.getEquipmentLineCount());
        stmt.bindLong(39, entity.getSpaceLinePager());
        stmt.bindLong(40, entity.getSpaceLinePageSize());
        stmt.bindLong(41, entity.getSpaceLineCount());
        stmt.bindLong(42, entity.getUploadPointPager());
        // Booleans again become 1L or 0L at slots 43 and 44.
        stmt.bindLong(43, entity.getTaskRegisterState() ? 1L: 0L);
        stmt.bindLong(44, entity.getIsScan() ? 1L: 0L);
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(45, RegionalPlace);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(46, RegionalID);
        }
 
        String SpaceResult = entity.getSpaceResult();
        if (SpaceResult != null) {
            stmt.bindString(47, SpaceResult);
        }
 
        String SpaceResultDescribe = entity.getSpaceResultDescribe();
        if (SpaceResultDescribe != null) {
            stmt.bindString(48, SpaceResultDescribe);
        }
 
        String SpaceNo = entity.getSpaceNo();
        if (SpaceNo != null) {
            stmt.bindString(49, SpaceNo);
        }
        stmt.bindLong(50, entity.getUploadPageSize());
        stmt.bindLong(51, entity.getEquipmentIsScan());
        // isUpload closes the binding at slot 52, the last column.
        stmt.bindLong(52, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at the entity's starting offset, giving null for a NULL value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentTaskBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row. The offset is added to every index, so the entity's 52
        // columns may begin anywhere in the cursor row; with offset 10, for example, _id is read
        // at column 10 and IS_UPLOAD at column 61. Long and String columns are checked with isNull
        // so NULL stays null. Int columns use getInt directly, and the two booleans use getShort
        // != 0, so a stored 1 reads back true, 0 reads back false, and any other nonzero value
        // also reads true. The argument order must match the EquipmentTaskBean constructor
        // exactly.
        EquipmentTaskBean entity = new EquipmentTaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // TaskType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskNO
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PlanName
            cursor.getInt(offset + 6), // CommId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CommName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SystemId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SystemName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // SpaceId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // SpaceName
            cursor.getInt(offset + 12), // SpaceIsScan
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // TaskSource
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FrequencyTitle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TaskBeginTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TaskEndTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ExecuteBeginTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ExecuteEndTime
            cursor.getInt(offset + 19), // IsEntrust
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TaskContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Remark
            cursor.getInt(offset + 22), // EquipmentIsPhotograph
            cursor.getInt(offset + 23), // ProblemEquipmentIsPhotograph
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // TaskUserCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TaskUserName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TaskRoleCode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // TaskRoleName
            cursor.getInt(offset + 28), // TaskStatue
            cursor.getInt(offset + 29), // SpaceStatue
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // RatedHours
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Performance
            cursor.getInt(offset + 32), // EquipmentPager
            cursor.getInt(offset + 33), // EquipmentPageSize
            cursor.getInt(offset + 34), // EquipmentCount
            cursor.getInt(offset + 35), // EquipmentLinePager
            cursor.getInt(offset + 36), // EquipmentLinePageSize
            cursor.getInt(offset + 37), // EquipmentLineCount
            cursor.getInt(offset + 38), // SpaceLinePager
            cursor.getInt(offset + 39), // SpaceLinePageSize
            cursor.getInt(offset + 40), // SpaceLineCount
            cursor.getInt(offset + 41), // UploadPointPager
            cursor.getShort(offset + 42) != 0, // TaskRegisterState
            cursor.getShort(offset + 43) != 0, // isScan
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // RegionalPlace
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // RegionalID
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // SpaceResult
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // SpaceResultDescribe
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // SpaceNo
            cursor.getInt(offset + 49), // UploadPageSize
            cursor.getInt(offset + 50), // EquipmentIsScan
            cursor.getInt(offset + 51) // isUpload
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EquipmentTaskBean entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same offsets and
        // conversions as the constructing readEntity above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // TaskType is read with getInt with no null check, which matches its NOT NULL column.
        entity.setTaskType(cursor.getInt(offset + 1));
        entity.setTsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskNO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlanName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommId(cursor.getInt(offset + 6));
        entity.setCommName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSystemId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSystemName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpaceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpaceName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpaceIsScan(cursor.getInt(offset + 12));
        entity.setTaskSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFrequencyTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskBeginTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskEndTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExecuteBeginTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExecuteEndTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsEntrust(cursor.getInt(offset + 19));
        entity.setTaskContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEquipmentIsPhotograph(cursor.getInt(offset + 22));
        entity.setProblemEquipmentIsPhotograph(cursor.getInt(offset + 23));
        entity.setTaskUserCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTaskUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTaskRoleCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTaskRoleName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTaskStatue(cursor.getInt(offset + 28));
        entity.setSpaceStatue(cursor.getInt(offset + 29));
        entity.setRatedHours(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPerformance(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Offsets 32 to 41 read the ten paging and count ints, in the same order they were bound.
        entity.setEquipmentPager(cursor.getInt(offset + 32));
        entity.setEquipmentPageSize(cursor.getInt(offset + 33));
        entity.setEquipmentCount(cursor.getInt(offset + 34));
        entity.setEquipmentLinePager(cursor.getInt(offset + 35));
        entity.setEquipmentLinePageSize(cursor.getInt(offset + 36));
        entity.setEquipmentLineCount(cursor.getInt(offset + 37));
        entity.setSpaceLinePager(cursor.getInt(offset + 38));
        entity.setSpaceLinePageSize(cursor.getInt(offset + 39));
        entity.setSpaceLineCount(cursor.getInt(offset + 40));
        entity.setUploadPointPager(cursor.getInt(offset + 41));
        // A stored nonzero value becomes true and 0 becomes false, matching the 1 or 0 written by
        // bindValues.
        entity.setTaskRegisterState(cursor.getShort(offset + 42) != 0);
        entity.setIsScan(cursor.getShort(offset + 43) != 0);
        entity.setRegionalPlace(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRegionalID(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSpaceResult(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSpaceResultDescribe(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSpaceNo(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // The last three ints are read from offsets 49 to 51, the final columns of the entity.
        entity.setUploadPageSize(cursor.getInt(offset + 49));
        entity.setEquipmentIsScan(cursor.getInt(offset + 50));
        entity.setIsUpload(cursor.getInt(offset + 51));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipmentTaskBean entity, long rowId) {
        // Receives the row id that SQLite produced for the insert. Writing it into dbId lets later
        // updates and deletes locate the row, and the returned value is the key the base class
        // tracks.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipmentTaskBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentTaskBean entity) {
        // Reports whether dbId holds a value; an entity that was built without a key and never
        // inserted reports false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable, so the base class may set their key
        // after insert through updateKeyAfterInsert.
        return true;
    }
    
}
