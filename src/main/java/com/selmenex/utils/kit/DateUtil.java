/*
 * Date formatting helpers that create a new SimpleDateFormat on each call, so no formatter
 * instance is shared between callers or threads.
 */
package com.selmenex.utils.kit;

import android.annotation.SuppressLint;

import com.selmenex.utils.LogManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final class TimeConstant {
    }

    static {
        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    public static String formatTime(long time) {
        // Uses the default locale and time zone. The long is read as epoch milliseconds, so 0
        // formats as 1970-01-01 00:00:00 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String format, Date date) {
        // An invalid pattern or a null date throws inside this block. The exception is logged and
        // null is returned.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } catch (Exception e) {
            LogManager.error(e.getMessage());
        }
        return null;
    }


}
