/*
 * Serves the Volley side of the loan data factory, building request bodies, cache keys and parsed
 * responses from flags on the IRequestEntity passed in. getBody sends non-form requests that have
 * parameters to toJsonBytes. getCacheKey digests the URL and parameters only for entities that
 * want caching. parseNetworkResponse unzips and decodes the reply, and that same caching flag may
 * stretch the cache lifetime.
 */
package com.selmenex.network.http;

import android.text.format.DateUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.network.GZIPUtils;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.secure.CorytTool;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

@NBSInstrumented
public class LoanVolleyDataFactoryImp extends LoanDataFactoryImp implements IVolleyDataFactory {


    /**
     * content type 为 form 时返回 null，否则将参数序列化为 json 作为 request body
     */
    @Override
    public byte[] getBody(StringRequest stringRequest, Map<String, String> params, String paramsEncoding, IRequestEntity iRequestEntity) {
        // Form requests get no JSON body; the constant-first comparison lets a null content type
        // fall through to the JSON path instead of throwing.
        if ("form".equals(iRequestEntity.contentType())) {
            return null;
        }
        // Null or empty parameters give a null body rather than an empty JSON object.
        if (params != null && params.size() > 0) {
            return toJsonBytes(params, paramsEncoding);
        }
        return null;
    }


    /**
     * Serializes the map to a JSON object string encoded with paramsEncoding; any failure,
     * including an unknown encoding, is logged and yields null instead of throwing.
     */
    private byte[] toJsonBytes(Map<String, String> mParams, String paramsEncoding) {
        try {
            Gson gson = new Gson();
            String requestJson = NBSGsonInstrumentation.toJson(gson, mParams);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(requestJson.getBytes(paramsEncoding));
            byte[] buffer = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return buffer;
        } catch (Exception e) {
            LogManager.error("Error Post Request Body Byte!" + "  e:" + e);
            return null;
        }
    }

    @Override
    public String getCacheKey(StringRequest stringRequest, IRequestEntity iRequestEntity, Map<String, String> params) {
        if (iRequestEntity.isNeedCache()) {
            // The key is the URL plus #key=value for each non-null parameter in map iteration
            // order; current_time and sign are left out, so calls differing only in those share a
            // key, e.g. URL u with id=5 and sign=abc gives u#id=5 before digesting.
            StringBuffer stringBuffer = new StringBuffer(stringRequest.getUrl());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    String key = entry.getKey();
                    if (!"current_time".equals(key)
                            && !"sign".equals(key)) {
                        stringBuffer.append("#" + key + "=" + entry.getValue());
                    }
                }
            }
            return CorytTool.digest(stringBuffer.toString());
        }
        // Entities that don't cache get an empty key.
        return "";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response, IRequestEntity iRequestEntity) {
        byte[] body;
        // Entities flagged for GZIP replies have the raw bytes decompressed before decoding.
        if (iRequestEntity.isNeedGZIPBack()) {
            body = GZIPUtils.decompress(response.data);
        } else {
            body = response.data;
        }
        String parsed;
        try {
            parsed = new String(body, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(body);
        }
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        // Header cache metadata is kept as is unless caching is wanted and the header entry is
        // already expired; then both lifetimes are reset from the entity's seconds, e.g.
        // timeToLive 60 gives ttl = now + 60000 ms.
        if (cacheEntry == null
                || !iRequestEntity.isNeedCache()
                || !cacheEntry.isExpired()) {

        } else {
            long now = System.currentTimeMillis();
            cacheEntry.ttl = now + iRequestEntity.timeToLive() * DateUtils.SECOND_IN_MILLIS;
            cacheEntry.softTtl = now + iRequestEntity.softTimeToLive() * DateUtils.SECOND_IN_MILLIS;
        }
        return Response.success(parsed, cacheEntry);
    }
}
