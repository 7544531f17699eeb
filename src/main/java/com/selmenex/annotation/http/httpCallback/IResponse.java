package com.selmenex.annotation.http.httpCallback;

import java.util.List;

/***
 * 返回包含数据的类
 */
public interface IResponse<T> {
    /***
     * 返回一个list对象
     */
    List<T> getList();

    /***
     * 返回object
     */
    T getObject();
}
