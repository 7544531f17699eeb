package com.selmenex.annotation.network.config;

/**
 * 网络请求框架
 */
public enum HttpFreaworkType {
    VOLLEY, OKHTTP
}
