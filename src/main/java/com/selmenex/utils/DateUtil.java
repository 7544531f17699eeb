package com.selmenex.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 时间判断（时间戳为 System.currentTimeMillis() 的字符串）
 */
public class DateUtil {

    /** "近期"：48 小时内 */
    private static final long RECENT_MILLIS = 48 * 60 * 60 * 1000L;

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳是否为今天
     */
    public static boolean isToday(String millis) {
        long time = parse(millis);
        if (time <= 0) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 时间戳是否在近期（48 小时）内
     */
    public static boolean isRecent(String millis) {
        long time = parse(millis);
        return time > 0 && currentTime() - time < RECENT_MILLIS;
    }

    private static long parse(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return 0;
        }
        try {
            return Long.parseLong(millis.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
