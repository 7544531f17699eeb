/*
 * Builds a Volley string request driven by a RequestInfo: it picks form or JSON body encoding,
 * adds app headers and optional gzip, derives a hashed cache key from the URL and sorted params,
 * and on reply optionally gunzips and overrides cache lifetimes. Each override reads requestInfo
 * without a null check, so it must be set before Volley calls them.
 */
package com.selmenex.network.volley.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.GZIPUtils;
import com.selmenex.network.config.RequestInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.secure.CorytTool;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Post请求
 */

@NBSInstrumented
public class PostStringRequestWithAuth extends StringRequest {


    private String cacheKey; // 缓存的 KEY
    private TreeMap<String, String> params;
    private RequestInfo requestInfo;

    /**
     * Serializes the map to JSON with Gson and returns its bytes in the given charset; any failure
     * is logged and null is returned.
     */
    private byte[] encodeParameters(Map params, String paramsEncoding) {
        try {
            Gson gson = new Gson();
            String encodedParams_Json = NBSGsonInstrumentation.toJson(gson, params);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            bout.write(encodedParams_Json.getBytes(paramsEncoding));
            byte[] ret = bout.toByteArray();
            bout.close();
            return ret;

        } catch (Exception e) {
            LogManager.logError("Error Post Request Body Byte!  e:" + e);
        }
        return null;
    }



    @Override
    public String getCacheKey() {

        // The key is computed once and kept in cacheKey, so later changes to params do not alter
        // it.
        if (requestInfo.isNeedCache()) {
            if (cacheKey != null) {
                return cacheKey;
            }
            StringBuffer keySb = new StringBuffer(getUrl());
            if (params != null){
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    String key = entry.getKey();
                    // These two keys are left out so that they do not alter the key; for URL u and
                    // params {a=1, current_time=5, sign=x} the hashed text is u#a=1. TreeMap
                    // iterates in key order, so equal params give equal text.
                    if ("current_time".equals(key) || "sign".equals(key)) {
                        continue;
                    }
                    keySb.append("#" + key + "=" + entry.getValue());
                }
            }

            cacheKey = CorytTool.hash(keySb.toString());
            return cacheKey;
        } else {
            return super.getCacheKey();
        }

    }

    @Override
    public String getBodyContentType() {
        // Only the exact string form selects Volley's URL-encoded body; any other value, including
        // null, gives JSON.
        if ("form".equals(requestInfo.getContentType())) {
            return super.getBodyContentType();
        }
        return "application/json";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if ("form".equals(requestInfo.getContentType())) {
            return super.getBody();
        }
        Map<String, String> params = getParams();
        // A null or empty map sends no body rather than {}.
        if (params != null && params.size() > 0) {
            return encodeParameters(params, getParamsEncoding());
        }

        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // With gzip the headers start empty and the superclass headers are dropped; otherwise they
        // are copied into a mutable map first.
        if (requestInfo.isNeedGZIPBack()) {
            headers.put("Accept-Encoding", "gzip");
        } else {
            // 父类可能返回不可修改的空 Map
            headers = new HashMap<String, String>(super.getHeaders());
        }
        headers.put("X-NWD-APP-ID", BaseApp.packageName);
        headers.put("X-NWD-APP-MID", Store.getUserUid(BaseApp.instance));
        headers.put("X-NWD-APP-OST", "Android");
        headers.put("X-NWD-APP-OSV", BaseApp.deviceToken);
        headers.put("X-NWD-APP-CHANNEL", BaseApp.channel);
        headers.put("X-NWD-APP-VER", BaseApp.deviceId);
        headers.put("X-NWD-APP-VER-CODE", BaseApp.deviceCode);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        byte[] origins;
        // Mirrors getHeaders: the body is decompressed only when gzip was requested there.
        if (requestInfo.isNeedGZIPBack()) {
            origins = GZIPUtils.decompress(response.data);
        } else {
            origins = response.data;
        }
        String parsed;

        try {
            // The charset comes from the Content-Type header; an unsupported one falls back to the
            // platform default.
            parsed = new String(origins, HttpHeaderParser.parseCharset(response.headers));
        } catch (final UnsupportedEncodingException e) {
            parsed = new String(origins);
        }
        Map<String, String> header = response.headers;
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry != null) {
            // Lifetimes are replaced only when caching is on and the server headers leave the
            // entry expired; values are taken as seconds, so a time-to-live of 60 gives ttl = now
            // + 60000.
            if (requestInfo.isNeedCache() && entry.isExpired()) {
                long now = System.currentTimeMillis();
                entry.ttl = requestInfo.getTimeToLive() * 1000 + now;// 设置缓存的失效时间
                entry.softTtl = now + requestInfo.getSoftTimeToLive() * 1000; // 设置缓存的信息可用性，
            }

        }

        return Response.success(parsed, entry);
    }

    protected PostStringRequestWithAuth() {
        super(null, null, null);
    }

}
