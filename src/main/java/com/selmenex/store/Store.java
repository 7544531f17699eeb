/*
 * Stores the signed-in user's identity, token and a few app settings in the app's default
 * SharedPreferences through static helpers. Generic typed get/set pairs do the reading and
 * writing, and the named accessors wrap them with fixed keys and an empty-string default. Login
 * state is derived from whether "user_uid" holds text. clearUserData wipes the user keys, a
 * separate verify-record preferences file and all WebView cookies. Methods that take no Context
 * use BaseApp.getInstance() instead.
 */
package com.selmenex.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.selmenex.loancommon.base.BaseApp;

/**
 * SharedPreferences的存取
 */
public class Store {

    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private Store() {

    }

    /**
     * 获取String
     *
     * @param key 字符串
     * @return 值
     */
    public static String getPreferenceString(Context context, String key, String _default) {
        SharedPreferences str = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns _default when the key is absent; a key stored under another type makes getString
        // throw ClassCastException.
        return str.getString(key, _default);
    }

    /**
     * 操作String
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void setPreferenceString(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 获取上次登录用户的手机号
     *
     * @return user_last_phone
     */
    public static String getLastPhone(Context context) {
        // Empty string means no phone was saved; clearUserData leaves this key in place, so it
        // survives logout until clearLastPhone runs.
        return Store.getPreferenceString(context, "user_last_phone", "");
    }

    /**
     * 设置上次登录用户的手机号
     *
     * @param context    上下文
     * @param user_phone 手机号码
     */
    public static void setLastPhone(Context context,String user_phone) {
        // Writes the same key that getLastPhone reads and clearLastPhone removes.
        Store.setPreferenceString(context, "user_last_phone", user_phone);
    }


    /**
     * 获取CustId值
     *
     * @return CustId值
     */
    public static String getCustId(Context context) {
        // Missing key yields "", so callers cannot tell "never set" from "set to empty".
        return Store.getPreferenceString(context, "user_custid", "");
    }

    /**
     * 获取userName
     *
     * @return userName
     */
    public static String getUserName(Context context) {
        return Store.getPreferenceString(context, "user_name", "");
    }

    /**
     * 设置userName
     *
     * @param user_name 用户名字
     */
    public static void setUserName(Context context, String user_name) {
        Store.setPreferenceString(context, "user_name", user_name);
    }

    /**
     * 获取userUid值
     *
     * @return userUid
     */
    public static String getUserUid(Context context) {
        return Store.getPreferenceString(context, "user_uid", "");
    }


    /**
     * 设置用户真实姓名
     */
    public static void setRealName(Context context, String realName) {
        // Removed again by clearUserData.
        Store.setPreferenceString(context, "user_real_name", realName);
    }

    /**
     * 存储userUid值
     *
     * @param user_uid 用户值
     */
    public static void setUserUid(Context context, String user_uid) {
        Store.setPreferenceString(context, "user_uid", user_uid);
    }

    /**
     * 获取当前登录用户的token_id值
     */
    public static String getTokenId(Context context) {
        // Token read back as "" when absent or after clearUserData.
        return Store.getPreferenceString(context, "token_id", "");
    }

    /**
     * 设置tokenId值
     */
    public static void setTokenId(Context context, String token_id) {
        Store.setPreferenceString(context, "token_id", token_id);
    }


    /**
     * 存储CustId值
     *
     * @param user_custid 用户CustId
     */
    public static void setCustId(Context context, String user_custid) {
        Store.setPreferenceString(context, "user_custid", user_custid);
    }

    /**
     * 获取UserPhone值
     *
     * @return user_phone
     */
    public static String getUserPhone(Context context) {
        return Store.getPreferenceString(context, "user_phone", "");
    }

    public static void setUserPhone(Context context, String user_phone) {
        // Key shared with getUserPhone and removed by clearUserData; separate from
        // "user_last_phone".
        Store.setPreferenceString(context, "user_phone", user_phone);
    }

    /**
     * 获取Int
     *
     * @param key      关键字
     * @param _default 默认值
     * @return int
     */
    public static int getPreferenceInt(Context context, String key, int _default) {
        SharedPreferences str = PreferenceManager.getDefaultSharedPreferences(context);
        // A key written with setPreferenceString or another type makes getInt throw
        // ClassCastException rather than return _default.
        return str.getInt(key, _default);
    }

    /**
     * 设置int值
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   值
     */
    public static void setPreferenceInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * 清除验证记录
     */
    public static void clearVerifyRecord() {
        // Uses its own file, not the default preferences, so removePreference and the
        // default-preference getters never touch these entries.
        SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences("SP_NAME_VERIFY_RECORD", Context.MODE_PRIVATE);
        // Clears every phone entry at once; removeVerifyRecord drops a single one.
        preferences.edit().clear().commit();
    }

    /**
     * 判断用户登录状态
     *
     * @return true 已经登录 false 未登录
     */
    public static boolean isLoggedIn() {
        Context context = BaseApp.getInstance();
        // Reads "user_uid" with "" as the default.
        String uid = Store.getUserUid(context);
        // TextUtils.isEmpty is true for null or "", so a missing uid or one set to "" both count
        // as logged out; for example uid "abc" gives true.
        return !TextUtils.isEmpty(uid);
    }

    /**
     * 删除用户数据
     */
    public static void clearUserData() {
        // Each removal is its own commit, so an interruption midway can leave only some keys
        // removed.
        Store.removePreference(BaseApp.getInstance(), "user_uid");
        Store.removePreference(BaseApp.getInstance(), "user_custid");
        Store.removePreference(BaseApp.getInstance(), "user_phone");
        Store.removePreference(BaseApp.getInstance(), "user_name");
        Store.removePreference(BaseApp.getInstance(), "user_real_name");
        Store.removePreference(BaseApp.getInstance(), "user_head_photo_url");
        Store.removePreference(BaseApp.getInstance(), "token_id");
        // Removing "IS_MSG_OPEN" makes isMsgOpen fall back to its default of true for the next
        // user.
        Store.removePreference(BaseApp.getInstance(), "MOTION_PATTERN");
        Store.removePreference(BaseApp.getInstance(), "MSG_SETTINGS_ACCOUNT_IDS");
        Store.removePreference(BaseApp.getInstance(), "MSG_SETTINGS_ACTIVITIED_IDS");
        Store.removePreference(BaseApp.getInstance(), "IS_MSG_OPEN");
        Store.removePreference(BaseApp.getInstance(), "IS_MSG_OPEN");
        Store.removePreference(BaseApp.getInstance(), "is_show_protocol");
        // The verify-record file lives apart from the default preferences, so it is cleared
        // separately.
        Store.clearVerifyRecord();
        // Logging out also ends any WebView session held in cookies.
        Store.clearCookies();
    }

    /**
     * 清除cookies、session
     */
    public static void clearCookies() {
        // Creates the CookieSyncManager singleton before CookieManager is used.
        CookieSyncManager.createInstance(BaseApp.instance);
        CookieManager cookieManager = CookieManager.getInstance();
        // Drops every cookie in the app's WebView cookie store, not only this app's login cookies.
        cookieManager.removeAllCookie();
    }

    /**
     * 设置Boolean值
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   值
     */
    public static void setPreferenceBoolean(Context context, String key, Boolean value) {
        // The Boolean argument is unboxed when it is passed to putBoolean.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 获取Boolean
     *
     * @param key      关键字
     * @param _default 默认值
     * @return Boolean
     */
    public static Boolean getPreferenceBoolean(Context context, String key, Boolean _default) {
        SharedPreferences str = PreferenceManager.getDefaultSharedPreferences(context);
        // The Boolean default is unboxed for getBoolean and the primitive result is boxed again.
        return str.getBoolean(key, _default);
    }

    /**
     * 设置Long值
     *
     * @param context 上下文
     * @param key     关键字
     * @param value   值
     */
    public static void setPreferenceLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * 获取Long
     *
     * @param key      关键字
     * @param _default 默认值
     * @return long
     */
    public static long getPreferenceLong(Context context, String key, long _default) {
        SharedPreferences str = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns _default when the key is absent.
        return str.getLong(key, _default);
    }

    /**
     * 设置是否开启消息推送
     *
     * @param context   上下文
     * @param isMsgOpen 是否开启
     */
    public static void setMsgOpen(Context context, Boolean isMsgOpen) {
        // Same key that clearUserData removes, so the choice lasts only until logout.
        Store.setPreferenceBoolean(context, "IS_MSG_OPEN", isMsgOpen);
    }

    /**
     * 是否开启消息推送   默认为开启状态
     *
     * @param context 上下文
     * @return true表示开启状态， false表示处于关闭状态
     */
    public static Boolean isMsgOpen(Context context) {
        // Defaults to true, so push counts as on until the user turns it off.
        return Store.getPreferenceBoolean(context, "IS_MSG_OPEN", true);
    }

    /**
     * 移除验证码限制记录
     */
    public static void removeVerifyRecord(Context context, String phone) {
        // Same file name and mode as clearVerifyRecord, so both methods act on the same records,
        // keyed by phone number.
        SharedPreferences preferences = context.getSharedPreferences("SP_NAME_VERIFY_RECORD", context.MODE_PRIVATE);
        // Removing a phone that has no entry leaves the file unchanged.
        preferences.edit().remove(phone).commit();
    }

    /**
     * 清除最近登录的手机号
     */
    public static void clearLastPhone(){
        // Only this key is removed; the other user data stays.
        removePreference(BaseApp.getInstance(),"user_last_phone");
    }

    /**
     * 移除记录
     */
    public static void removePreference(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Removing a key that is absent does nothing, so repeated calls are harmless.
        editor.remove(key);
        editor.commit();
    }

}
