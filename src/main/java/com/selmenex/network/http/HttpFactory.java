/*
 * Lazily builds one shared IHttpCompat for the loanApp and loanCommon modules and offers two
 * static entry points, one for plain requests and one for multipart uploads. Each entry point
 * wraps the caller's IHttpCallback in an IHttpInterceptCallBack that reports the caller's request
 * code, turns failures into HttpErrorInfo and signals completion, then hands the call to the
 * shared instance.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.compat.HttpModelFactoryCompat;
import com.selmenex.annotation.http.compat.IHttpCompat;
import com.selmenex.annotation.http.httpCallback.IResponse;
import com.selmenex.annotation.http.upload.IMultipartBuild;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;

import java.util.Map;

/**
 * Description: 单例模式
 */
public class HttpFactory {

    private static IHttpCompat httpCompat;
    /**
     * The two names are the same as the moduleName values on LoanHttpModel and CommonHttpModel.
     */
    private static String[] moduleNames = {"loanApp" ,"loanCommon"};

    /**
     * Null is checked once without the lock and again inside it, so a thread that waited on the
     * lock does not build a second instance. If creation throws, the error is printed, null is
     * returned and the next call tries again.
     */
    public static IHttpCompat getHttpCompat(){
        if(httpCompat== null){
            synchronized (HttpFactory.class){
                if(httpCompat== null){
                    try {
                        httpCompat= HttpModelFactoryCompat.httpCompat(moduleNames ,new LoanVolleyDataFactoryImp(), BaseApp.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return httpCompat;
    }

    public static void request(final String path, final Map<String, String> paramMap, final int requestCode, final IHttpCallback resultCallback){
        IHttpInterceptCallBack pCallback=new IHttpInterceptCallBack() {
            @Override
            public void onInterceptFailed(int code, String message) {
                if(resultCallback!= null){
                    // Intercept failures pass on the code given to this callback and the message
                    // unchanged, while onFailure below reports requestCode with a fixed retry
                    // message.
                    resultCallback.onResponsFailed(code, HttpErrorInfo.withMessage(message));
                }
            }

            @Override
            public void onFailure(int code, String message) throws Exception {
                if(resultCallback!= null){
                    resultCallback.onResponsFailed(requestCode, HttpErrorInfo.withMessage("网络不给力，请稍后再试！"));
                }
            }

            @Override
            public void onResponse(int code, IResponse response) throws Exception {
                // A response whose object is null is reported through its list instead; with a
                // null response or callback no success call is made.
                if(resultCallback!= null&& response!= null){
                    if(response.getObject()!= null){
                        resultCallback.onResponsSuccess(requestCode, response.getObject());
                    }else {
                        resultCallback.onResponsSuccess(requestCode, response.getList());
                    }
                }
            }

            @Override
            public void requestStart(int code) {

            }

            @Override
            public void requestEnd(int code) {
                if(resultCallback!= null){
                    // Completion is reported with requestCode, not the code the library passes in.
                    resultCallback.onResponsFinished(requestCode);
                }
            }

            @Override
            public void progress(int code, long bytesLoaded, boolean isUpLoad) throws Exception {  }
        };
        getHttpCompat().getData(requestCode,path,paramMap,pCallback);
    }


    /**
     * Uses the same callback mapping as request but sends the multipart body from multipartBuild
     * through upload; progress events are accepted and ignored.
     */
    public static void upload2(final String path, final IMultipartBuild multipartBuild, final int requestCode, final IHttpCallback resultCallback){
        final IHttpInterceptCallBack pCallback=new IHttpInterceptCallBack() {

            @Override
            public void onInterceptFailed(int code, String message) {
                if(resultCallback!= null){
                    resultCallback.onResponsFailed(code,HttpErrorInfo.withMessage(message));
                }
            }

            @Override
            public void onFailure(int code, String message) throws Exception {
                if(resultCallback!= null){
                    resultCallback.onResponsFailed(requestCode,HttpErrorInfo.withMessage("网络不给力，请稍后再试！"));
                }
            }

            @Override
            public void onResponse(int code, IResponse response) throws Exception {
                if(resultCallback!= null&& response!= null){
                    if(response.getObject()!= null){
                        resultCallback.onResponsSuccess(requestCode, response.getObject());
                    }else {
                        resultCallback.onResponsSuccess(requestCode, response.getList());
                    }
                }
            }

            @Override
            public void requestStart(int code) {

            }

            @Override
            public void requestEnd(int code) {
                if(resultCallback!= null){
                    resultCallback.onResponsFinished(requestCode);
                }
            }

            @Override
            public void progress(int code, long bytesLoaded, boolean isUpLoad) throws Exception {
            }
        };
        getHttpCompat().upload(requestCode,path,multipartBuild,pCallback);
    }


}
