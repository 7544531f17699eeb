/*
 * Adds onInterceptFailed to the upload callback; HttpFactory maps it to the caller's failure
 * callback.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.httpCallback.IUploadCallback;

/**
 * @Description: http拦截回调
 */
public interface IHttpInterceptCallBack extends IUploadCallback {

    void onInterceptFailed(int code, String message);

}
