package com.selmenex.annotation.network;

import com.selmenex.annotation.network.config.HttpFreaworkType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注请求接口：所属模块（决定由哪个 HttpModelFactoryCompat$$HttpInterface 分发）及请求框架
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpInterface {
    String moduleName();

    HttpFreaworkType type() default HttpFreaworkType.VOLLEY;
}
