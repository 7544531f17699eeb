package com.selmenex.annotation.network;

import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注接口方法的请求配置，与 AnnotationRequestEntity 的字段一一对应
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    /** 请求的 key（中文名），用于分发与签名 */
    String key();

    String url();

    String dynamicURL() default "";

    MethodType requestType() default MethodType.POST;

    ResultType resultType() default ResultType.OBJECT;

    Class targetClass() default Object.class;

    String contentType() default "json";

    int connectTimeout() default 15;

    int readTimeout() default 15;

    int writeTimeout() default 15;

    boolean isAddNormParam() default true;

    boolean isWithTime() default true;

    boolean isCheckSign() default true;

    boolean isNeedCache() default false;

    boolean isNeedGZIPBack() default true;

    /** 缓存时长（秒） */
    long timeToLive() default 20;

    /** 软缓存时长（秒） */
    long softTimeToLive() default 10;
}
