/*
 * Builds and sends HTTP calls through OkHttp for the request layer in RequestImp. createRequest
 * and upload both start from RequestHandler to get the final URL and params. They then build a
 * Request with forced network caching and factory-supplied headers, create a fresh client from
 * getOkHttpClient, and enqueue the call. An OkHttpCallback hands the outcome back to RequestImp's
 * onFailure or handleResponse. For uploads, each file part gets a chunked RequestBody that reports
 * per-file and overall progress while it writes.
 */
package com.selmenex.annotation.http.requst;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IUploadCallback;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.network.volley.https.HttpsClientManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

@NBSInstrumented
public class OkHttpRequestImp extends RequestImp {

    /**
     * Content type for the POST and PUT bodies that createRequest builds from the params map.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final int TIME_OUT = 60;


    private static OkHttpClient okHttpClient;

    public OkHttpRequestImp(IDataFactory baseDataHandler, String freamworkType) {
        super(baseDataHandler, freamworkType);
    }


    /**
     * Replaces every header on the builder with the map from mIDataFactory.createHead. When the
     * map is null, or building the headers throws, the builder is left as it was and the request
     * still goes out. Callers ignore the return value because the builder is changed in place.
     */
    private Request.Builder addHead(IRequestEntity iRequestEntity, Request.Builder builder) {
        try {
            Map<String, String> headerMap = mIDataFactory.createHead(iRequestEntity);
            if (headerMap != null) {
                Headers headers = Headers.of(headerMap);
                builder = builder.headers(headers);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * FORCE_NETWORK makes OkHttp skip any cached response, so both requests and uploads always hit
     * the server.
     */
    private Request.Builder getBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK);
        return builder;
    }

    /**
     * Turns the params into a JSON string. A Map becomes a JSONObject, a JSONObject is used as is,
     * and a String is parsed and written back out. Any other type, including null, returns "". A
     * String that fails to parse is caught and also yields "". For example, {"a" -> "1"} becomes
     * {"a":"1"}.
     */
    private String getRequestBody(Object object) {
        JSONObject jsonObject = null;

        try {
            if (object instanceof Map) {
                jsonObject = new JSONObject((Map) object);
                return NBSJSONObjectInstrumentation.toString(jsonObject);
            } else if (object instanceof JSONObject) {
                return object.toString();
            } else if (object instanceof String) {
                jsonObject = NBSJSONObjectInstrumentation.init((String) object);
                if (!(jsonObject instanceof JSONObject)) {
                    return jsonObject.toString();
                } else {
                    return NBSJSONObjectInstrumentation.toString(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected <T> void createRequest(IRequestEntity iRequestEntity, Map<String, String> params, final IHttpDataCallback<T> callback) throws ClassNotFoundException {
        final RequestHandler requestHandler = new RequestHandler(iRequestEntity, params).invoke();
        final String finalUrl = requestHandler.getUrl();
        // From here on, the params returned by RequestHandler replace the caller's map.
        params = requestHandler.getParams();
        Request.Builder builder = getBuilder(finalUrl);
        if (iRequestEntity.requestType() == MethodType.POST) {
            //重新组装参数
            RequestBody requestBody = RequestBody.create(JSON, getRequestBody(params));
            if (requestBody != null) {
                builder.post(requestBody);
            }
        } else if (iRequestEntity.requestType() == MethodType.PUT) {
            RequestBody requestBody = RequestBody.create(JSON, getRequestBody(params));
            if (requestBody != null) {
                builder.put(requestBody);
            }
        }
        // Headers are added after the body is set. This is needed because Request.Builder.headers
        // replaces all headers, but it does not touch the body or method.
        addHead(iRequestEntity, builder);
        final Request request = builder.build();
        OkHttpClient okHttpClient = getOkHttpClient(iRequestEntity);
        NBSOkHttp3Instrumentation.newCall(okHttpClient, request).enqueue(new OkHttpCallback(iRequestEntity, finalUrl, callback));


    }

    /**
     * A new client is built on every call, with timeouts in seconds taken from the entity. Custom
     * TLS is used only when both the socket factory and the trust manager come back non-null from
     * the certificate streams. If either is null, or the setup throws, the client keeps OkHttp's
     * default TLS and hostname checks.
     */
    public OkHttpClient getOkHttpClient(IRequestEntity entity) {
        OkHttpClient.Builder cacheBuilder = NBSOkHttp3Instrumentation.builderInit();
        cacheBuilder.connectTimeout(entity.connectTimeout(), TimeUnit.SECONDS).writeTimeout(entity.writeTimeout(), TimeUnit.SECONDS)
                .readTimeout(entity.readTimeout(), TimeUnit.SECONDS);
        try {
            SSLSocketFactory sslSocketFactory = HttpsClientManager.getSocketFactory(mIDataFactory.getCerInputStreams());
            X509TrustManager trustManager = HttpsClientManager.getTrustManager(mIDataFactory.getCerInputStreams());
            if (sslSocketFactory != null && trustManager != null) {
                cacheBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                // Hostname checks go to the platform's default HttpsURLConnection verifier, so a
                // custom trust manager does not loosen hostname matching.
                cacheBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheBuilder.build();
    }

    @Override
    public <T> void upload(IRequestEntity iRequestEntity, ArrayList<Multipart> multiparts, Map<String, String> params, final IUploadCallback<T> callback) {
        final RequestHandler requestHandler = new RequestHandler(iRequestEntity, params).invoke();
        final String finalUrl = requestHandler.getUrl();
        params = requestHandler.getParams();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, params.get(key));
            }
        }

        if (multiparts != null) {

            // uploadCount is the denominator for overall progress. writeArray holds bytes written
            // so far per multipart index. Slots for non-file parts stay zero because i advances
            // for every entry.
            long byteCount = getByteCount(multiparts);
            Iterator<Multipart> iterator = multiparts.iterator();
            int i = 0;
            final long[] writeArray = new long[multiparts.size()];
            while (iterator.hasNext()) {
                final Multipart multipart = iterator.next();
                if (multipart.isFile()) {
                    final int arrayIndex = i;
                    final long uploadCount = byteCount;

                    MediaType type = MediaType.parse(multipart.getContentType());
                    byte[] value = multipart.createBytes();
                    final ProgressListener progressListener = new ProgressListener() {
                        @Override
                        public void onProgress(long contentLength, Long bytesWritten, boolean done) {
                            // Several file bodies share writeArray, so updating a slot and summing
                            // it happen under its lock.
                            synchronized (writeArray) {
                                try {
                                    // The second argument is the remaining byte count from
                                    // writeTo, so this is bytes already written. For a 10000-byte
                                    // file after one 2048-byte chunk: 10000 - 7952 = 2048, and
                                    // progress = 2048 * 100 / 10000 = 20.
                                    long writeLength = contentLength - bytesWritten;
                                    long progress = writeLength * 100 / contentLength;

                                    //拿个数组记录一下没个文件的写的进度
                                    writeArray[arrayIndex] = writeLength;

                                    long writeSum = 0;
                                    for (long data : writeArray) {
                                        writeSum += data;
                                    }

                                    // Overall percentage across all files. For example, two parts
                                    // each at 2048 bytes written with uploadCount 8192 gives 4096
                                    // * 100 / 8192 = 50. It finishes at 100 or more.
                                    long uploadProgress = writeSum * 100 / uploadCount;

                                    final boolean uploadFinish = uploadProgress >= 100 ? true : false;
                                    // When checkThread() is true, both callbacks run inline.
                                    // Otherwise they are posted through mUiHandler, each wrapped
                                    // so that one throwing does not skip the other.
                                    if (checkThread()) {
                                        multipart.progress(progress, done);
                                        if (callback != null) {
                                            callback.progress(iRequestEntity.code(), uploadProgress, uploadFinish);
                                        }
                                    } else {
                                        mUiHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    multipart.progress(progress, done);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (callback != null) {
                                                    try {
                                                        callback.progress(iRequestEntity.code(), uploadProgress, uploadFinish);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    RequestBody requestBody = getRequestBody(type, value, progressListener);

                    // The Content-Disposition header is built by hand from the key and file name,
                    // so the part carries the custom progress body instead of one from
                    // addFormDataPart.
                    builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + multipart.getKey() + "\"; filename=\"" + multipart.getFileName() + "\""), requestBody);
                } else if (!multipart.isFile() && multipart.getBody() instanceof String) {
                    builder.addFormDataPart(multipart.getKey(), (String) multipart.getBody());
                }
                i++;
            }
        }
        MultipartBody multipartBody = builder.build();

        Request.Builder httpBuilder = getBuilder(finalUrl);
        addHead(iRequestEntity, httpBuilder);
        httpBuilder.post(multipartBody);
        OkHttpClient okHttpClient = getOkHttpClient(iRequestEntity);
        NBSOkHttp3Instrumentation.newCall(okHttpClient, httpBuilder.build()).enqueue(new OkHttpCallback(iRequestEntity, finalUrl, callback));
    }

    /**
     * Bytes read per loop in writeTo, which also sets how often progress is reported: 2048 bytes
     * per callback.
     */
    private int uploadSingleSize = 2048;

    /**
     * Wraps the file bytes in a body whose contentLength is the array length. writeTo streams the
     * bytes in uploadSingleSize chunks and calls the listener after each chunk with the total, the
     * bytes still remaining, and whether none remain.
     */
    private RequestBody getRequestBody(final MediaType contentType, final byte[] file, final ProgressListener progressListener) {


        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {

                ByteArrayInputStream inputStream = new ByteArrayInputStream(file);
                try {
                    Source source = Okio.source(inputStream);
                    Buffer buffer = new Buffer();
                    long read;

                    long l = contentLength();
                    // Okio's read returns -1 once the stream is empty. Each chunk is moved from
                    // the buffer to the sink before the remaining count is lowered.
                    while ((read = source.read(buffer, uploadSingleSize)) != -1) {

                        sink.write(buffer, read);

                        l = l - read;

                        // done turns true on the chunk that brings the remaining count to zero. An
                        // empty array never enters the loop, so it reports nothing.
                        progressListener.onProgress(contentLength(), l, l <= 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The input stream is closed whether the write succeeds or throws.
                    try {
                        inputStream.close();
                    } catch (Exception e) {

                    }
                }
            }
        };
    }

    /**
     * Passes OkHttp's background-thread results to the outer RequestImp along with the entity and
     * the final URL. Only the IOException message reaches onFailure.
     */
    class OkHttpCallback implements Callback {
        private final IRequestEntity iRequestEntity;
        private final String finalUrl;
        private final IHttpCallback callback;

        public OkHttpCallback(IRequestEntity iRequestEntity, String finalUrl, IHttpCallback callback) {
            this.iRequestEntity = iRequestEntity;
            this.finalUrl = finalUrl;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            try {
                OkHttpRequestImp.this.onFailure(iRequestEntity, finalUrl, e.getMessage(), callback);
            } catch (Exception o) {
                o.printStackTrace();
            }
        }

        /**
         * Response handling, including any thread switch or closing the body, is left to
         * handleResponse.
         */
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            handleResponse(iRequestEntity, finalUrl, callback, response);
        }
    }


}
