package com.selmenex.network;

/**
 * 页面层请求回调（HttpFactory 使用），均在主线程回调
 */
public interface IHttpCallback {

    /**
     * 请求成功，result 为解析后的 bean，或 LIST 类型接口的 List
     */
    void onResponsSuccess(int requestCode, Object result);

    void onResponsFailed(int requestCode, HttpErrorInfo errorInfo);

    /**
     * 请求结束（成功失败都会回调）
     */
    void onResponsFinished(int requestCode);
}
