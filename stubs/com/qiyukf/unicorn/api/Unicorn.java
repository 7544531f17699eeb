/*
 * Stand-in for the NetEase Qiyu customer-service SDK (not served). init keeps the options and the app's image loader
 * for the SDK's view holders; the customer-service backend itself can't be had, so the service is never available.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.UnicornImpl;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        UnicornImpl.init(context, options, imageLoader);
        return true;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    /** 无客服服务可同步用户信息 */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }
}
