/*
 * Implements LoanUploadModel by turning each call into an AnnotationRequestEntity that describes a
 * multipart upload, then handing it to the OkHttpRequestImp created in the constructor. Both
 * methods fill in identical settings and differ only in key, URL path and result class name. The
 * caller's requestCode is copied into the entity's code field. An empty TreeMap goes first to
 * HttpModelFactory.iterator and then, as the same object, to upload. Java evaluates arguments left
 * to right, so any entries iterator adds are already in the map when upload runs.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.HttpModelFactory;
import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;
import com.selmenex.annotation.http.upload.IMultipartBuild;

import java.util.Map;
import java.util.TreeMap;

class LoanUploadModel$$HttpInterface implements LoanUploadModel {
    /**
     * Request executor shared by both methods, built once per instance from the supplied data
     * factory and the "okhttp3" label.
     */
    private final IHttpRequest iHttpRequest;
    private final IDataFactory iDataFactory;

    public LoanUploadModel$$HttpInterface(IDataFactory iDataFactory) {
        this.iDataFactory = iDataFactory;
        this.iHttpRequest = new OkHttpRequestImp(iDataFactory, "okhttp3");
    }

    /**
     * Posts the multipart body from build to the path "face/faceverify" under key "活体识别" and names
     * FaceLiveResult as the class for the object result.
     */
    public void faceVerify(int requestCode, IMultipartBuild build, IUploadCallback callback) {
        AnnotationRequestEntity annotationEntity = new AnnotationRequestEntity();
        annotationEntity.key = "活体识别";
        annotationEntity.url = "face/faceverify";
        // Every setting on the entity is a string, including the three "30" timeouts and the cache
        // lifetimes "20" and "10"; only code is an int.
        annotationEntity.readTimeout = "30";
        annotationEntity.connectTimeout = "30";
        annotationEntity.writeTimeout = "30";
        annotationEntity.dynamicURL = "";
        annotationEntity.isAddNormParam = "true";
        annotationEntity.isWithTime = "true";
        annotationEntity.isCheckSign = "false";
        annotationEntity.isNeedCache = "false";
        annotationEntity.isNeedGZIPBack = "true";
        annotationEntity.timeToLive = "20";
        annotationEntity.softTimeToLive = "10";
        annotationEntity.resultType = "OBJECT";
        annotationEntity.freamworkType = "VOLLEY";
        annotationEntity.requestType = "UPLOAD";
        annotationEntity.contentType = "json";
        annotationEntity.targetClass = "com.selmenex.loan.model.bean.FaceLiveResult";
        annotationEntity.code = requestCode;
        // TreeMap keeps any added parameters sorted by key rather than in insertion order.
        Map<String, String> params = new TreeMap<>();
        this.iHttpRequest.upload(annotationEntity, HttpModelFactory.iterator(build, params), params, callback);
    }

    /**
     * Same request setup as faceVerify, except that it targets "identity/ocridcard" under key
     * "OCR身份证上传" with OcrIDCardInfo as the result class.
     */
    public void uploadOcrPhoto(int requestCode, IMultipartBuild build, IUploadCallback callback) {
        AnnotationRequestEntity annotationEntity = new AnnotationRequestEntity();
        annotationEntity.key = "OCR身份证上传";
        annotationEntity.url = "identity/ocridcard";
        annotationEntity.readTimeout = "30";
        annotationEntity.connectTimeout = "30";
        annotationEntity.writeTimeout = "30";
        annotationEntity.dynamicURL = "";
        annotationEntity.isAddNormParam = "true";
        annotationEntity.isWithTime = "true";
        annotationEntity.isCheckSign = "false";
        annotationEntity.isNeedCache = "false";
        annotationEntity.isNeedGZIPBack = "true";
        annotationEntity.timeToLive = "20";
        annotationEntity.softTimeToLive = "10";
        annotationEntity.resultType = "OBJECT";
        annotationEntity.freamworkType = "VOLLEY";
        annotationEntity.requestType = "UPLOAD";
        annotationEntity.contentType = "json";
        annotationEntity.targetClass = "com.selmenex.loan.model.bean.OcrIDCardInfo";
        annotationEntity.code = requestCode;
        Map<String, String> params = new TreeMap<>();
        this.iHttpRequest.upload(annotationEntity, HttpModelFactory.iterator(build, params), params, callback);
    }
}
