package com.selmenex.specter.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 敏感字段 AES 加解密：AES/ECB/PKCS5Padding，密钥为 key（UTF-8）的 MD5 摘要 16 字节（AES-128），
 * 明文 UTF-8，密文 Base64（NO_WRAP）
 */
public class EncryptUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptAes(String data, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
    }

    /**
     * 解密，data 不是本规则的密文时抛出异常
     */
    public static String decrypt(String data, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(md5, "AES"));
        return cipher;
    }
}
