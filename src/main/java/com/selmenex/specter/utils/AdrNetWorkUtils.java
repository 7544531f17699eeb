package com.selmenex.specter.utils;

import android.content.Context;

import com.fentavan.fpid.NetWorkUtils;

public class AdrNetWorkUtils {

    public static String getMacAddress(Context context) {
        return NetWorkUtils.getMacAddress(context);
    }
}
