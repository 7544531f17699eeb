package com.selmenex.annotation.network.upload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注接口方法参数：上传内容（Multipart、Multipart[]、IMultipartBuild 或其集合）
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Multipart {
}
