/*
 * Serves address and car-brand lookups from a prebuilt SQLite file shipped in the app assets. The
 * constructor compares the version last stored in default SharedPreferences with DB_VERSION. When
 * they differ, or the file cannot be opened, it copies the asset over the database path and
 * records the new version. It then opens the file and keeps the handle in db. Each query method
 * runs against that handle on the province_city_county, car_brand or a city table, turns rows into
 * maps, names or beans, and closes its cursor before returning, all on the calling thread.
 */
package com.selmenex.store.datebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selmenex.model.bean.AddressInfo;
import com.selmenex.store.greendao.bean.CarBrand;
import com.selmenex.utils.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class DbManager {
    // 版本号在SharedPreferences中的键
    private final String VERSION = "version";

    // sharedPreferences中存储的版本信息  默认为0
    private int old_version;

    // 最新版本信息
    private int nowVersion;

    /**
     * Names both the asset that is copied and the database file under the app's database
     * directory.
     */
    private static String DB_NAME = "selmenex_all.db";
    /**
     * Raising this value makes the stored version differ on the next construction, which forces
     * the asset to be copied again over the existing file; for example, a stored 3 against 4
     * triggers a fresh copy, after which 4 is stored.
     */
    public static final int DB_VERSION = 4;

    // 对应的表名称
    @Deprecated
    private static String TABLE_CITY_ALL = "city_all";
    /**
     * Holds one row per county together with its city and province columns, so the city and
     * province list queries rely on DISTINCT to remove repeats.
     */
    private static String TABLE_COUNTY = "province_city_county";
    private static String TABLE_CAR = "car_brand";
    /**
     * Column names of the deprecated city_all table, used as both selected columns and cursor
     * lookups in queryCiytAllData.
     */
    public static final String KEY_CITY_ALL_NAME = "NAME";
    public static final String KEY_CIYT_ALL_PARENTID = "parentId";
    private Context myContext = null;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Handle opened by getDataBase; it stays null if opening fails, because the exception is only
     * printed.
     */
    private SQLiteDatabase db;

    public DbManager(Context context) {
        this.myContext = context;

        // 获取SharedPreferences的实例
        preferences = PreferenceManager.getDefaultSharedPreferences(myContext);
        // 获取上次版本号信息
        old_version = preferences.getInt(VERSION, 0);
        nowVersion = DB_VERSION;
        // Preferences and both version fields must be loaded before this call, since the existence
        // check reads them to decide whether to copy.
        getDataBase();
    }

    /**
     * 判断数据库是否存在且版本未变化
     */
    private boolean checkDbIsExit(String dbPath) {
        // A version change reports the file as missing so the caller recopies it, without trying
        // to open the old file; on a first install the stored 0 never equals 4, so the copy always
        // runs.
        if (nowVersion != old_version) {
            return false;
        }
        SQLiteDatabase checkDB = null;
        try {
            // A read-only open only proves that the file exists and is a readable database; the
            // handle is closed straight away.
            checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();

        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }


    /**
     * Streams the asset named DB_NAME into dbPath, overwriting any file there; an IOException from
     * opening, reading or writing propagates to the caller.
     */
    private void copyDataBase(String dbPath) throws IOException {
        InputStream input = myContext.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(dbPath);
        byte[] buffer = new byte[1024];
        int length;
        // Copies up to 1024 bytes per pass until read reports no more bytes, writing only the
        // count actually read.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }


    /**
     * 拷贝数据库
     */
    private void createDataBase(String dbPath) throws IOException {
        LogManager.log("DbManager   createDataBase");
        File dbf = new File(dbPath);
        File dirFile = dbf.getParentFile();
        // The database directory may not exist yet on a fresh install, and FileOutputStream cannot
        // create missing parent folders.
        if (dirFile != null) {
            if (!dirFile.exists()) {
                LogManager.log("DbManager  createDataBase   dirFile.mkdirs()  getAbsolutePath:" + dirFile.getAbsolutePath());
                dirFile.mkdirs();
            }
        }
        // Any old copy is deleted so the asset replaces it outright rather than being compared
        // with it.
        if (dbf.exists()) {
            LogManager.log("DbManager  createDataBase    dbf.exists  delete ");
            dbf.delete();
        }
        copyDataBase(dbPath);
        // The version is stored only after copyDataBase returns; if the copy throws, nothing is
        // recorded and the next construction tries again.
        editor = preferences.edit();
        editor.putInt(VERSION, nowVersion);
        editor.commit();

    }

    /**
     * Makes sure a current copy of the asset database exists at its path, then opens it into db.
     */
    private void getDataBase() {
        // getDatabasePath gives the app-private location, so the existence check, the copy and the
        // open all use the same file.
        String dbPath = myContext.getDatabasePath(DB_NAME).getAbsolutePath();
        LogManager.log("DbManager  getDataBase   getDatabasePath:" + dbPath);

        // A failed copy is only printed, and opening is still attempted on whatever file is there.
        if (!checkDbIsExit(dbPath)) {
            try {
                createDataBase(dbPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Opens read-write; the NO_LOCALIZED_COLLATORS flag skips the locale collator setup,
            // so the copied file does not need the platform's locale metadata table.
            db = SQLiteDatabase.openDatabase(dbPath,
                    null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据countyId 查询省份信息
     */
    public AddressInfo queryAddressInfoByCountyId(String countyId) {
        // The returned AddressInfo is never null; it keeps its default fields when no row matches
        // the county id.
        AddressInfo info = new AddressInfo();
        Cursor c;
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"county", "county_id", "city", "city_id", "province", "province_id"};
        String selection = "county_id=?";
        String[] selectionArgs = {countyId};
        String groupBy = null;
        String having = null;
        String orderBy = null;

        // For a non-null handle the type test is true, and the query goes through the
        // instrumentation wrapper with the same arguments.
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        // Only the first matching row is read, and the county id stored is the argument itself
        // rather than a column value.
        if (c.moveToNext()) {
            info.setCountyId(countyId);//县id
            info.setCountyName(c.getString(c.getColumnIndexOrThrow("county")));//县名称
            info.setCityId(c.getString(c.getColumnIndexOrThrow("city_id")));//城市id
            info.setCityName(c.getString(c.getColumnIndexOrThrow("city")));//城市名称
            info.setProvincesId(c.getString(c.getColumnIndexOrThrow("province_id")));//省份id
            info.setProvincesName(c.getString(c.getColumnIndexOrThrow("province")));//省份名称
        }
        c.close();
        return info;
    }

    /**
     * 查询所有的省份信息
     */
    public ArrayList<HashMap<String, String>> queryAllProvince() {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"province", "province_id"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        if (!(db instanceof SQLiteDatabase)) {
            // Passing true makes the query DISTINCT over province and province_id, folding the
            // many county rows of a province into one row; no order is given, so rows come in
            // whatever order SQLite returns.
            c = db.query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        }
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            String provName = c.getString(c.getColumnIndexOrThrow("province"));
            String provCode = c.getString(c.getColumnIndexOrThrow("province_id"));
            // Maps carry only the code and name keys; unlike DBHelper's province list, there is no
            // spell key.
            map.put("code", provCode);
            map.put("name", provName);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }

    /**
     * 根据省份ID查询省份名称
     */
    public String queryProvinceNameById(String cityId) {
        Cursor c;
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"province", "province_id"};
        // The cityId argument is matched against province_id, and only the province column of the
        // first matching row is returned.
        String selection = "province_id=?";
        String[] selectionArgs = {cityId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        // The loop body returns at once, so it acts as a single check of the first row, closing
        // the cursor before returning; with no match an empty string is returned.
        while (c.moveToNext()) {
            String city = c.getString(c.getColumnIndexOrThrow("province"));
            c.close();
            return city;
        }
        c.close();
        return "";
    }

    /**
     * 根据省份ID查询城市信息
     */
    public ArrayList<HashMap<String, String>> queryCitysByProvince(String provinceId) {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"city", "city_id"};
        String selection = "province_id=?";
        String[] selectionArgs = {provinceId};
        String groupBy = null;
        String having = null;
        String orderBy = null;

        if (!(db instanceof SQLiteDatabase)) {
            // DISTINCT on city and city_id collapses the county rows of each city into one map
            // with code and name keys.
            c = db.query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        }

        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            String cityName = c.getString(c.getColumnIndexOrThrow("city"));
            String cityCode = c.getString(c.getColumnIndexOrThrow("city_id"));
            map.put("code", cityCode);
            map.put("name", cityName);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }


    /**
     * 根据cityId查询城市名称
     */
    public String queryCityNameById(String cityId) {
        Cursor c;
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"city", "city_id"};
        // As in the province lookup, the first row matching city_id supplies the name, and an
        // empty string means no match.
        String selection = "city_id=?";
        String[] selectionArgs = {cityId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        while (c.moveToNext()) {
            String city = c.getString(c.getColumnIndexOrThrow("city"));
            c.close();
            return city;
        }
        c.close();
        return "";
    }

    /**
     * 根据县级ID取县名称
     */
    public String queryCountyNameById(String countyId) {
        Cursor c;
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"county", "county_id"};
        // County rows are not deduplicated here; that does not matter, because only the first row
        // is read.
        String selection = "county_id=?";
        String[] selectionArgs = {countyId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        while (c.moveToNext()) {
            String county = c.getString(c.getColumnIndexOrThrow("county"));
            c.close();
            return county;
        }
        c.close();
        return "";
    }

    /**
     * 根据城市ID查询县信息
     */
    public ArrayList<HashMap<String, String>>  queryCountyByCity(String cityId) {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        String table = TABLE_COUNTY;
        String[] columns = new String[]{"county", "county_id"};
        String selection = "city_id=?";
        String[] selectionArgs = {cityId};
        String groupBy = null;
        String having = null;
        String orderBy = null;

        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        // Each county row becomes a map with the same code and name keys that the province and
        // city lists use.
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            String county = c.getString(c.getColumnIndexOrThrow("county"));
            String countyId = c.getString(c.getColumnIndexOrThrow("county_id"));
            map.put("code", countyId);
            map.put("name", county);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }

    /**
     * 查询城市表中的所有城市，按拼音排序
     */
    @Deprecated
    public ArrayList<HashMap<String, String>> querySelmeNexCityData() {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();
        if (!(db instanceof SQLiteDatabase)) {
            // Reads a table named city that no other method here touches, sorted by spell in
            // ascending order.
            c = db.rawQuery("select * from city order by spell asc", null);
        } else {
            c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) db, "select * from city order by spell asc", null);
        }
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<String, String>();
            String code = c.getString(c.getColumnIndexOrThrow("code"));
            String name = c.getString(c.getColumnIndexOrThrow("name"));
            String spell = c.getString(c.getColumnIndexOrThrow("spell"));
            map.put("code", code);
            map.put("name", name);
            map.put("spell", spell);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }

    /**
     * 根据confType查询所有城市
     */
    @Deprecated
    public ArrayList<HashMap<String, String>> queryCiytAllData(String confType) {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
        // confType is bound as the parentId value, and rows come back sorted by the spell column.
        String table = TABLE_CITY_ALL;
        // SQLite matches column names case-insensitively, so NAME and CODE resolve regardless of
        // how the columns were declared.
        String[] columns = new String[]{KEY_CITY_ALL_NAME, KEY_CIYT_ALL_PARENTID, "CODE", "spell"};
        String selection = "parentId=?";
        String[] selectionArgs = {confType};
        String groupBy = null;
        String having = null;
        String orderBy = "spell";

        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            String name = c.getString(c.getColumnIndexOrThrow(KEY_CITY_ALL_NAME));
            String parentId = c.getString(c.getColumnIndexOrThrow(KEY_CIYT_ALL_PARENTID));
            String code = c.getString(c.getColumnIndexOrThrow("CODE"));
            String spell = c.getString(c.getColumnIndexOrThrow("spell"));
            map.put("parentId", parentId);
            map.put("code", code);
            map.put("name", name);
            map.put("spell", spell);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }

    /**
     * 查询所有汽车品牌
     */
    public ArrayList<CarBrand> queryAllCarBrand() {
        Cursor c;
        ArrayList<CarBrand> resultList = new ArrayList<>();
        String table = TABLE_CAR;
        String[] columns = new String[]{"brand", "code", "spell"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;

        if (!(db instanceof SQLiteDatabase)) {
            // DISTINCT on brand, code and spell drops repeated rows; the list keeps the unsorted
            // order SQLite returns.
            c = db.query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        }

        while (c.moveToNext()) {
            String brand = c.getString(c.getColumnIndexOrThrow("brand"));
            String code = c.getString(c.getColumnIndexOrThrow("code"));
            String spell = c.getString(c.getColumnIndexOrThrow("spell"));
            // Each row becomes a CarBrand through its three-argument constructor, in brand, code,
            // spell order.
            CarBrand carBrand = new CarBrand(brand, code, spell);
            resultList.add(carBrand);
        }
        c.close();
        return resultList;
    }


    /**
     * 根据汽车ID查询汽车信息
     */
    public CarBrand queryCarInfoByCode(String carCode) {
        Cursor c;
        // An empty or null code returns null, while a non-empty code with no match returns a
        // CarBrand whose fields are left unset.
        if (TextUtils.isEmpty(carCode)) {
            return null;
        }
        CarBrand carBrand = new CarBrand();
        String table = TABLE_CAR;
        String[] columns = new String[]{"brand", "code", "spell"};
        String selection = null;
        String[] selectionArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;


        // No selection is passed, so every distinct brand row is read and the code is compared in
        // Java below; the loop stops at the first equal code.
        if (!(db instanceof SQLiteDatabase)) {
            c = db.query(true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        } else {
            c = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, true, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        }
        while (c.moveToNext()) {
            String code = c.getString(c.getColumnIndexOrThrow("code"));
            String brand = c.getString(c.getColumnIndexOrThrow("brand"));
            String spell = c.getString(c.getColumnIndexOrThrow("spell"));
            // Calling equals on the non-empty argument means a null code column simply fails to
            // match.
            if (carCode.equals(code)) {
                carBrand.code = code;
                carBrand.brand = brand;
                carBrand.spell = spell;
                break;
            }
        }
        c.close();
        return carBrand;
    }

}
