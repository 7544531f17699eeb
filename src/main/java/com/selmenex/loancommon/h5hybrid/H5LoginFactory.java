/*
 * Asks the server for a union-login address and opens it with UrlHelper. getInstance returns the
 * single instance that is created eagerly. requestUnionLogin sends the type and url. On success it
 * reads unionUrl from the response map and opens it with the caller's title. On failure it logs
 * the error and shows its message as a toast.
 */
package com.selmenex.loancommon.h5hybrid;

import android.content.Context;

import com.selmenex.network.HttpErrorInfo;
import com.selmenex.network.IHttpCallback;
import com.selmenex.network.http.HttpFactory;
import com.selmenex.utils.LogManager;
import com.selmenex.widgets.ToastShow;

import java.util.TreeMap;

public class H5LoginFactory {
    private static H5LoginFactory instance = new H5LoginFactory();

    private H5LoginFactory() {
    }

    public static H5LoginFactory getInstance() {
        return instance;
    }

    public void requestUnionLogin(final Context context, String unionType,String url, final String title) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", unionType);
        map.put("url", url);

        HttpFactory.request("联合登录", map, 100, new IHttpCallback() {
            @Override
            public void onResponsFinished(int code) {

            }

            @Override
            public void onResponsSuccess(int code, Object o) {
                if (o == null){
                    return;
                }
                TreeMap<String, String> responseMap = (TreeMap<String, String>) o;
                String unionUrl = responseMap.get("unionUrl");
                // If the response has no unionUrl key, the value is null, and UrlHelper returns
                // early on an empty url, so nothing opens.
                UrlHelper.openUrlWithTitle(context, unionUrl, title);
            }

            @Override
            public void onResponsFailed(int code, final HttpErrorInfo info) {
                if (info ==null){
                    return;
                }
                LogManager.info("     errorInfo:" + info.toString());
                // 调用方是推送的接收器/跳转页，并非 BaseAc，且已在主线程回调
                new ToastShow(context).show(info.message);
            }
        });

    }

}
