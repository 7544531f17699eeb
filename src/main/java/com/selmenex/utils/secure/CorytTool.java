package com.selmenex.utils.secure;

/**
 * 不可逆加密/摘要工具（MD5，见 MD5Util）
 */
public class CorytTool {

    /**
     * 密码等敏感文本上送前加密
     */
    public static String encrypt(String text) {
        return MD5Util.md5(text);
    }

    /**
     * 缓存 key 摘要
     */
    public static String hash(String text) {
        return MD5Util.md5(text);
    }

    /**
     * 文本摘要（缓存 key、签名）
     */
    public static String digest(String text) {
        return MD5Util.md5(text);
    }
}
