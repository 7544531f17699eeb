/*
 * Checks text against a fixed set of contact formats. getPattern maps a FormatType to a regular
 * expression, and verify compiles it and requires the whole input to match. A null type, or one
 * without a pattern, counts as passing.
 */
package com.selmenex.utils.kit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyKit {

    /**
     * 系统定义的合规类型
     */
    public enum FormatType {
        /**
         * 座机 可带区号和分机号
         */
        TelePhone,
        /**
         * 手机 判断的是满足的首位
         */
        MobilePhone,
        /**
         * 电子邮箱 大小写无所谓
         */
        EMail,
        /**
         * 邮政编码
         */
        Postcode,
        /**
         * QQ号
         */
        WebQQ,
    }

    /**
     * 获得传入的合规类型的正则表达式
     *
     * @param formatType 合规类型
     * @return 正则表达式
     */
    public static String getPattern(FormatType formatType) {
        // Stays null only for a null type, because each of the five constants gets a pattern.
        String szPattern = null;
        if (FormatType.MobilePhone.equals(formatType)) {
            // Allows an optional +, an optional 86 and one space before 11 digits starting 1 and
            // then 1-9.
            szPattern = "^(\\+)?(86)?( )?[1][1-9]\\d{9}$";
        } else if (FormatType.TelePhone.equals(formatType)) {
            // An optional area code (0 plus 2-3 digits, with an optional hyphen), a number of 7-8
            // digits starting 2-9, and an optional extension of 1-4 digits.
            szPattern = "^(0[0-9]{2,3}(\\-)?)?([2-9][0-9]{6,7})+((\\-)?[0-9]{1,4})?$";
        } else if (FormatType.Postcode.equals(formatType)) {
            szPattern = "^[0-9]{1}(\\d){5}$";
        } else if (FormatType.EMail.equals(formatType)) {
            szPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        } else if (FormatType.WebQQ.equals(formatType)) {
            // Nine or ten digits in all, with the first digit 1-9.
            szPattern = "^[1-9]{1}(\\d){8,9}$";
        }
        return szPattern;
    }

    /**
     * 进行合规检验
     *
     * @param formatType 合规类型
     * @param input      验证内容
     * @return 是否合规
     */
    public static boolean verify(FormatType formatType, String input) {
        // A null input with a real type throws NullPointerException from matcher.
        if (null == formatType) {
            return true;
        }
        if (null == VerifyKit.getPattern(formatType)) {
            return true;
        }
        Pattern p = Pattern.compile(VerifyKit.getPattern(formatType));
        Matcher m = p.matcher(input);
        return m.matches();
    }
}
