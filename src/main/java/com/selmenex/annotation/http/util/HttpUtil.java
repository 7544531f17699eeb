/*
 * Text helpers for requests. format pretty-prints JSON for logs by adding newlines and two-space
 * indents around brackets and commas, copying quoted strings untouched. getGetUrl appends
 * URL-encoded query parameters, and replaceDynamicURLParams fills {name} path segments from a map.
 */
package com.selmenex.annotation.http.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

    //把json字符串格式化为缩进换行的形式
    public static String format(String json) {
        try {
            // Works character by character without parsing, so malformed input is reshaped as far
            // as it goes. Any exception returns the input unchanged.
            char[] chars = json.toCharArray();
            StringBuilder json_format = new StringBuilder();
            json_format.append("\n");
            int depth = 0;
            for (int i = 0; i < chars.length; i++) {
                // Commas and brackets inside a string must not change the indent, so everything up
                // to the closing quote is copied as is. A quote closes the string only when the
                // run of backslashes before it is even.
                if (chars[i] == '\"') {
                    json_format.append(chars[i]);
                    while (true) {
                        i++;
                        if (i < chars.length) {
                            if (chars[i] != '"' || !isDoubleSerialBackslash(chars, i - 1)) {
                                json_format.append(chars[i]);
                            } else {
                                json_format.append(chars[i]);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    continue;
                }
                if (chars[i] == ',') {
                    json_format.append(',');
                    json_format.append('\n');
                    json_format.append(getEmpty(depth));
                } else {
                    if (chars[i] == '{' || chars[i] == '[') {
                        depth++;
                        json_format.append(chars[i]);
                        json_format.append('\n');
                        json_format.append(getEmpty(depth));
                    } else {
                        if (chars[i] == '}' || chars[i] == ']') {
                            // Depth is lowered before indenting so the closing bracket lines up
                            // with its opener. For example, {"a":1} becomes {, a new line indented
                            // two spaces with "a":1, then a new line with }.
                            depth--;
                            json_format.append('\n');
                            json_format.append(getEmpty(depth));
                            json_format.append(chars[i]);
                        } else {
                            json_format.append(chars[i]);
                        }
                    }
                }
            }
            json_format.append("\n");
            return json_format.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    private final static String empty = "  ";

    private static String getEmpty(int count) {
        StringBuilder json_empty = new StringBuilder();
        for (int j = 0; j < count; j++) {
            json_empty.append(empty);
        }
        return json_empty.toString();
    }

    /**
     * Counts the backslashes ending at index, walking left. Zero or two backslashes give an even
     * count, so the quote after them is real; one backslash escapes it.
     */
    private static boolean isDoubleSerialBackslash(char[] values, int index) {
        boolean result = false;
        int value = 0;
        while (true) {
            if (index > -1) {
                if (values[index] != '\\') {
                    break;
                }
                value++;
                index--;
            } else {
                break;
            }
        }
        if ((value % 2) == 0) {
            result = true;
        }
        return result;
    }


    public static String getGetUrl(String url, Map<String, String> data) {
        // A null or empty base URL gives null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        if (data != null && data.size() > 0) {
            sb.append("?");
            // Pairs with null values are skipped. Keys are added raw, values are URL-encoded as
            // UTF-8, and each pair is followed by &.
            for (String key : data.keySet()) {
                String value = data.get(key);
                if (value == null) {
                    continue;
                }
                sb.append(key);
                sb.append("=");
                try {
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append("&");
            }
            // Drops the trailing &, or the bare ? when every value was null. For example, base a
            // with x = "1 2" gives a?x=1+2.
            url = sb.substring(0, sb.length() - 1);
        } else {
            url = sb.toString();
        }
        return url;
    }


    //替换 url为 {userID} 的内容问真实值
    public static String replaceDynamicURLParams(String url, Map<String, String> data) {
        if (url != null && url.indexOf("{") >= 0) {
            // For example, /user/{id}/info with id=7 becomes /user/7/info. Only segments starting
            // with { are replaced, looked up with all braces removed; unknown keys keep the
            // placeholder.
            String[] split = url.split("/");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.startsWith("{")) {
                    String key = s.replace("{", "").replace("}", "");
                    if (data.containsKey(key)) {
                        split[i] = data.get(key);
                    }
                }
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                sb.append(split[i]);
                sb.append("/");
            }
            // Removes the last added slash. Because split drops trailing empty strings, a URL
            // ending in / comes back without it.
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        return url;
    }
}
