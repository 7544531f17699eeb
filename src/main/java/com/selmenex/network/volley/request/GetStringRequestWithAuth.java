/*
 * Volley string GET that adds app identity headers and can request and inflate gzip bodies, as
 * `requestInfo` decides. When `requestInfo` asks for caching, the cache key is a hash of the URL
 * with the per-call time and signature stripped out. Expired server cache lifetimes are also
 * replaced with the configured ones.
 */
package com.selmenex.network.volley.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.GZIPUtils;
import com.selmenex.network.config.RequestInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.secure.CorytTool;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Get请求
 */

public class GetStringRequestWithAuth extends StringRequest {


    private String cacheKey; // 缓存的 KEY
    private TreeMap<String, String> params;
    private RequestInfo requestInfo;


    @Override
    public String getCacheKey() {
        if (requestInfo.isNeedCache()) {
            // Memoized on first use, so a later URL change does not alter the key.
            if (cacheKey != null) {
                return cacheKey;
            }
            String newUrl = new String(getUrl());
            if (params != null) {
                // If `params` lacks a key, the text becomes e.g. "current_time=null", which
                // normally matches nothing. Example: "…?a=1&current_time=123&sign=ab" becomes
                // "…?a=1&&", so calls made at different times share one cache entry.
                String currentTime = "current_time=" + params.get("current_time");
                String sign = "sign=" + params.get("sign");
                if (newUrl.indexOf(currentTime) > 0) {
                    newUrl = newUrl.replaceAll(currentTime, "");
                }
                if (newUrl.indexOf(sign) > 0) {
                    newUrl = newUrl.replaceAll(sign, "");
                }
            }
            cacheKey = CorytTool.hash(newUrl);
            return cacheKey;
        } else {
            return super.getCacheKey();
        }

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The gzip branch starts from an empty map and drops any headers from the parent class.
        // The other branch keeps them.
        if (requestInfo.isNeedGZIPBack()){
            headers.put("Accept-Encoding", "gzip");
        }else {
            // 父类可能返回不可修改的空 Map
            headers = new HashMap<String, String>(super.getHeaders());
        }
        // These puts overwrite any same-named parent headers. Values come from static `BaseApp`
        // fields and the stored user uid.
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
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        byte[] origins;
        // This must follow the same flag as `getHeaders`, so only bodies that were requested as
        // gzip are inflated.
        if (requestInfo.isNeedGZIPBack()) {
            origins = GZIPUtils.decompress(response.data);
        } else {
            origins = response.data; // 处理 http 响应回来的字节数组
        }
        String parsed;

        try {
            // The charset comes from the response headers through `parseCharset`. If it is
            // unsupported, the platform default charset is used.
            parsed = new String(origins, HttpHeaderParser.parseCharset(response.headers));
        } catch (final UnsupportedEncodingException e) {
            parsed = new String(origins);
        }
        Map<String, String> header = response.headers;
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry != null) {
            // The override only applies when the server's own entry has already expired. Example:
            // a time-to-live of 60 sets `ttl` to now + 60000 ms. A null entry leaves the response
            // uncached.
            if (requestInfo.isNeedCache() && entry.isExpired()) {
                long now = System.currentTimeMillis();
                entry.ttl = requestInfo.getTimeToLive() * 1000 + now;// 设置缓存的失效时间
                entry.softTtl = now + requestInfo.getSoftTimeToLive() * 1000; // 设置缓存的信息可用性，
            }

        }

        return Response.success(parsed, entry);

    }

    protected GetStringRequestWithAuth() {
        // These nulls go to Volley's three-argument constructor, which takes the URL and two
        // listeners and uses GET.
        super(null, null, null);
    }


}
