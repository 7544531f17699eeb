/*
 * Computes MD5 digests of text as lowercase hex strings.
 */
package com.selmenex.utils.secure;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Util {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制；text 为 null 时按空串处理
     */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255, and %02x pads it to two
                // digits. The 16 digest bytes therefore give 32 characters; a byte of 10 becomes
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked lookup failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
