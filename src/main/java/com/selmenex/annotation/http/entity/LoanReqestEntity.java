/*
 * Adapts an HttpRequest to IRequestEntity by forwarding every setting to it, except two. The
 * request code comes from the constructor, and the tag is always "proxy". Nothing is copied, so
 * each call reads the wrapped HttpRequest at that moment.
 */
package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.HttpRequest;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

/***
 * HttpRequest 适配类
 */
public class LoanReqestEntity implements IRequestEntity {
    /**
     * The -1 initializer is always replaced by the constructor argument.
     */
    private int code = -1;
    HttpRequest httpRequest;
    /**
     * The httpRequest must be non-null, or every forwarded accessor throws NullPointerException.
     */
    public LoanReqestEntity(HttpRequest httpRequest,int code){
        this.httpRequest = httpRequest;
        this.code = code;
    }


    @Override
    public int code() {
        return code;
    }

    @Override
    public int connectTimeout() {
        return httpRequest.connectTimeout();
    }

    @Override
    public String contentType() {
        return httpRequest.contentType();
    }

    @Override
    public String dynamicURL() {
        return httpRequest.dynamicURL();
    }

    @Override
    public boolean isAddNormParam() {
        return httpRequest.isAddNormParam();
    }

    @Override
    public boolean isCheckSign() {
        return httpRequest.isCheckSign();
    }

    @Override
    public boolean isNeedCache() {
        return httpRequest.isNeedCache();
    }

    @Override
    public boolean isNeedGZIPBack() {
        return httpRequest.isNeedGZIPBack();
    }

    @Override
    public boolean isWithTime() {
        return httpRequest.isWithTime();
    }

    @Override
    public String key() {
        return httpRequest.key();
    }

    @Override
    public int readTimeout() {
        return httpRequest.readTimeout();
    }

    @Override
    public MethodType requestType() {
        return httpRequest.requestType();
    }

    @Override
    public ResultType resultType() {
        return httpRequest.resultType();
    }

    @Override
    public long softTimeToLive() {
        return httpRequest.softTimeToLive();
    }

    @Override
    public Class targetClass() {
        return httpRequest.targetClass();
    }

    @Override
    public long timeToLive() {
        return httpRequest.timeToLive();
    }

    @Override
    public String url() {
        return httpRequest.url();
    }

    @Override
    public int writeTimeout() {
        return httpRequest.writeTimeout();
    }

    @Override
    public String tag() {
        // Constant, whatever the wrapped HttpRequest declares, which sets these requests apart
        // from the "Annotation" default tag.
        return "proxy";
    }
}
