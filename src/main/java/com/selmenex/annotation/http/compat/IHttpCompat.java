package com.selmenex.annotation.http.compat;

import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.IMultipartBuild;

import java.util.Map;

public interface IHttpCompat {
    /**
     * 发送一个普通网络请求
     *
     * @param requestCode     请求码
     * @param tag             请求的tag
     */
    boolean getData(int requestCode, String tag, Map<String, String> params, IHttpDataCallback iHttpDataCallback);


    /**
     * 上传请求
     *
     * @param requestCode     请求码
     * @param tag             请求的tag
     * @param iMultipartBuild builder
     */
    boolean upload(int requestCode, String tag, IMultipartBuild iMultipartBuild, IUploadCallback httpCallBack);
}
