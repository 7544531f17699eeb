/*
 * Static string helpers: null-tolerant comparison, blank and empty checks, regular-expression
 * checks for 16-character codes, URLs, passwords and mobile numbers, masking of ID numbers, and
 * encryption and decryption through EncryptUtils. The blank checks share one order of tests,
 * ending with removeWhitespace. Encrypt and decrypt share one static key, and each returns its
 * input unchanged when the library throws.
 */
package com.selmenex.utils.kit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.selmenex.config.Constant;
import com.selmenex.specter.utils.EncryptUtils;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Chosen once at class load by comparing Constant.runModel with the PRO mode, then used by
     * both encrypt and decrypt.
     */
    private static final String encryptKey = Constant.RunModel.PRO == Constant.runModel ? "YOUR_PRO_ENCRYPT_KEY" : "YOUR_TEST_ENCRYPT_KEY";

    /**
     * Two nulls count as equal, and one null against a non-null counts as unequal, so no
     * NullPointerException is raised.
     */
    public static boolean equalsSafe(String str, String oth) {
        if ((str == null) && (oth == null)) {
            return true;
        } else if ((str != null) && (oth != null)) {
            return str.equals(oth);
        } else {
            return false;
        }
    }

    public static String encrypt(String str) {
        try {
            return EncryptUtils.encryptAes(str, encryptKey);
        } catch (Exception e) {
            // The exception is only printed, so the caller gets the plain input back and cannot
            // tell from the result that encryption failed.
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 身份证加****
     *
     * @param id 身份证号码
     * @return 加****
     */
    public static String maskIdCard(String id) {
        // Null, empty or up to 12 characters yields an empty string. Example: an 18-character id
        // keeps characters 0-3 and the last 4, with three asterisks between, giving 11 characters.
        if (TextUtils.isEmpty(id) || id.length() <= 12) {
            return "";
        }
        String startStr = id.substring(0, 4);
        String endStr = id.substring(id.length() - 4);
        return startStr + "***" + endStr;
    }


    public static boolean isBlank(String str) {
        // Cheapest tests run first, and removeWhitespace runs only after trim has found some text.
        if (str == null || "".equals(str)) {
            return true;
        } else if ("".equals(str.trim())) {
            return true;
        } else if ("".equals(removeWhitespace(str))) {
            return true;
        }
        return false;
    }

    public static boolean isValidCode16(String code) {
        String regex = "[a-zA-Z0-9]{16}";
        // The whole string must be exactly 16 ASCII letters or digits, and a null code throws
        // NullPointerException.
        return Pattern.matches(regex, code);
    }

    /**
     * 判断是否为URL
     *
     * @param urlStr
     * @return 已trim
     */
    public static boolean isUrl(String urlStr) {

        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        Pattern urlPattern = Pattern
                .compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                        + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4e00-\u9fa5]]+)+)?([.][a-z0-9]{0,}+|/?)");
        // The input is trimmed first, and matches() needs the whole string, not just a part of it,
        // to fit the pattern.
        return urlPattern.matcher(urlStr.trim()).matches();
    }

    public static boolean isNotBlank(String str) {
        // Gives the opposite of isBlank, because hasContent runs the same chain of tests.
        return hasContent(str);
    }

    public static boolean hasContent(String str) {
        if (str == null) {
            return false;
        }
        if ("".equals(str)) {
            return false;
        }
        if ("".equals(str.trim())) {
            return false;
        }
        if ("".equals(removeWhitespace(str))) {
            return false;
        }
        return true;
    }


    @SuppressLint("DefaultLocale")
    public static boolean isEmptyOrNull(String str) {
        if (str == null || "".equals(str)) {
            return true;
        } else if ("".equals(str.trim())) {
            return true;
        } else if ("".equals(removeWhitespace(str))) {
            return true;
        } else if ("NULL".equals(str.toUpperCase())) {
            return true;
        }
        return false;
    }

    /**
     * 密码校验规则：6-20位非空白字符，不能全为大写字母、全为小写字母、全为数字或全为符号
     */
    public static boolean isValidPassword(String pwd) {
        // Each lookahead rejects a password made of only one class of character. Example: "abcdef"
        // fails the lowercase lookahead, while "abc123" passes with 6 non-whitespace characters.
        String regex = "^(?![A-Z]+$)(?![a-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,20}$";
        return Pattern.matches(regex, pwd);
    }

    /**
     * 判断号码是否为11位长的数字
     *
     * @param str 待校验
     * @return 字符串是否为数字
     */
    public static boolean isMobileNumber(String str) {

        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern;
        // A 1 followed by exactly ten digits, so 11 digits in all with no prefix or separators.
        pattern = Pattern.compile("^1\\d{10}$");
        return pattern.matcher(str).matches();
    }

    //去除所有空格
    public static String removeWhitespace(String str) {
        // A null input gives an empty string rather than null.
        return null != str ? Pattern.compile("\\s*|\t|\\\\r|\\\\n").matcher(str).replaceAll("") : "";
    }

    /**
     * 根据密钥对字符串进行解密
     *
     * @param source
     *            源字符串
     * @return 返回解密后的字符串或源字符串
     */
    public static String decrypt(String source) {
        // Starts as the source, so if decrypt fails the input is returned as it is.
        String result = source;
        try {
            result = EncryptUtils.decrypt(source, encryptKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
