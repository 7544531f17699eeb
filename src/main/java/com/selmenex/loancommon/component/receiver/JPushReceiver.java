/*
 * Handles push broadcasts by logging the standard extras of every intent and then branching on the
 * action. Registration, custom-message and notification-received actions are only logged. When a
 * notification is opened, the action string in the JSON extra is parsed as a URL, and that URL
 * picks one of three routes: a union-login request, an external launch via the geerong scheme, or
 * the in-app URL opener. Opened notifications without a usable extra fall back to the main screen
 * through ARouter.
 */
package com.selmenex.loancommon.component.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selmenex.loancommon.h5hybrid.H5LoginFactory;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.LogManager;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@NBSInstrumented
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to VdsAgent before any handling.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        LogManager.info("JPushReceiver","jpush onReceive   action:" + action);

        // These extras are read for every action before the branch, so they are logged even for
        // actions that never use them.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String title2 = bundle.getString("cn.jpush.android.TITLE");
        LogManager.info("JPushReceiver","jpush onReceive   title:" + title + " content：" + content + " extras:" + extras + " message:" + message+" title2:"+title2);

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogManager.debug("JPushReceiver","[MyReceiver] 接收 Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogManager.debug("JPushReceiver","收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogManager.debug("JPushReceiver","收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogManager.debug("JPushReceiver","用户点击打开了通知");
            if (extras != null) {
                try {
                    // NBSJSONObjectInstrumentation.init builds the JSONObject. A malformed extra
                    // or a missing action key throws JSONException, which skips the routing block
                    // and falls through to opening the main screen.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extras);
                    String url = jsonObject.getString("action");
                    //解析url
                    Uri requestUri = Uri.parse(url);
                    // Each distinct parameter name is copied once, and getQueryParameter returns
                    // the first value, so for ?type=a&type=b the bundle gets type=a.
                    Set<String> queryParameterNames = requestUri.getQueryParameterNames();
                    LogManager.info("JPushReceiver","  url:"+url+"  params:" + queryParameterNames);
                    Bundle params = new Bundle();
                    if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                        for (String key : queryParameterNames) {
                            String value = requestUri.getQueryParameter(key);
                            LogManager.info("JPushReceiver", "   key:"+key+"  value:"+value);
                            params.putString(key, value);
                        }
                    }
                    if (params.containsKey("type") && "push".equals(params.getString("type"))) {
                        H5LoginFactory.getInstance().requestUnionLogin(context, "2", url, null);
                        return;
                    } else if (url.startsWith("geerong")) {
                        try {
                            // 通过 url scheme 启动其他应用
                            Intent schemeIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            // BROWSABLE limits resolution to activities that accept links, and
                            // NEW_TASK is required because a receiver context is not an activity.
                            schemeIntent.addCategory("android.intent.category.BROWSABLE");
                            schemeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//must
                            context.startActivity(schemeIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else {
                            UrlHelper.openUrl(context, url);
                            return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reached only when extras is null or JSON parsing failed. greenChannel skips ARouter
            // interceptors, and NEW_TASK is needed for the same non-activity context reason.
            Postcard postcard = ARouter.getInstance().build("/loan/MainActivity");
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.greenChannel();
            postcard.navigation(context);
        } else {
            LogManager.debug("JPushReceiver","jpush Unhandled intent - " + intent.getAction());
        }
    }
}
