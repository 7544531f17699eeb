/*
 * Formats numbers with shared DecimalFormat patterns and parses comma-grouped numeric strings. The
 * format methods log any exception and return an empty string. The parse methods return 0 for
 * empty or unparseable text.
 */
package com.selmenex.utils.kit;

import android.text.TextUtils;

import com.selmenex.utils.LogManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * DecimalFormat rounds HALF_EVEN. With decimalFormat, 1234.5 gives 1,234.5; with moneyFormat,
 * 1234.5 gives 1,234.50 and 0 gives 0.00; with integerFormat, 1234.6 gives 1,235.
 */
public class NumberUtil {

    /**
     * 千分位，最多保留两位小数
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#,###.##");

    /**
     * 金额千分位
     */
    public static DecimalFormat moneyFormat = new DecimalFormat("#,##0.00");

    /**
     * 整数千分位
     */
    public static DecimalFormat integerFormat = new DecimalFormat("#,###");

    /**
     * 格式化double
     */
    public static String formatDouble(DecimalFormat fmt, Double text) {
        try {
            // A null Double is not a Number to format, so it throws IllegalArgumentException,
            // which is caught here.
            return fmt.format(text);
        } catch (Exception e) {
            LogManager.error(e.getMessage());
        }
        return "";
    }


    /**
     * 字符串转 int 数字 带“,”的，如：“1,234,234”、“1,234,234.00”
     */
    public static int parseIntValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            String result = "";
            int lenght = text.length();
            // Cuts at the first dot and strips commas, so 1,234,234.00 becomes 1234234. Any
            // fraction is truncated, not rounded.
            String number = text.substring(0, text.contains(".") ? text.indexOf(".") : lenght);
            String[] array = number.split("[,]");
            for (int i = 0; i < array.length; i++) {
                result += array[i];
            }
            // Values outside int range or leftover non-digits throw NumberFormatException, giving
            // 0.
            return Integer.parseInt(result);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return 0;
        }
    }

    /**
     * 字符串转 Double 数字 带“,”的，如：“1,234,234”、“1,234,234.00”
     */
    public static Double parseDoubleValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0d;
        }
        try {
            String result = "";
            int lenght = text.length();
            // The whole string is kept so the fraction survives, and 1,234.50 parses to 1234.5.
            String number = text.substring(0, lenght);
            String[] array = number.split("[,]");
            for (int i = 0; i < array.length; i++) {
                result += array[i];
            }
            return Double.valueOf(result);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return 0d;
        }
    }

    public static String formatInt(DecimalFormat fmt, int num) {
        try {
            return fmt.format(num);
        } catch (Exception ex) {
            LogManager.error(ex.getMessage());
        }
        return "";
    }

    public static String formatBigDecimal(DecimalFormat fmt, BigDecimal db) {
        try {
            // A null BigDecimal throws IllegalArgumentException, which is caught and gives an
            // empty string.
            return fmt.format(db);
        } catch (Exception e) {
            LogManager.error(e.getMessage());
        }
        return "";
    }


}
