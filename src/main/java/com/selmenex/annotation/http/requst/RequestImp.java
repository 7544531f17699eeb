/*
 * Holds the thread and callback handling shared by HTTP clients, which supply createRequest.
 * request() sends requestStart and runs createRequest either on a dedicated handler thread or on
 * the calling thread. Responses pass through handleResponse, which logs them, sends requestEnd and
 * lets the factory's intercepts claim the data. If none does, the data factory parses an object or
 * a list, which is delivered on the main thread. requestStart, requestEnd, onFailure and
 * onResponse always reach the callback on the main thread, either directly or posted through
 * mUiHandler.
 */
package com.selmenex.annotation.http.requst;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.selmenex.annotation.http.entity.IRequestEntity;
import com.selmenex.annotation.http.factory.IDataFactory;
import com.selmenex.annotation.http.httpCallback.IHttpCallback;
import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IResponse;
import com.selmenex.annotation.http.intercept.IHttpIntercept;
import com.selmenex.annotation.http.upload.Multipart;
import com.selmenex.annotation.http.util.ClassTypeUtil;
import com.selmenex.annotation.http.util.HttpLog;
import com.selmenex.annotation.http.util.HttpUtil;
import com.selmenex.annotation.network.config.MethodType;
import com.selmenex.annotation.network.config.ResultType;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public abstract class RequestImp implements IHttpRequest {
    protected final IDataFactory mIDataFactory;
    protected final Handler mUiHandler;
    protected final HttpLog mHttpLog;
    protected final String freamworkType;
    /**
     * Looper of a background thread that createRequest and responses arriving on the main thread
     * are moved onto.
     */
    protected Handler mRequestHandler;

    /**
     * Each instance starts its own HandlerThread, named after the concrete class.
     */
    public RequestImp(IDataFactory mIDataFactory, String freamworkType) {
        this.mIDataFactory = mIDataFactory;
        this.freamworkType = freamworkType;
        this.mUiHandler = new Handler(Looper.getMainLooper());
        this.mHttpLog = new HttpLog(freamworkType);
        initRequestHandle();
    }

    /**
     * A null callback fails the instanceof check and gets no requestStart.
     */
    private <T> void handleRequestStart(IHttpDataCallback<T> callback, IRequestEntity entity) {
        if (callback instanceof IHttpDataCallback) {
            IHttpDataCallback mCallback = (IHttpDataCallback) callback;
            mCallback.requestStart(entity.code());
        }
    }

    /**
     * The factory sees the response headers before body().string() reads the whole body into
     * memory.
     */
    protected <T> void handleResponse(IRequestEntity entity, String url, IHttpCallback callback, Response response) throws IOException {
        mIDataFactory.reponseHead(response.headers());
        handleResponse(entity, url, callback, response.body().string());
    }

    /**
     * 拦截数据处理,登录过期等,
     * <p>
     * true 为拦截
     *
     * @param data
     * @param baseCallback
     * @return
     */
    protected boolean handlerIntercept(String data, IHttpCallback baseCallback, IRequestEntity entity) {
        // Intercepts are asked in list order, and the first to return true stops the rest; a null
        // list intercepts nothing.
        List<IHttpIntercept> intercepts = mIDataFactory.getIntercept();
        if (intercepts != null) {
            for (IHttpIntercept httpIntercept : intercepts) {
                if (httpIntercept.handlerIntercept(data, entity, baseCallback)) {
                    return true;
                }
            }
        }
        return false;
    }


    private void initRequestHandle() {
        if (mRequestHandler == null) {
            HandlerThread handlerThread = new HandlerThread(getClass().getSimpleName());
            handlerThread.start();
            mRequestHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * 请求失败
     *
     * @param string
     * @param baseCallback
     */
    protected void onFailure(final IRequestEntity iRequestEntity, final String url, final String string, final IHttpCallback baseCallback) {
        try {
            // isOnResult is true here so that requestEnd follows onFailure, since a failed call
            // never reaches realHandle.
            handFailure(baseCallback, iRequestEntity, string, true);
            mHttpLog.logError(iRequestEntity, url, string);
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    /**
     * When isOnResult is false, only onFailure is sent. realHandle uses this because it has
     * already sent requestEnd.
     */
    private void handFailure(final IHttpCallback baseCallback, final IRequestEntity iRequestEntity, final String defutMsg, final boolean isOnResult) {
        try {
            if (checkThread()) {
                baseCallback.onFailure(iRequestEntity.code(), defutMsg);
                if (baseCallback instanceof IHttpDataCallback && isOnResult) {
                    IHttpDataCallback baseDataCallback = (IHttpDataCallback) baseCallback;
                    baseDataCallback.requestEnd(iRequestEntity.code());
                }
            } else {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            baseCallback.onFailure(iRequestEntity.code(), defutMsg);
                            if (baseCallback instanceof IHttpDataCallback && isOnResult) {
                                IHttpDataCallback baseDataCallback = (IHttpDataCallback) baseCallback;
                                baseDataCallback.requestEnd(iRequestEntity.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    /**
     * Decides whether a callback can run at once or must be posted to mUiHandler.
     */
    protected boolean checkThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    protected abstract <T> void createRequest(IRequestEntity iRequestEntity, Map<String, String> params, IHttpDataCallback<T> callback) throws ClassNotFoundException;


    @Override
    public <T> void request(final IRequestEntity iRequestEntity, final Map<String, String> params, final IHttpDataCallback<T> callback) {
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                handleRequestStart(callback, iRequestEntity);
                mRequestHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            createRequest(iRequestEntity, params, callback);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleRequestStart(callback, iRequestEntity);
                    }
                });
                createRequest(iRequestEntity, params, callback);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), freamworkType + " 未找到，请添加依赖");
        }

    }

    /**
     * The getters return null or 0 until invoke() has run.
     */
    protected class RequestHandler {
        private IRequestEntity iRequestEntity;
        private Map<String, String> params;
        private Map<String, String> finalParams;
        private String url;
        private int type;

        public RequestHandler(IRequestEntity iRequestEntity, Map<String, String> params) {
            this.iRequestEntity = iRequestEntity;
            this.params = params;
        }

        public Map<String, String> getParams() {
            return finalParams;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        /**
         * If signing or URL building throws, the values reached so far are kept: the factory URL,
         * plus the signed params if signing finished. A null from siginParams falls back to the
         * caller's params.
         */
        public RequestHandler invoke() {
            String urlConfig = mIDataFactory.getRequestUrl(iRequestEntity);
            Map<String, String> requestParams = params;
            try {
                //重新组装参数
                requestParams = mIDataFactory.siginParams(params, iRequestEntity);
                if (requestParams == null) {
                    requestParams = params;
                }
                //构建动态url
                urlConfig = HttpUtil.replaceDynamicURLParams(urlConfig, requestParams);
                //如果为get，重新构建
                if (iRequestEntity.requestType() == MethodType.GET) {
                    urlConfig = HttpUtil.getGetUrl(urlConfig, requestParams);
                }
                mHttpLog.logRequestInfo(iRequestEntity, urlConfig, requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.finalParams = requestParams;
            this.url = urlConfig;
            //设置类型
            this.type = getMethodType(iRequestEntity.requestType());
            return this;
        }
    }

    /**
     * GET maps to 0, PUT to 2 and DELETE to 3; POST and any other value, null included, map to 1.
     */
    protected int getMethodType(MethodType methodType) {
        if (methodType == MethodType.GET) {
            return 0;
        } else if (methodType == MethodType.DELETE) {
            return 3;
        } else if (methodType == MethodType.PUT) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * A part whose length lookup throws is skipped, so the sum can be lower than the data sent. An
     * empty list gives 0.
     */
    protected long getByteCount(ArrayList<Multipart> multiparts) {
        long allCount = 0;
        for (Multipart multipart : multiparts) {
            try {
                if (multipart.isFile()) {
                    long length = multipart.getContentLength();
                    allCount += length;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allCount;
    }

    /**
     * Parsing is kept off the main thread: from there the work is posted to mRequestHandler, and
     * from any other thread it runs in place.
     */
    protected <T> void handleResponse(final IRequestEntity iRequestEntity, final String finalUrl, final IHttpCallback callback, final String response) {
        if (checkThread()) {
            mRequestHandler.post(new Runnable() {
                @Override
                public void run() {
                    realHandle(iRequestEntity, finalUrl, callback, response);
                }
            });
        } else {
            realHandle(iRequestEntity, finalUrl, callback, response);
        }
    }

    /**
     * requestEnd goes out before interception and parsing, so the callback sees the end even when
     * an intercept claims the data or parsing throws. The element type comes from the callback's
     * generic type, else from targetClass. resultType picks an object or a list, and the other
     * stays null. Only onResponse is posted to the main thread.
     */
    private <T> void realHandle(final IRequestEntity iRequestEntity, final String finalUrl, final IHttpCallback callback, String response) {
        mHttpLog.logResponse(iRequestEntity, finalUrl, response);
        handRequestEnd(callback, iRequestEntity);
        try {
            //去处理是否要拦截
            boolean isIntercept = handlerIntercept(response, callback, iRequestEntity);
            if (!isIntercept) {
                // With a null callback the response is only logged.
                if (callback != null) {
                    Type classType = ClassTypeUtil.getClaz(callback);
                    if (classType == null) {
                        classType = iRequestEntity.targetClass();
                    }
                    final T ob;
                    if (iRequestEntity.resultType() == ResultType.OBJECT) {
                        ob = mIDataFactory.createObject(response, classType);
                    } else {
                        ob = null;
                    }
                    final List<T> finalList;
                    if (iRequestEntity.resultType() == ResultType.LIST) {
                        finalList = mIDataFactory.createList(response, classType);
                    } else {
                        finalList = null;
                    }
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((IHttpDataCallback<T>) callback).onResponse(iRequestEntity.code(), new IResponse<T>() {
                                    @Override
                                    public List<T> getList() {
                                        return finalList;
                                    }

                                    @Override
                                    public T getObject() {
                                        return ob;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    // false, because requestEnd was already sent at the start of
                                    // realHandle.
                                    handFailure(callback, iRequestEntity, defutMsg, false);
                                } catch (Exception o) {
                                    o.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                handFailure(callback, iRequestEntity, defutMsg, false);
            } catch (Exception o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * Message passed to onFailure when parsing or delivering a response fails.
     */
    protected final String defutMsg = "数据处理错误";


    /**
     * Null and non-data callbacks get no requestEnd.
     */
    private void handRequestEnd(final IHttpCallback callback, final IRequestEntity iRequestEntity) {
        if (checkThread()) {
            if (callback instanceof IHttpDataCallback) {
                ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
            }
        } else {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback instanceof IHttpDataCallback) {
                        ((IHttpDataCallback) callback).requestEnd(iRequestEntity.code());
                    }
                }
            });
        }
    }
}
