/*
 * Dispatches incoming deep-link URIs. handleUri copies the query parameters into a Bundle, records
 * an open event in GrowingIO with the full link, and then checks the URL against the static prefix
 * table in list order. The first matching entry wins. It opens the login page if that entry needs
 * login and nobody is logged in, otherwise the entry's router path with the Bundle, otherwise a
 * hand-written case in the switch. The table is filled once in the static initializer and shared
 * by the lazily created single instance.
 */
package com.selmenex.loancommon.h5hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.selmenex.model.bean.SchemaInfo;
import com.selmenex.moduleloancommon.R;
import com.selmenex.provider.ILoanProvider;
import com.selmenex.store.Store;
import com.selmenex.utils.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlScheme {
    private static UrlScheme instance = null;

    private UrlScheme() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UrlScheme getInstance() {
        if (instance == null) {
            instance = new UrlScheme();
        }
        return instance;
    }

    /**
     * Order matters because matching is by prefix and the first hit stops the search. Entries with
     * an empty routerPath do nothing unless the switch in handleUri has a case with exactly the
     * same schema text.
     */
    private static final List<SchemaInfo> schemaList = new ArrayList<>();

    static {
        schemaList.add(new SchemaInfo("geerong://mygifts", "/loan/mineaccount/GiftCertificateAc", true));
        schemaList.add(new SchemaInfo("geerong://products/skip?", null, true));
        schemaList.add(new SchemaInfo("geerong://home/selectTab?", "/loan/MainActivity", false));
        schemaList.add(new SchemaInfo("geerong://login", null, true));
        schemaList.add(new SchemaInfo("geerong://myMsg", "/loan/mineaccount/msg/MsgAc", true));
        schemaList.add(new SchemaInfo("geerong://smsUrl?", null, false));
        schemaList.add(new SchemaInfo("geerong://identityAuth", null, true));
    }


    public void handleUri(Context context, Uri uri) {
        if (context==null || uri == null) {
            LogManager.tagError("UrlScheme-common", "handleUri param == null");
            return;
        }
        logUri(uri);
        String url = uri.toString();
        if ( TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        Set<String> paramkeys = uri.getQueryParameterNames();
        LogManager.tagInfo("UrlScheme-common", "  paramkeys:" + paramkeys);
        if ( paramkeys!=null && !paramkeys.isEmpty()) {
            for (String key : paramkeys) {
                String value = uri.getQueryParameter(key);
                LogManager.tagInfo("UrlScheme-common", "   key:" + key + "  value:" + value);
                bundle.putString(key, value);
            }
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Monitoring_link", url);
            // gkeyid is null when the link has no such parameter, and JSONObject.put with a null
            // value leaves that key out of the event.
            jsonObject.put("gkeyid", bundle.getString("gkeyid"));
            AbstractGrowingIO.getInstance().track("APP_Android_open", jsonObject);
            LogManager.tagInfo("UrlScheme-common", "GrowingIO  APP_Android_open  jsonObject:" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (SchemaInfo schemaInfo : schemaList) {
            if (schemaInfo == null || TextUtils.isEmpty(schemaInfo.schema)) {
                continue;
            }
            if (url.startsWith(schemaInfo.schema)) {
                // The login page replaces the requested target, and the original link is not
                // passed on to it.
                if (schemaInfo.isneedlogin && !Store.isLoggedIn()) {
                    Postcard postcard = ARouter.getInstance().build("/loan/login/LoginMainAc");
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    postcard.withTransition(R.anim.common_bottom_enter_anim, R.anim.common_bottom_silent_anim);
                    // greenChannel skips ARouter interceptors for this navigation.
                    postcard.greenChannel();
                    postcard.navigation(context);
                    break;
                }
                if (!TextUtils.isEmpty(schemaInfo.routerPath)) {
                    // schema 和路由一一对应
                    Postcard postcard = ARouter.getInstance().build(schemaInfo.routerPath);
                    // The target page receives every query parameter as a String extra.
                    postcard.with(bundle);
                    postcard.greenChannel();
                    postcard.navigation(context);
                    break;
                } else {
                    // 兼容 schema 和路由并非一对一的复杂情况
                    switch (schemaInfo.schema) {
                        case "geerong://products/skip?":
                            LogManager.tagInfo("UrlScheme-common", "skip  schema:" + schemaInfo.schema + "  context:" + context);
                            // The provider is looked up by path and cast. pid is null if the link
                            // did not carry it.
                            ILoanProvider provider = (ILoanProvider) ARouter.getInstance().build("/loan/provider/LoanProviderImp").navigation(context);
                            provider.openLoanPage(context, bundle.getString("pid"), false);
                            break;
                        case "geerong://identityAuth":
                            ILoanProvider provider2 = (ILoanProvider) ARouter.getInstance().build("/loan/provider/LoanProviderImp").navigation(context);
                            provider2.openLoanHome(context, false);
                            break;
                        case "geerong://smsUrl?":
                            try {
                                String cUrl = url.split("url=")[1];
                                UrlHelper.openUrl(context, cUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
                // The search ends at the first matching prefix even when no branch above ran.
                break;
            }
        }

    }


    private void logUri(Uri uri) {
        if (uri != null) {
            LogManager.tagInfo("UrlScheme-common", "url: " + uri.toString());
            LogManager.tagInfo("UrlScheme-common", "scheme: " + uri.getScheme());
            LogManager.tagInfo("UrlScheme-common", "host: " + uri.getHost());
            // getPort returns -1 when the URI has no explicit port.
            LogManager.tagInfo("UrlScheme-common", "port: " + uri.getPort());
            LogManager.tagInfo("UrlScheme-common", "path: " + uri.getPath());
            LogManager.tagInfo("UrlScheme-common", "pathSegments: " + uri.getPathSegments());
            LogManager.tagInfo("UrlScheme-common", "query: " + uri.getQuery());
            LogManager.tagInfo("UrlScheme-common", "paramkeys: " + uri.getQueryParameterNames());
        }
    }

}
