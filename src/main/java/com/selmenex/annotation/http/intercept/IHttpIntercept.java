package com.selmenex.annotation.http.intercept;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;

/**
 * 数据拦截器
 */

public interface IHttpIntercept {

    /**
     * 拦截
     *
     * @param data
     * @param entity
     * @param callback
     * @return
     */
    boolean handlerIntercept(String data, IRequestEntity entity, IHttpCallback callback);
}
