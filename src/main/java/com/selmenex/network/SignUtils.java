package com.selmenex.network;

import com.selmenex.utils.secure.CorytTool;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名与返回验签，客户端与服务端使用同一规则：
 * <pre>
 * 签名串：参数按 key 升序（String 比较），去掉 key 为 "sign"、值为 null 或 "" 的项，
 *        拼成 k1=v1&k2=v2&...，末尾再拼 "&key=" + SIGN_KEY（值原样，不做 URL 编码）
 * sign  ：签名串 UTF-8 的 MD5，32 位小写十六进制
 * 请求  ：sign = signMap(全部请求参数：公共参数 + 业务参数，敏感字段已加密)，以参数 "sign" 上送
 * 返回  ：仅当 rspCode 为 "666666" 且带 "value" 对象时校验，
 *        sign = signPair(rspCode, flattenValues(value))，即对两项参数 {rspCode, value} 按上面规则签名，
 *        value 为 value 对象的展开串：对象按 key 升序依次展开其值，数组按顺序展开，
 *        字符串取原文（不转义），数字按 JSON 写法（整数值不带 ".0"），true/false，null 跳过，
 *        各段直接相连无分隔符；展开串为 "" 时 value 项按规则不参与签名。
 * 例：value {"b":"2","a":{"y":[1,"x"],"x":null}} 展开为 "1x2"，
 *    签名串 "rspCode=666666&value=1x2&key=" + SIGN_KEY
 * </pre>
 */
public class SignUtils {

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 对参数签名
     */
    public static String signMap(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (!"sign".equals(entry.getKey()) && value != null && value.length() > 0) {
                sb.append(entry.getKey()).append('=').append(value).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        return CorytTool.digest(sb.toString());
    }

    /**
     * 返回验签：对返回码与 value 展开串签名
     */
    public static String signPair(String rspCode, String value) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("rspCode", rspCode);
        params.put("value", value);
        return signMap(params);
    }

    /**
     * 将 json 文本的值展开成一个串（规则见类注释），解析失败时返回 ""
     */
    public static String flattenValues(String json) {
        StringBuilder sb = new StringBuilder();
        try {
            flatten(new JSONTokener(json).nextValue(), sb);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    private static void flatten(Object value, StringBuilder sb) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            for (String key : keys) {
                flatten(object.get(key), sb);
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                flatten(array.get(i), sb);
            }
        } else if (value instanceof Number) {
            sb.append(JSONObject.numberToString((Number) value));
        } else if (value != null && value != JSONObject.NULL) {
            sb.append(value);
        }
    }
}
