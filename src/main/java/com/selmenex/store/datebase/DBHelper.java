/*
 * Reads and writes province and city rows in one greenDAO-backed table whose rows each carry a
 * province code, name and pinyin spelling alongside a city code, name and spelling. A lazily
 * created singleton holds the DAO taken from the application's DaoSession, and every method goes
 * through that DAO. The bulk methods insert or replace the whole row set. The lookups run raw SQL
 * against the PROVINCES table and turn each row into a string map or a single name. Lookups give
 * an empty list or an empty string when the code is empty or nothing matches.
 */
package com.selmenex.store.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.store.greendao.bean.Provinces;
import com.selmenex.store.greendao.gen.DaoSession;
import com.selmenex.store.greendao.gen.ProvincesDao;
import com.selmenex.utils.kit.ArraysUtils;
import com.selmenex.utils.kit.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.database.Database;

@NBSInstrumented
public class DBHelper {
    /**
     * Shared instance; it stays null until the first getInstance call, which also sets its DAO.
     */
    private static DBHelper instance = null;

    private  DBHelper(){

    }

    /**
     * DAO for the PROVINCES table; it is assigned only inside getInstance, so the methods work
     * only on an instance obtained from there.
     */
    private ProvincesDao provincesDao;

    /**
     * 双重锁确保单例
     */
    public static DBHelper getInstance(){
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock stops two threads that both saw null from creating two instances and two DAO
        // lookups.
        if(instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                    DaoSession daoSession = BaseApp.getDaoSession(BaseApp.getInstance());
                    instance.provincesDao = daoSession.getProvincesDao();
                }
            }
        }
        return instance;
    }


    /**
     * 添加所有省市信息到数据库
     */
    public void addAllProvinces(List<Provinces> allProvinces) {
        // A list the utility reports as empty is skipped and nothing is written; otherwise
        // insertInTx adds every row inside one transaction.
        if (!ArraysUtils.isListSizeZero(allProvinces)) {
            provincesDao.insertInTx(allProvinces);
        }
    }


    /**
     * 更新所有省市信息到数据库
     */
    public void updateAllProvinces(List<Provinces> allProvinces) {
        // Only a non-empty list triggers the clear, so passing an empty list keeps the stored rows
        // rather than wiping them; when it does run, deleting first makes the new list replace the
        // table contents instead of adding to them.
        if (!ArraysUtils.isListSizeZero(allProvinces)) {
            clearAllProvinces();
            provincesDao.insertInTx(allProvinces);
        }
    }


    /**
     * 清除所有数据库信息
     */
    public void clearAllProvinces(){
        provincesDao.deleteAll();
    }

    /**
     * 读取所有省份名称等信息
     */
    public ArrayList<HashMap<String, String>> getProvinceInfoList() {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();

        // The table stores one row per city, so grouping on the province code folds them into one
        // row per province, and SQLite takes the other selected columns from one of the grouped
        // rows; for example, three city rows sharing one province code yield a single map, and the
        // result is sorted by province spelling.
        String sql = " select * from " + "PROVINCES" + " group by " + ProvincesDao.Properties.Prov_code.columnName + " order by " + ProvincesDao.Properties.Prov_alphabetic.columnName + " asc";
        Database database = provincesDao.getDatabase();
        // The cast through Object lets the type test compile against the greenDAO Database
        // interface; when the test fails, the query runs on the Database itself.
        if ((Object) database instanceof SQLiteDatabase ) {
            c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database,sql,null);
        } else {
            c = database.rawQuery(sql,null);
        }
        // Each map uses the literal keys code, name and spell, which callers must read by those
        // exact names.
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            String provName = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.Prov_name.columnName));
            String provCode = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.Prov_code.columnName));
            String spell = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.Prov_alphabetic.columnName));
            map.put("code", provCode);
            map.put("name", provName);
            map.put("spell", spell);
            resultList.add(map);
        }
        c.close();
        return resultList;
    }

    /**
     * 根据省份ID等信息查询省份的名称
     */
    public String getProvinceName(String provinceCode) {
        Cursor c;
        // An empty or null code skips the query and falls through to the empty-string result.
        if (!StringUtil.isEmptyOrNull(provinceCode)) {

            // The code is bound through the ? placeholder rather than spliced into the SQL, and
            // grouping keeps a single row for the province.
            String sql = " select * from " + "PROVINCES" + " where " + ProvincesDao.Properties.Prov_code.columnName + "=?" + " group by " + ProvincesDao.Properties.Prov_code.columnName;
            String[] args = {provinceCode};
            Database database = provincesDao.getDatabase();
            if ((Object) database instanceof SQLiteDatabase ) {
                c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database,sql,args);
            } else {
                c = database.rawQuery(sql,args);
            }
            // Returns from the first row, closing the cursor here because the close after the loop
            // is skipped on this path; with no row the loop ends and an empty string is returned.
            while (c.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                String provName = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.Prov_name.columnName));
                c.close();
                return provName;
            }
            c.close();
        }
        return "";
    }

    /**
     * 获取该省份下所有城市信息
     */
    public ArrayList<HashMap<String, String>> getCityInfoList(String provinceCode) {
        Cursor c;
        ArrayList<HashMap<String, String>> resultList = new ArrayList<>();

        // An empty or null code returns the empty list without querying.
        if (!StringUtil.isEmptyOrNull(provinceCode)) {
            // Selects every city row under the given province code, sorted by city spelling; there
            // is no grouping, so each city row becomes its own map.
            String sql = " select * from " + "PROVINCES" + " where " + ProvincesDao.Properties.Prov_code.columnName + "=?" + " order by " + ProvincesDao.Properties.City_alphabetic.columnName + " asc";
            String[] args = {provinceCode};

            Database database = provincesDao.getDatabase();
            if ((Object) database instanceof SQLiteDatabase ) {
                c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database,sql,args);
            } else {
                c = database.rawQuery(sql,args);
            }

            while (c.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                String parentId = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.Prov_code.columnName));
                String cityName = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.City_name.columnName));
                String cityCode = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.City_code.columnName));
                String spell = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.City_alphabetic.columnName));
                // parentId holds the province code so each city map can be tied back to its entry
                // in the province list.
                map.put("parentId", parentId);
                map.put("code", cityCode);
                map.put("name", cityName);
                map.put("spell", spell);
                resultList.add(map);
            }
            c.close();
        }
        return resultList;
    }

    /**
     * 根据cityCode等信息查询城市名称
     */
    public String getCityName(String cityCode) {
        Cursor c;
        if (!StringUtil.isEmptyOrNull(cityCode)) {
            // Matches on the city code alone with no grouping; if several rows share the code,
            // only the first row read supplies the name.
            String sql = " select * from " + "PROVINCES" + " where " + ProvincesDao.Properties.City_code.columnName + "=?";
            String[] args = {cityCode};

            Database database = provincesDao.getDatabase();
            if ((Object) database instanceof SQLiteDatabase ) {
                c = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase) (Object) database,sql,args);
            } else {
                c = database.rawQuery(sql,args);
            }
            while (c.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                String cityName = c.getString(c.getColumnIndexOrThrow(ProvincesDao.Properties.City_name.columnName));
                c.close();
                return cityName;
            }
            c.close();
        }
        return "";
    }
}
