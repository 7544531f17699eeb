package com.selmenex.annotation.network.config;

/**
 * 请求方式，UPLOAD 为 multipart 上传
 */
public enum MethodType {
    GET, POST, PUT, DELETE, UPLOAD
}
