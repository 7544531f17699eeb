/*
 * Stand-in for the JPush SDK (not served). The push service can't be had: nothing registers with JPush,
 * so calls that talk to it do nothing and no registration id is ever assigned. The constants keep JPush's
 * real intent strings, so the app's receivers can be driven by intents.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** 未连上推送服务，没有注册 ID */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
