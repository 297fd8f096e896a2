/*
 * Maps MDKeyBean objects to the three-column MDKEY_BEAN table: a nullable Long key in _id plus two
 * text columns. The Properties indices, the CREATE TABLE column order, the 1-based bind positions
 * and the cursor offsets must all agree, so bindValues writes positions 1 to 3 and readEntity
 * reads offsets 0 to 2 in the same order. After an insert, updateKeyAfterInsert copies SQLite's
 * row id back into the entity, which hasKey and getKey then report.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;

/**
 * DAO for table "MDKEY_BEAN".
*/
public class MDKeyBeanDao extends AbstractDao<MDKeyBean, Long> {

    public static final String TABLENAME = "MDKEY_BEAN";

    /**
     * Properties of entity MDKeyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with pk true makes dbId the primary key, stored in _id; each index equals the
         * offset that readEntity adds to the cursor position.
         */
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property entrancePID = new Property(1, String.class, "EntrancePID", false, "ENTRANCE_PID");
        public final static Property entranceName = new Property(2, String.class, "EntranceName", false, "ENTRANCE_NAME");
    }


    public MDKeyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid, so an insert with no bound id gets the
        // next id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MDKEY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ENTRANCE_PID\" TEXT," + // 1: entrancePID
                "\"ENTRANCE_NAME\" TEXT);"); // 2: entranceName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MDKEY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MDKeyBean entity) {
        // Bindings are cleared first because the statement is reused; a null field is then left
        // unbound and stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Bind positions are 1-based while Property indices are 0-based, so dbId (index 0)
            // binds at position 1.
            stmt.bindLong(1, dbId);
        }
 
        String entrancePID = entity.getEntrancePID();
        if (entrancePID != null) {
            stmt.bindString(2, entrancePID);
        }
 
        String entranceName = entity.getEntranceName();
        if (entranceName != null) {
            stmt.bindString(3, entranceName);
        }
    }

    /**
     * Same binding for the platform statement type; both overloads must stay in step with the
     * column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MDKeyBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String entrancePID = entity.getEntrancePID();
        if (entrancePID != null) {
            stmt.bindString(2, entrancePID);
        }
 
        String entranceName = entity.getEntranceName();
        if (entranceName != null) {
            stmt.bindString(3, entranceName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is this entity's first column in the cursor; a NULL _id
        // gives null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public MDKeyBean readEntity(Cursor cursor, int offset) {
        // offset lets this read the entity when its columns start later in a row; for example,
        // offset 3 reads dbId from column 3 and entranceName from column 5.
        MDKeyBean bean = new MDKeyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entrancePID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // entranceName
        );
        return bean;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MDKeyBean bean, int offset) {
        // Fills an existing object in place, with the same offsets and null handling as the
        // constructing form.
        bean.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        bean.setEntrancePID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        bean.setEntranceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MDKeyBean entity, long rowId) {
        // rowId is the id SQLite assigned; storing it lets a later update or delete of the same
        // object reach the inserted row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MDKeyBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MDKeyBean entity) {
        // Unlike getKey, there is no null check here, so a null entity throws; a bean not yet
        // inserted, whose dbId is null, reports false.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the DAO's update methods to rewrite existing rows of this table.
        return true;
    }
    
    
}
