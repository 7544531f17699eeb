/*
 * Builds a multipart/form-data request body in memory. The constructor creates a random boundary
 * along with empty text and file maps. buildBody writes every text field, then every file part,
 * then the closing delimiter, all separated by that boundary. The boundary from getBoundary must
 * match the one used in the body.
 */
package com.selmenex.network.multipart;

import com.selmenex.utils.kit.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MultipartRequestParams {

    /**
     * Set once by the constructor and never regenerated, so every buildBody call and getBoundary
     * return the same value.
     */
    private String boundary = null;
    private Map<String, String> textParams;// 得到表单普通field域
    private Map<String, FileWrapper> fileParams;// 得到表单File域
    /**
     * 64 characters, so each of the 15 random positions is one of 64 choices, picked by
     * nextInt(64).
     */
    private static final char[] boundaryChars = new char[]{
            '-', '_',
            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    /**
     * Only text values and the file Content-Disposition lines are encoded with this charset; every
     * other header line uses the platform default encoding from getBytes().
     */
    private String charset = "utf-8";

    public MultipartRequestParams() {
        generateBoundary();
    }

    /**
     * 生成分隔缓存
     */
    private void generateBoundary() {
        // Four dashes plus 15 random characters give a 19-character boundary; each delimiter line
        // then adds a further "--" prefix.
        final StringBuffer buf = new StringBuffer("----");
        Random rand = new Random();
        for (int i = 0; i < 15; i++) {
            buf.append(boundaryChars[rand.nextInt(boundaryChars.length)]);
        }
        boundary = buf.toString();
        // The maps are created here rather than at their declarations, so a fresh instance always
        // starts with both empty and non-null.
        textParams = new HashMap<String, String>();
        fileParams = new HashMap<String, FileWrapper>();
    }

    /**
     * 外部获取分隔缓存
     */
    public String getBoundary() {
        return boundary;
    }


    /**
     * 构建实体二进制
     */
    public byte[] buildBody() throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Each text field becomes a delimiter line, a Content-Disposition line, a blank line and
        // the value followed by CRLF. HashMap order is unspecified, so parts can appear in any
        // order. A null value throws NullPointerException.
        if (textParams != null && !textParams.isEmpty()) {
            for (String name : textParams.keySet()) {
                String value = textParams.get(name);
                bos.write(("--" + boundary + "\r\n").getBytes());
                bos.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n").getBytes());
                bos.write("\r\n".getBytes());
                bos.write(value.getBytes(charset));
                bos.write("\r\n".getBytes());
            }
        }
        // A wrapper with a stream is written from the stream and its data is ignored. A wrapper
        // with only data writes those bytes. A wrapper with neither is skipped silently.
        if (fileParams != null && !fileParams.isEmpty()) {
            for (String name : fileParams.keySet()) {
                FileWrapper wrapper = fileParams.get(name);
                if (wrapper.stream != null) {
                    bos.write(("--" + boundary + "\r\n").getBytes());
                    bos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + wrapper.getFileName() + "\"\r\n").getBytes(charset));
                    bos.write(("Content-Type: " + wrapper.getContentType() + "\r\n").getBytes());
                    bos.write("Content-Transfer-Encoding: binary\r\n".getBytes());
                    bos.write("\r\n".getBytes());
                    bos.write(FileUtils.readStreamToBytes(wrapper.stream));
                    bos.write("\r\n".getBytes());
                } else if (wrapper.data != null) {
                    bos.write(("--" + boundary + "\r\n").getBytes());
                    bos.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + wrapper.getFileName() + "\"\r\n").getBytes(charset));
                    bos.write(("Content-Type: " + wrapper.getContentType() + "\r\n").getBytes());
                    bos.write("Content-Transfer-Encoding: binary\r\n".getBytes());
                    bos.write("\r\n".getBytes());
                    bos.write(wrapper.data);
                    bos.write("\r\n".getBytes());
                }
            }
        }
        // The closing delimiter is "--" + boundary + "--" followed by an extra CRLF; with both
        // maps empty, these two lines are the whole body.
        bos.write(("--" + boundary + "--" + "\r\n").getBytes());
        bos.write("\r\n".getBytes());
        byte[] data = bos.toByteArray();
        bos.close();
        return data;
    }

    /**
     * Holds one file part as either a stream or a byte array, with an optional name and content
     * type whose defaults the getters derive from each other.
     */
    private static class FileWrapper {
        private InputStream stream;
        private String fileName;
        private String contentType;
        private byte[] data;

        /**
         * An explicit name wins; otherwise JPEG or PNG content gets "<current millis>_temp.jpg" or
         * ".png", so two calls can give different names. Anything else, including a null type,
         * gets "nofilename".
         */
        public String getFileName() {
            if (fileName != null) {
                return fileName;
            }
            if ("image/jpeg".equals(contentType)) {
                Date date = new Date();
                return date.getTime() + "_temp.jpg";
            }
            if ("image/png".equals(contentType)) {
                Date date = new Date();
                return date.getTime() + "_temp.png";
            }
            return "nofilename";
        }

        /**
         * An explicit type wins; otherwise the file name's extension decides, case-sensitively.
         * For example, "a.jpg" gives image/jpeg, while "a.jpeg" or "A.JPG" gives
         * application/octet-stream. With neither name nor type set, getFileName returns
         * "nofilename", so the result is octet-stream.
         */
        public String getContentType() {
            if (contentType != null) {
                return contentType;
            }
            if (getFileName().endsWith(".jpg")) {
                return "image/jpeg";
            }
            if (getFileName().endsWith(".png")) {
                return "image/png";
            }
            return "application/octet-stream";
        }
    }
}
