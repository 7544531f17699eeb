/*
 * Adds progress reporting; it extends the raw IHttpDataCallback, so T is not passed on.
 */
package com.selmenex.annotation.http.httpCallback;

/***
 * 上传数据回调
 */
public interface IUploadCallback<T> extends IHttpDataCallback {
    void progress(int requestCode, long progress, boolean isUpLoad) throws Exception;
}
