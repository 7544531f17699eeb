/*
 * Declares the two entry points of the HTTP layer: a request whose parsed result reaches an
 * IHttpDataCallback, and a multipart upload whose result and progress reach an IUploadCallback.
 */
package com.selmenex.annotation.http.requst;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.Multipart;

import java.util.ArrayList;
import java.util.Map;

public interface IHttpRequest {

    <T> void request(IRequestEntity iRequestEntity, Map<String, String> params, IHttpDataCallback<T> callback);


    <T> void upload(IRequestEntity iRequestEntity, ArrayList<Multipart> multiparts, Map<String, String> params, IUploadCallback<T> callback);
}
