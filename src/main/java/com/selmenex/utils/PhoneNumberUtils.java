package com.selmenex.utils;

import android.text.TextUtils;

/**
 * 手机号显示处理
 */
public class PhoneNumberUtils {

    /**
     * 隐藏中间四位：138****1234
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        phone = phone.replace(" ", "");
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
