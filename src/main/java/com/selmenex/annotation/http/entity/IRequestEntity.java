/*
 * Read-only view of one request's settings, passed to the data factories for headers, signing and
 * URL building. It is implemented both by the string-backed AnnotationRequestEntity and by
 * LoanReqestEntity, which wraps an HttpRequest.
 */
package com.selmenex.annotation.http.entity;

import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

public interface IRequestEntity {

     int code();
     int connectTimeout();
     String contentType();
     String dynamicURL() ;
     boolean isAddNormParam();
     boolean isCheckSign();
     boolean isNeedCache();
     boolean isNeedGZIPBack();
     boolean isWithTime();
     String key();
     int readTimeout();
     MethodType requestType();
     ResultType resultType();
     long softTimeToLive();
     String tag();
     /**
      * Raw Class of the type the response should be parsed into; implementations may return null.
      */
     Class targetClass();
     long timeToLive();
     String url();
     int writeTimeout();
}
