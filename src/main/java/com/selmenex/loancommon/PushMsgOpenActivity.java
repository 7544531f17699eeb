/*
 * Acts as a screen-less trampoline for a tapped JPush notification. It reads the message JSON from
 * the intent data, or from the "JMessageExtra" extra when the data is empty. It reports the open
 * to JPush, then takes the "action" URL from the message's "n_extras" JSON. The URL's query
 * parameters choose the route: type=push starts the H5 union login, a URL starting with "geerong"
 * is launched as an intent URI, and any other URL goes to UrlHelper. Every path, including a parse
 * error, ends in finish with no transition animation.
 */
package com.selmenex.loancommon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selmenex.loancommon.h5hybrid.H5LoginFactory;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.LogManager;

import java.util.Set;

import org.json.JSONObject;

/**
 * @descrption 推送消息跳转页面
 */
@NBSInstrumented
public class PushMsgOpenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(PushMsgOpenActivity.class.getName());
        super.onCreate(savedInstanceState);
        handlePushIntent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void handlePushIntent() {
        try {
            LogManager.debug("JPUSH-PushMsgOpenActivity", "用户点击打开了通知");
            String msgContent = null;
            // The intent data takes precedence, and the extra is read only when the data is
            // missing or empty.
            if (getIntent().getData() != null) {
                msgContent = getIntent().getData().toString();
            }
            if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
                msgContent = getIntent().getExtras().getString("JMessageExtra");
            }
            LogManager.debug("JPUSH-PushMsgOpenActivity", "msg content is " + msgContent);
            if (!TextUtils.isEmpty(msgContent)) {
                JSONObject json_content = NBSJSONObjectInstrumentation.init(msgContent);

                String msgid = json_content.optString("msg_id");
                // The int is narrowed to a byte because reportNotificationOpened takes the ROM
                // type as a byte.
                byte rom_type = (byte) json_content.optInt("rom_type");
                json_content.optString("n_title");
                json_content.optString("n_content");
                String extra = json_content.optString("n_extras");

                JPushInterface.reportNotificationOpened(this, msgid, rom_type);

                // A missing or empty n_extras, or an n_extras without "action", throws here. The
                // outer catch logs it, and the activity still finishes.
                JSONObject jsonObject2 = NBSJSONObjectInstrumentation.init(extra);
                String url = jsonObject2.getString("action");
                Uri urlUri = Uri.parse(url);
                // Android's getQueryParameterNames throws UnsupportedOperationException for an
                // opaque URI such as "mailto:a", so such URLs also end in the outer catch.
                Set<String> names = urlUri.getQueryParameterNames();
                LogManager.info("JPUSH-PushMsgOpenActivity", "  url:" + url + "  params:" + names);
                // The bundle is used only to test the "type" parameter. For example, a query
                // "?type=push&id=5" yields {type: push, id: 5} and selects the login route.
                Bundle bundle = new Bundle();
                if (names != null && !names.isEmpty()) {
                    for (String key : names) {
                        String value = urlUri.getQueryParameter(key);
                        LogManager.info("JPUSH-PushMsgOpenActivity", "   key:" + key + "  value:" + value);
                        bundle.putString(key, value);
                    }
                }
                if (bundle.containsKey("type") && "push".equals(bundle.getString("type"))) {
                    H5LoginFactory.getInstance().requestUnionLogin(this, "2", url, null);
                } else if (url.startsWith("geerong")) {
                    try {
                        // Clearing component and selector makes the intent resolve by its action,
                        // data and categories, not by a class named inside the URI. NEW_TASK is
                        // set because the launch comes from a notification trampoline.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UrlHelper.openUrl(this, url);
                }
            }

        } catch (Exception e) {
            LogManager.debug("JPUSH-PushMsgOpenActivity", "parse notification error");
        }
        // This runs after both catch blocks, so the trampoline always closes, and it does so
        // without an animation.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the lifecycle overrides below, this only reports to NBS and then defers to the
        // platform behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, PushMsgOpenActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PushMsgOpenActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PushMsgOpenActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(PushMsgOpenActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PushMsgOpenActivity.class.getName());
        super.onStop();
    }
}
