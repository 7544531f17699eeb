/*
 * Decodes a Base64 string and writes the bytes to a given file via FileUtils.writeBytesToFile.
 */
package com.selmenex.utils.kit;

import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
public class Base64Utils {

    /**
     * 将base64字符串转成文件
     *
     * @param base64String base64位字符串
     * @param file         文件目标
     *
     * @return file
     */
    public static File decodeToFile(String base64String, File file) {
        if (base64String == null || file == null) {
            return null;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which
            // the catch turns into a null return. The file has already been created by then, so it
            // can be left empty.
            byte[] buffer = Base64.decode(base64String, Base64.DEFAULT);
            FileUtils.writeBytesToFile(buffer, file);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
