package com.selmenex.network.http;

import com.selmenex.annotation.http.entity.AnnotationRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.requst.IHttpRequest;
import com.selmenex.annotation.http.requst.OkHttpRequestImp;

class LoanUploadModel$$HttpInterface implements LoanUploadModel {
    private final IHttpRequest iHttpRequest;
    private final IDataFactory iDataFactory;

    public LoanUploadModel$$HttpInterface(IDataFactory iDataFactory) {
        this.iDataFactory = iDataFactory;
        this.iHttpRequest = new OkHttpRequestImp(iDataFactory, "okhttp3");
    }

    public void faceVerify() {
        AnnotationRequestEntity annotationEntity = new AnnotationRequestEntity();
        annotationEntity.key = "活体识别";
        annotationEntity.url = "face/faceverify";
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
        this.iHttpRequest.upload(annotationEntity, null, null, null);
    }

    public void uploadOcrPhoto() {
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
        this.iHttpRequest.upload(annotationEntity, null, null, null);
    }
}
