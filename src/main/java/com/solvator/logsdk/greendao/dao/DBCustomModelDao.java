/*
 * Maps DBCustomModel objects to rows of one SQLite table through greenDAO. The static create and
 * drop methods manage the schema, and the two bindValues methods copy an entity into a statement
 * in column order. The readEntity and readKey methods rebuild entities from a cursor, starting at
 * a given column offset. After an insert, the generated row id is written back into the entity,
 * which is how new objects get their key.
 */
package com.solvator.logsdk.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solvator.logsdk.db.DBCustomModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCUSTOM_MODEL".
*/
public class DBCustomModelDao extends AbstractDao<DBCustomModel, Long> {

    public static final String TABLENAME = "DBCUSTOM_MODEL";

    /**
     * Properties of entity DBCustomModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in the CREATE TABLE statement and in the bind
         * and cursor indexes below, so reordering one without the others shifts every field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Custom_type = new Property(1, int.class, "custom_type", false, "CUSTOM_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Extra_data = new Property(3, String.class, "extra_data", false, "EXTRA_DATA");
        public final static Property Create_time = new Property(4, long.class, "create_time", false, "CREATE_TIME");
    }


    public DBCustomModelDao(DaoConfig config) {
        super(config);
    }
    
    public DBCustomModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCUSTOM_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUSTOM_TYPE\" INTEGER NOT NULL ," + // 1: custom_type
                "\"CONTENT\" TEXT," + // 2: content
                "\"EXTRA_DATA\" TEXT," + // 3: extra_data
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCUSTOM_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCustomModel entity) {
        // Clearing first makes each skipped null field bind as NULL instead of keeping a value
        // left from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null key stays unbound, so SQLite's AUTOINCREMENT picks the next row id for the
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, one above the Property ordinal: ordinal 1 goes to index 2.
        stmt.bindLong(2, entity.getCustomType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String extra_data = entity.getExtraData();
        if (extra_data != null) {
            stmt.bindString(4, extra_data);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCustomModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCustomType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String extra_data = entity.getExtraData();
        if (extra_data != null) {
            stmt.bindString(4, extra_data);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset, read as null when the column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBCustomModel readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, so a query joining other tables can pass
        // the start of this table's columns.
        DBCustomModel entity = new DBCustomModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // custom_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extra_data
            cursor.getLong(offset + 4) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBCustomModel entity, int offset) {
        // Overwrites every field of the given entity in the same column order, reusing the object
        // instead of allocating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustomType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtraData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBCustomModel entity, long rowId) {
        // Example: an insert returning row id 42 sets the entity's id to 42, so later updates and
        // deletes can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBCustomModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCustomModel entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
