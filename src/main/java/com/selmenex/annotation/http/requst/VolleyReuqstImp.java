/*
 * Sends HTTP requests through a Volley RequestQueue and asks the IVolleyDataFactory held by the
 * parent class for the body, cache key, headers and response parsing, falling back to Volley's
 * StringRequest behavior when it returns null or empty. createRequest and upload both resolve
 * method, URL and params through RequestHandler, wrap the callback in listeners that forward to
 * the parent's handleResponse and onFailure, set a retry policy from connectTimeout, and enqueue.
 * Uploads build a multipart/form-data body in memory under a random boundary, writing text fields
 * before file parts. While file bytes are copied, per-file and overall progress is reported,
 * either directly or posted through mUiHandler.
 */
package com.selmenex.annotation.http.requst;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IVolleyDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.http.util.HttpLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class VolleyReuqstImp extends RequestImp {
    /**
     * One queue per instance; every request sent through this object shares it.
     */
    private final RequestQueue mQueue;
    /**
     * Used for multipart text values and the file Content-Disposition line; boundary and other
     * header lines use the platform default charset.
     */
    private String paramsEncoding = "utf-8";

    public VolleyReuqstImp(IVolleyDataFactory iVolleyDataFactory, String baseurl, Context context) {
        super(iVolleyDataFactory, baseurl);
        // Volley.newRequestQueue creates a queue with a disk cache under the context's cache
        // directory and starts its dispatcher threads.
        mQueue = Volley.newRequestQueue(context);
    }

    @Override
    protected <T> void createRequest(final IRequestEntity iRequestEntity, Map<String, String> cache, final IHttpDataCallback<T> iHttpDataCallback) {
        // invoke() runs before the getters, which read the method type, URL and params it resolved
        // from the entity and cache map.
        RequestHandler handler=new RequestHandler(iRequestEntity,cache).invoke();
        int requestType=handler.getType();
        String url=handler.getUrl();
        Map<String,String> requsetParams=handler.getParams();

        BaseStringRequest baseStringRequest = new BaseStringRequest(requestType, url, new SccusessListener(iRequestEntity, url, iHttpDataCallback),
                new ErrorListener(iRequestEntity, url, iHttpDataCallback), requsetParams, iRequestEntity);
        // The first attempt waits connectTimeout seconds converted to milliseconds, with one
        // retry; Volley grows the timeout by timeout times the 1.0 multiplier, so connectTimeout
        // 10 gives 10000 ms, then 20000 ms for the retry.
        baseStringRequest.setRetryPolicy(new DefaultRetryPolicy(iRequestEntity.connectTimeout() * 1000, 1, 1.0f));
        // Enqueuing returns at once; the result arrives later through the success or error
        // listener.
        mQueue.add(baseStringRequest);
    }


    /**
     * StringRequest whose hooks ask the factory first and use Volley's defaults only when the
     * factory gives nothing usable.
     */
    class BaseStringRequest extends StringRequest {
        protected final Map<String, String> finalParams;
        protected final IRequestEntity iRequestEntity;
        /**
         * Assigned only by UploadStringRequest; stays null for plain requests.
         */
        public String boundary;

        public BaseStringRequest(int requestType, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener,
                                 Map<String, String> finalParams, IRequestEntity iRequestEntity) {
            super(requestType, url, successListener, errorListener);
            this.finalParams = finalParams;
            this.iRequestEntity = iRequestEntity;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // getParams() here yields finalParams, while the upload subclass overrides both
            // getParams and getBody. A null result falls back to Volley, which URL-encodes the
            // params or sends no body when they are null or empty.
            byte[] bytes = ((IVolleyDataFactory) VolleyReuqstImp.this.mIDataFactory).getBody(this, getParams(), getParamsEncoding(), iRequestEntity);
            if (bytes == null) {
                return super.getBody();
            }
            return bytes;
        }

        @Override
        public String getCacheKey() {
            // A null or empty factory key falls back to Volley's default key derived from the URL.
            String strKey = ((IVolleyDataFactory) VolleyReuqstImp.this.mIDataFactory).getCacheKey(this, iRequestEntity, finalParams);
            if (TextUtils.isEmpty(strKey)) {
                return super.getCacheKey();
            }
            return strKey;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Any exception from createHead is printed and swallowed, and Volley's default headers
            // are used instead.
            try {
                Map<String, String> headMap = mIDataFactory.createHead(iRequestEntity);
                return headMap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getHeaders();
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return finalParams;
        }

        /**
         * Exposes StringRequest's own getParams so UploadStringRequest can bypass finalParams;
         * Volley's default returns null.
         */
        protected Map<String, String> getSuperParams() throws AuthFailureError {
            return super.getParams();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // A null factory result falls back to Volley's decoding with the charset named in the
            // response headers.
            Response<String> resp = ((IVolleyDataFactory) VolleyReuqstImp.this.mIDataFactory).parseNetworkResponse(response, iRequestEntity);
            if (resp == null) {
                resp = super.parseNetworkResponse(response);
            }
            return resp;
        }

        @Override
        public String getBodyContentType() {
            // Only the value "form" gets Volley's URL-encoded form type; every other value,
            // including null, is labeled JSON.
            if ("form".equals(iRequestEntity.contentType())) {
                return super.getBodyContentType();
            }
            return "application/json";
        }
    }

    /**
     * Keeps the entity, URL and callback so the parent's handleResponse knows which request the
     * string belongs to.
     */
    class SccusessListener implements Response.Listener<String> {
        private final IRequestEntity iRequestEntity;
        private final String url;
        private final IHttpDataCallback iHttpDataCallback;

        public SccusessListener(IRequestEntity iRequestEntity, String url, IHttpDataCallback iHttpDataCallback) {
            this.iRequestEntity = iRequestEntity;
            this.url = url;
            this.iHttpDataCallback = iHttpDataCallback;
        }

        @Override
        public void onResponse(String response) {
            handleResponse(iRequestEntity, url, iHttpDataCallback, response);
        }
    }

    class ErrorListener implements Response.ErrorListener {
        private final IRequestEntity iRequestEntity;
        private final String url;
        private final IHttpDataCallback iHttpDataCallback;

        public ErrorListener(IRequestEntity iRequestEntity, String url, IHttpDataCallback iHttpDataCallback) {
            this.iRequestEntity = iRequestEntity;
            this.url = url;
            this.iHttpDataCallback = iHttpDataCallback;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            try {
                // Status code and headers are appended only when a response was received; timeouts
                // and connection failures leave networkResponse null.
                String failureMsg = "-->NetWork VolleyError Message "+volleyError.getMessage();
                if (volleyError.networkResponse != null) {
                    failureMsg += "\r\n statusCode " + volleyError.networkResponse.statusCode;
                    failureMsg += "\r\n headers" + volleyError.networkResponse.headers;
                }

                // Exceptions from onFailure or the callback are caught and printed so they do not
                // escape into Volley's delivery.
                onFailure(iRequestEntity, url, failureMsg, iHttpDataCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    // ###################### Upload ###############################

    /**
     * 上传文件专用字符集
     */
    private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            .toCharArray();

    @Override
    public <T> void upload(final IRequestEntity iRequestEntity, ArrayList<Multipart> multiparts, Map<String, String> cache, final IUploadCallback<T> iUploadCallback) {
        // Same preparation as createRequest; the upload callback is also passed to the listeners,
        // so success and failure go through handleResponse and onFailure.
        RequestHandler handler=new RequestHandler(iRequestEntity,cache).invoke();
        int requestType=handler.getType();
        String url=handler.getUrl();
        Map<String,String> requsetParams=handler.getParams();
        UploadStringRequest baseStringRequest = new UploadStringRequest(requestType, url, new SccusessListener(iRequestEntity, url, iUploadCallback),
                new ErrorListener(iRequestEntity, url, iUploadCallback), requsetParams, iRequestEntity, multiparts, iUploadCallback);
        baseStringRequest.setRetryPolicy(new DefaultRetryPolicy(iRequestEntity.connectTimeout() * 1000, 1, 1.0f));
        mQueue.add(baseStringRequest);
    }

    class UploadStringRequest extends BaseStringRequest {
        private final ArrayList<Multipart> multipartParams;
        private final IUploadCallback iUploadCallback;

        public UploadStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                   Map<String, String> finalParams, IRequestEntity iRequestEntity, ArrayList<Multipart> multiparts, IUploadCallback iUploadCallback) {
            super(method, url, listener, errorListener, finalParams, iRequestEntity);
            this.multipartParams = multiparts;
            this.iUploadCallback = iUploadCallback;
            // The boundary is fixed at construction so getBody and getBodyContentType use the same
            // value.
            init();
        }

        private void init() {
            // "----" followed by 15 characters drawn from the 64-character set gives a
            // 19-character boundary.
            StringBuffer boundaryBuf = new StringBuffer("----");
            Random rand = new Random();
            for (int i = 0; i < 15; i++) {
                boundaryBuf.append(MULTIPART_CHARS[rand.nextInt(MULTIPART_CHARS.length)]);
            }
            boundary = boundaryBuf.toString();
        }

        /**
         * Writes one text part: boundary line, disposition header, blank line, value, CRLF. A null
         * value throws inside getBody, which then returns null.
         */
        private void writeStringParams(ByteArrayOutputStream dos, String key, String value) throws IOException {
            dos.write(("--" + boundary + "\r\n").getBytes());
            dos.write(("Content-Disposition: form-data; name=\"" + key + "\"\r\n").getBytes());
            dos.write(("\r\n").getBytes());
            dos.write(value.getBytes(paramsEncoding));
            dos.write(("\r\n").getBytes());
        }

        @Override
        public byte[] getBody() throws AuthFailureError {

            try {
                // The first argument is the progress denominator, not a buffer capacity; the slot
                // count is the size of multipartParams.
                UploadByteArrayOutputStream dos = new UploadByteArrayOutputStream(getByteCount(multipartParams), iUploadCallback, multipartParams.size(),
                        iRequestEntity.code());

                // post params
                if (finalParams != null) {
                    // Reads the finalParams field directly, because getParams() in this class
                    // returns Volley's default params instead.
                    for (String key : finalParams.keySet()) {
                        writeStringParams(dos, key, finalParams.get(key));
                    }
                }
                if (multipartParams != null) {
                    for (Multipart multi : multipartParams) {
                        // All text parts are written before any file part; non-file parts whose
                        // body is not a String are skipped.
                        if (!multi.isFile() && multi.getBody() instanceof String) {
                            writeStringParams(dos, multi.getKey(), (String) multi.getBody());
                        }
                    }
                    // i counts every multipart, files or not, so it matches that part's slot in
                    // the stream's progress array.
                    int i = 0;
                    for (Multipart multi : multipartParams) {
                        if (multi.isFile()) {
                            String fileName = multi.getFileName();
                            String fileKey = multi.getKey();
                            dos.write(("--" + boundary + "\r\n").getBytes());
                            dos.write(("Content-Disposition: form-data; name=\"" + fileKey + "\"; filename=\"" + fileName + "" +
                                    "\"\r\n").getBytes(paramsEncoding));
                            dos.write(("Content-Type: " + multi.getContentType() + "\r\n").getBytes());
                            dos.write(("Content-Transfer-Encoding: binary\r\n").getBytes());
                            dos.write(("\r\n").getBytes());
                            dos.writeFileBinary(multi, i);
                            dos.write(("\r\n").getBytes());
                        }
                        i++;
                    }
                }
                // The closing delimiter carries a trailing "--" to end the multipart body.
                dos.write(("--" + boundary + "--\r\n").getBytes());
                dos.write(("\r\n").getBytes());
                byte[] bytes = dos.toByteArray();
                // Closing a ByteArrayOutputStream has no effect; the bytes were already copied by
                // toByteArray.
                dos.close();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception while building the body ends here with a null body, so Volley sends no
            // body.
            return null;
        }

        @Override
        public String getBodyContentType() {
            // Carries the boundary created in init, matching the delimiters written by getBody.
            return "multipart/form-data; boundary=" + boundary;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // Hands Volley its default params rather than finalParams, which getBody already
            // writes as text parts.
            return getSuperParams();
        }
    }

    /**
     * In-memory body buffer that also tracks how many file bytes have been written, per part and
     * in total.
     */
    class UploadByteArrayOutputStream extends ByteArrayOutputStream {
        /**
         * Denominator for overall progress; a zero value makes the division throw, and getBody
         * then returns null.
         */
        private final long byteCount;
        private final IUploadCallback iUploadCallback;
        /**
         * One slot per multipart holding bytes written so far for that part; text parts keep zero.
         */
        private final long[] writeArray;
        private final int code;
        /**
         * File bytes are copied in chunks of this size so progress can be reported between chunks.
         */
        private final int byteSize = 2048;


        public UploadByteArrayOutputStream(long count, IUploadCallback uploadCallback, int size, int code) {
            byteCount = count;
            iUploadCallback = uploadCallback;
            writeArray = new long[size];
            this.code = code;
        }

        public void writeFileBinary(final Multipart multi, final int index) {
            final byte[] bytes = multi.createBytes();
            int rema = bytes.length;

            int off = 0;
            HttpLog.i("writeFileBinary", "0"+"%   rema:" + rema);

            // An empty file skips the loop, so no progress is reported for it.
            while (rema > 0) {

                // For a 5000-byte file the chunks are 2048, 2048 and 904, giving 40%, 81% and 100%
                // by integer division, with done true only on the last.
                int wc = Math.min(rema, byteSize);
                write(bytes, off, wc);
                off = off + wc;
                rema = rema - wc;
                final long progressLong = bytes.length-rema;
                final long percent = progressLong * 100 / bytes.length;
                final boolean done = rema <= 0;
                HttpLog.i("writeFileBinary", percent + "%   rema:" + progressLong+"  done:" +done);
                // checkThread() comes from the parent: when it passes the callback runs directly,
                // otherwise it is posted to mUiHandler with final copies of the values.
                if (checkThread()) {
                    try {
                        multi.progress(percent, done);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                multi.progress(percent, done);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    });

                }
                // Stores this part's cumulative count, then sums every slot to get the total
                // written across all files.
                writeArray[index] = progressLong;
                long writeCount = 0;
                for (long count : writeArray) {
                    writeCount += count;
                }
                // With byteCount 8000 and slots holding 5000 and 2048, writeCount 7048 gives 88%;
                // writeDone turns true at 100% or more.
                final long countPercent = writeCount * 100 / byteCount;
                final boolean writeDone = countPercent >= 100;
                HttpLog.i("writeFile_total", countPercent + "%   writeCount:" + writeCount+"  byteCount:" +byteCount+"  writeDone:" +writeDone);


                if (checkThread()) {
                    try {
                        iUploadCallback.progress(code, countPercent, writeDone);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                iUploadCallback.progress(code, countPercent, writeDone);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

    }


}
