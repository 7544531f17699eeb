/*
 * Maps Provinces objects to the PROVINCES SQLite table for greenDAO: static methods create or drop
 * the table, the two bindValues overloads copy the seven fields into statement parameters for
 * writes, and the two readEntity overloads fill an entity from a cursor row. The table has an ID
 * column, but it is an ordinary nullable INTEGER rather than a primary key, so the key type is
 * Void and every key hook returns null or false. The ordinals in Properties tie together the
 * CREATE TABLE column order, the bind indices and the cursor offsets.
 */
package com.selmenex.store.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selmenex.store.greendao.bean.Provinces;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class ProvincesDao extends AbstractDao<Provinces, Void> {

    public static final String TABLENAME = "PROVINCES";

    /**
     * Properties of entity Provinces.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 match the column order in createTable; bindValues uses ordinal plus one
         * as the parameter index (Id binds at 1, City_alphabetic at 7), and readEntity reads the
         * column at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Prov_code = new Property(1, String.class, "prov_code", false, "PROV_CODE");
        public final static Property Prov_name = new Property(2, String.class, "prov_name", false, "PROV_NAME");
        public final static Property Prov_alphabetic = new Property(3, String.class, "prov_alphabetic", false, "PROV_ALPHABETIC");
        public final static Property City_code = new Property(4, String.class, "city_code", false, "CITY_CODE");
        public final static Property City_name = new Property(5, String.class, "city_name", false, "CITY_NAME");
        public final static Property City_alphabetic = new Property(6, String.class, "city_alphabetic", false, "CITY_ALPHABETIC");
    }


    public ProvincesDao(DaoConfig config) {
        super(config);
    }
    
    public ProvincesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID has no PRIMARY KEY or NOT NULL constraint, so the table can store several rows that
        // share an id or that have no id.
        String sql = "CREATE TABLE " + constraint + "\"PROVINCES\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"PROV_CODE\" TEXT," + // 1: prov_code
                "\"PROV_NAME\" TEXT," + // 2: prov_name
                "\"PROV_ALPHABETIC\" TEXT," + // 3: prov_alphabetic
                "\"CITY_CODE\" TEXT," + // 4: city_code
                "\"CITY_NAME\" TEXT," + // 5: city_name
                "\"CITY_ALPHABETIC\" TEXT);"; // 6: city_alphabetic
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCES\"";
        // Uses the same dispatch as createTable: a raw SQLiteDatabase goes through
        // NBSSQLiteInstrumentation and any other Database executes the statement directly. The
        // cast to Object lets instanceof compile against the unrelated interface type.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Provinces entity) {
        // Clearing first means a null field leaves its parameter unbound and so is written as
        // NULL, instead of carrying over a value bound for an earlier entity.
        stmt.clearBindings();
 
        // id is bound as a long; every other field is bound as text.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String prov_code = entity.getProv_code();
        if (prov_code != null) {
            stmt.bindString(2, prov_code);
        }
 
        String prov_name = entity.getProv_name();
        if (prov_name != null) {
            stmt.bindString(3, prov_name);
        }
 
        String prov_alphabetic = entity.getProv_alphabetic();
        if (prov_alphabetic != null) {
            stmt.bindString(4, prov_alphabetic);
        }
 
        String city_code = entity.getCity_code();
        if (city_code != null) {
            stmt.bindString(5, city_code);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(6, city_name);
        }
 
        String city_alphabetic = entity.getCity_alphabetic();
        if (city_alphabetic != null) {
            stmt.bindString(7, city_alphabetic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Provinces entity) {
        // Binds the same way as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement; both must stay in step with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String prov_code = entity.getProv_code();
        if (prov_code != null) {
            stmt.bindString(2, prov_code);
        }
 
        String prov_name = entity.getProv_name();
        if (prov_name != null) {
            stmt.bindString(3, prov_name);
        }
 
        String prov_alphabetic = entity.getProv_alphabetic();
        if (prov_alphabetic != null) {
            stmt.bindString(4, prov_alphabetic);
        }
 
        String city_code = entity.getCity_code();
        if (city_code != null) {
            stmt.bindString(5, city_code);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(6, city_name);
        }
 
        String city_alphabetic = entity.getCity_alphabetic();
        if (city_alphabetic != null) {
            stmt.bindString(7, city_alphabetic);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Provinces readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and a SQL NULL becomes a Java null. For
        // example, with offset 3 in a joined cursor, id comes from column 3 and city_alphabetic
        // from column 9.
        Provinces entity = new Provinces( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // prov_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prov_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prov_alphabetic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // city_alphabetic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Provinces entity, int offset) {
        // Overwrites all seven fields of an existing entity from the row, setting a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProv_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProv_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProv_alphabetic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity_alphabetic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * With no primary-key column, the row id SQLite assigns on insert is not copied into the
     * entity's id field.
     */
    @Override
    protected final Void updateKeyAfterInsert(Provinces entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Provinces entity) {
        return null;
    }

    @Override
    public boolean hasKey(Provinces entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
