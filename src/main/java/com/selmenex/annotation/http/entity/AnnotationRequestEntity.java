/*
 * Holds one request's settings as public string fields and converts them on each accessor call
 * into the typed IRequestEntity values. Integer and long fields are parsed with valueOf, which
 * throws NumberFormatException when the text is null or not numeric. Boolean fields go through
 * Boolean.valueOf, which gives true only for "true" in any letter case and false for null.
 */
package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

/***
 * 注解方式请求
 */
public class AnnotationRequestEntity implements IRequestEntity {
    public String freamworkType;//框架类型
    public String connectTimeout;//连接超时
    public String readTimeout;//读取超时
    public String writeTimeout;//写超时
    public String contentType;//Content-Type
    public String url;//请求接口地址
    /**
     * Default tag, as opposed to the fixed "proxy" tag of LoanReqestEntity.
     */
    public String tag = "Annotation";//tag
    /**
     * Already an int, so code() returns it unchanged; -1 stays the value unless the field is
     * assigned.
     */
    public int code = -1;//返回码
    public String requestType;//请求类型
    public String isAddNormParam;//是否添加普通参数
    public String isWithTime;//是否添加时间参数

    public String isCheckSign;//是否验证签名
    public String targetClass;//返回的目标类型
    public String resultType;//返回解析类型
    public String isNeedCache;//是否需要缓存

    public String timeToLive;//缓存时长
    public String softTimeToLive;//软缓存时长
    // signKey
    public String key;
    public String dynamicURL ;
    public String isNeedGZIPBack;

    @Override
    public int code() {
        return Integer.valueOf(code);
    }

    @Override
    public int connectTimeout() {
        // No default exists, so an unset connectTimeout throws when read.
        return Integer.valueOf(connectTimeout);
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String dynamicURL() {
        return dynamicURL;
    }

    @Override
    public boolean isAddNormParam() {
        // Example: "TRUE" gives true, while "yes" or null gives false.
        return Boolean.valueOf(isAddNormParam);
    }

    @Override
    public boolean isCheckSign() {
        return Boolean.valueOf(isCheckSign);
    }

    @Override
    public boolean isNeedCache() {
        return Boolean.valueOf(isNeedCache);
    }

    @Override
    public boolean isNeedGZIPBack() {
        return Boolean.valueOf(isNeedGZIPBack);
    }

    @Override
    public boolean isWithTime() {
        return Boolean.valueOf(isWithTime);
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public int readTimeout() {
        return Integer.valueOf(readTimeout);
    }

    @Override
    public MethodType requestType() {

        // Matching is case-sensitive, so "get", null or any unknown text falls through to POST.
        if ("UPLOAD".equals(requestType)) return MethodType.UPLOAD;
        if ("GET".equals(requestType)) return MethodType.GET;
        if ("PUT".equals(requestType)) return MethodType.PUT;
        return MethodType.POST;


    }

    @Override
    public ResultType resultType() {

        // Every value other than "LIST", including null, yields OBJECT.
        if ("LIST".equals(resultType)) return ResultType.LIST;
        if ("OBJECT".equals(resultType)) return ResultType.OBJECT;
        return ResultType.OBJECT;


    }

    @Override
    public long softTimeToLive() {
        // Parsed as a long; an unset value throws NumberFormatException.
        return Long.valueOf(softTimeToLive);
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public Class targetClass() {
        try {
            // An unknown class name is printed and null is returned, while a null targetClass
            // makes Class.forName throw NullPointerException, which is not caught here.
            return Class.forName(targetClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long timeToLive() {
        return Long.valueOf(timeToLive);
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public int writeTimeout() {
        return Integer.valueOf(writeTimeout);
    }
}
