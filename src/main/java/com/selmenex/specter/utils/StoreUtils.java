package com.selmenex.specter.utils;

import android.content.Context;

import com.selmenex.store.Store;

/**
 * 本地存储，存在 Store 的偏好设置里
 */
public class StoreUtils {

    public static String getString(Context context, String key) {
        return Store.getPreferenceString(context, key, "");
    }

    public static void putString(Context context, String key, String value) {
        Store.setPreferenceString(context, key, value);
    }

    public static String getString2(Context context, String key) {
        return getString(context, key);
    }

    public static void putString2(Context context, String key, String value) {
        putString(context, key, value);
    }
}
