/*
 * Serves CommonHttpModel by building a fully populated AnnotationRequestEntity on each call and
 * passing it to an OkHttpRequestImp. The data factory given to the constructor is shared with that
 * request object, and each call stamps the entity with the caller's request code so the callback
 * can tell responses apart.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;

import java.util.Map;

class CommonHttpModel$$HttpInterface implements CommonHttpModel {

  private final IDataFactory iDataFactory;
  private final IHttpRequest iHttpRequest;

  public CommonHttpModel$$HttpInterface(IDataFactory dataFactory) {
      iDataFactory = dataFactory;
      // The request object is created once here and reused for every call on this instance.
      iHttpRequest = new OkHttpRequestImp(iDataFactory,"okhttp3");
  }

    public void version(int requestCode, Map<String, String> params, IHttpDataCallback callback) {
        AnnotationRequestEntity requestEntity = new AnnotationRequestEntity();
        requestEntity.readTimeout = "15";
        requestEntity.writeTimeout = "15";
        requestEntity.connectTimeout = "15";
        requestEntity.targetClass = "com.selmenex.model.bean.AppVersion";
        // The soft lifetime here is 10 and the hard one 20, both passed as strings like every
        // other setting on the entity.
        requestEntity.softTimeToLive = "10";
        requestEntity.contentType = "json";
        requestEntity.dynamicURL = "";
        requestEntity.isAddNormParam = "true";
        requestEntity.isNeedCache = "false";
        requestEntity.isWithTime = "true";
        requestEntity.timeToLive = "20";
        requestEntity.isNeedGZIPBack = "true";
        requestEntity.key = "检测版本更新";
        requestEntity.isCheckSign = "true";
        requestEntity.freamworkType = "VOLLEY";
        requestEntity.resultType = "OBJECT";
        requestEntity.requestType = "POST";
        requestEntity.url = "auth/version";
        requestEntity.code = requestCode;
        // The caller's params go through HttpModelFactory.handlerParams before sending, and the
        // outcome is reported to callback.
        iHttpRequest.request(requestEntity, HttpModelFactory.handlerParams(params), callback);
    }

}
