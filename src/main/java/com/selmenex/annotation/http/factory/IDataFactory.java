/*
 * Lets the app supply the pieces the HTTP layer needs for each IRequestEntity: headers, signed
 * parameters, the final URL, response header handling, JSON parsing into lists or objects, a
 * certificate stream and interceptors.
 */
package com.selmenex.annotation.http.factory;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.intercept.IHttpIntercept;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * 抽取数据的接口
 */
public interface IDataFactory {

    /**
     * 构建 http head
     */
    Map<String, String> createHead(IRequestEntity iRequestEntity) throws Exception;


    /**
     * 对请求参数签名
     */
    Map<String, String> siginParams(Map<String, String> baseMap, IRequestEntity iRequestEntity) throws Exception;

    /**
     * Builds the URL to call from the entity's settings.
     */
    String getRequestUrl(IRequestEntity iRequestEntity);

    /**
     * Hands the response headers back to the app after a request.
     */
    void reponseHead(Headers headers);

    /***
     *解析json 成 list
     */
    <T> List<T> createList(String jsonString, Type type);

    /***
     *解析json 成 object
     */
    <T> T createObject(String jsonSring, Type type);

    /***
     *获取https 证书数据流
     */
    InputStream getCerInputStreams();

    /**
     * Interceptors supplied by the app for requests.
     */
    List<IHttpIntercept> getIntercept();
}
