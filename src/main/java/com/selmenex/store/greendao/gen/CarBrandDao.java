/*
 * Maps CarBrand objects to the CAR_BRAND SQLite table for greenDAO: static methods create or drop
 * the table, the bindValues overloads copy an entity's fields into statement parameters for
 * writes, and the readEntity overloads rebuild an entity from a cursor row. The table has no
 * primary key, so the key type is Void and every key hook returns null or false. The ordinals in
 * Properties fix the column order, which must match the CREATE TABLE column list, the bind indices
 * and the cursor offsets.
 */
package com.selmenex.store.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selmenex.store.greendao.bean.CarBrand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@NBSInstrumented
public class CarBrandDao extends AbstractDao<CarBrand, Void> {

    public static final String TABLENAME = "CAR_BRAND";

    /**
     * Properties of entity CarBrand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the column position that readEntity reads (offset plus ordinal);
         * ordinal plus one is the parameter index that bindValues uses. The false flag marks the
         * column as not a primary key.
         */
        public final static Property Brand = new Property(0, String.class, "brand", false, "BRAND");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Spell = new Property(2, String.class, "spell", false, "SPELL");
    }


    public CarBrandDao(DaoConfig config) {
        super(config);
    }
    
    public CarBrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"CAR_BRAND\" (" + //
                "\"BRAND\" TEXT," + // 0: brand
                "\"CODE\" TEXT," + // 1: code
                "\"SPELL\" TEXT);"; // 2: spell
        // Database is an interface that SQLiteDatabase does not implement, so the check goes
        // through Object; a raw SQLiteDatabase is routed through NBSSQLiteInstrumentation.execSQL,
        // and anything else runs the statement itself.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_BRAND\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarBrand entity) {
        // A null field is simply not bound, so without this clear a reused statement would keep
        // the previous entity's value for that parameter instead of writing NULL.
        stmt.clearBindings();
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(1, brand);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(3, spell);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarBrand entity) {
        stmt.clearBindings();
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(1, brand);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String spell = entity.getSpell();
        if (spell != null) {
            stmt.bindString(3, spell);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CarBrand readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 brand comes from column 0 and
        // spell from column 2; a larger offset lets the row sit after other columns in a joined
        // cursor.
        CarBrand entity = new CarBrand( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // brand
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // spell
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CarBrand entity, int offset) {
        entity.setBrand(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSpell(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * There is no key column, so the row id SQLite assigns on insert is not stored back into the
     * entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(CarBrand entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CarBrand entity) {
        return null;
    }

    @Override
    public boolean hasKey(CarBrand entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
