package com.selmenex.annotation.network.config;

/**
 * 返回解析类型：OBJECT 取 "value" 对象，LIST 取 "result" 数组
 */
public enum ResultType {
    OBJECT, LIST
}
