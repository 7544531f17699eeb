package com.selmenex.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 姓名只允许汉字和间隔号，出现其他字符即视为违规
     */
    public static boolean isLegalName(String name) {
        return !TextUtils.isEmpty(name) && Pattern.matches("^[\\u4e00-\\u9fa5·•]+$", name.trim());
    }

    /**
     * 银行卡号只显示后四位：**** **** **** 1234
     */
    public static CharSequence formatCardNumber(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        cardNo = cardNo.replace(" ", "");
        return "**** **** **** " + cardNo.substring(Math.max(0, cardNo.length() - 4));
    }

    public static CharSequence getString(HashMap<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
