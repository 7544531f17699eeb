package com.fentavan.fpid.annotation;

/**
 * 标记不参与混淆的类/成员（如 JNI 入口）
 */
public @interface NotProguard {
}
