package com.selmenex.utils.collect;

import android.content.Context;

import com.selmenex.utils.LogManager;

/**
 * GrowingIO 用户属性：只记录日志
 */
public class GIOApiUtils {

    public static void setProductName(Context context, String productName) {
        LogManager.info("GIOApiUtils", "productName:" + productName);
    }

    public static void setUserId2(Object userId) {
        LogManager.info("GIOApiUtils", "userId:" + userId);
    }
}
