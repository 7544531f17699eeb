/*
 * Extends IDataFactory with the hooks a Volley StringRequest needs: the cache key, converting the
 * raw NetworkResponse to a string response, and building the body bytes.
 */
package com.selmenex.annotation.http.factory;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selmenex.annotation.http.entity.IRequestEntity;

import java.util.Map;

/***
 * 适用于volley请求的数据接口
 */
public interface IVolleyDataFactory extends IDataFactory {

    /**
     * Derives the cache key from the request, its entity and the parameter map.
     */
    String getCacheKey(StringRequest stringRequest, IRequestEntity iRequestEntity, Map<String, String> mMap);

    /**
     * 解析网络返回的数据
     */
    Response<String> parseNetworkResponse(NetworkResponse response, IRequestEntity iRequestEntity);

    /**
     * 请求体
     */
    byte[] getBody(StringRequest stringRequest, Map<String, String> params, String paramsEncoding, IRequestEntity iRequestEntity);
}
