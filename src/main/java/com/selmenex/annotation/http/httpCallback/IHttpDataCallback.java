/*
 * Adds start, end and typed success notifications, all keyed by request code.
 */
package com.selmenex.annotation.http.httpCallback;

/**
 * 网络请求回调
 */
public interface IHttpDataCallback<T> extends IHttpCallback {
    void requestStart(int requestCode);
    void requestEnd(int requestCode);
    void onResponse(int requestCode, IResponse<T> t) throws Exception;
}
