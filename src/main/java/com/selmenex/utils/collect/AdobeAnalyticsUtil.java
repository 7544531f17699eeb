package com.selmenex.utils.collect;

import android.content.Context;

import com.selmenex.utils.LogManager;
import com.selmenex.widgets.specter.MySpecterEditText;
import com.selmenex.widgets.specter.MySpecterView;

/**
 * 埋点统计：只记录日志
 */
public class AdobeAnalyticsUtil {

    private static final String TAG = "AdobeAnalytics";

    private static void record(String type, String page, String detail) {
        LogManager.info(TAG, type + "  page:" + page + "  " + detail);
    }

    /** 页面停留：开始、结束时间 */
    public static void trackEvent(String page, String startTime, String endTime) {
        record("pageTime", page, "start:" + startTime + " end:" + endTime);
    }

    public static void trackPageDuration(String page, String startTime, String endTime, boolean flag) {
        record("pageTime", page, "start:" + startTime + " end:" + endTime + " flag:" + flag);
    }

    public static void trackPageView(String page, String time, boolean flag1, boolean flag2) {
        record("pageView", page, "time:" + time + " flags:" + flag1 + "," + flag2);
    }

    public static void trackPageViewDetail(String page, String startTime, String endTime, String screenshot, String background) {
        record("pageView", page, "start:" + startTime + " end:" + endTime + " screenshot:" + screenshot + " background:" + background);
    }

    /** 按钮点击：按钮、结果 */
    public static void trackButtonEvent(String page, String button, String result, boolean flag) {
        record("button", page, button + " result:" + result + " flag:" + flag);
    }

    public static void trackButtonEventFull(String page, String button, String result, boolean f1, boolean f2, boolean f3) {
        record("button", page, button + " result:" + result + " flags:" + f1 + "," + f2 + "," + f3);
    }

    public static void trackEvent(String page, String button, String result, boolean f1, boolean f2, boolean f3) {
        trackButtonEventFull(page, button, result, f1, f2, f3);
    }

    public static void trackAction(String page, String button, String result, boolean f1, boolean f2, boolean f3) {
        trackButtonEventFull(page, button, result, f1, f2, f3);
    }

    public static void trackAction(Context context, String name) {
        record("action", String.valueOf(context), name);
    }

    /** H5 调用的旧版埋点 */
    public static void trackLegacyEvent(Context context, String name) {
        record("h5Event", String.valueOf(context), name);
    }

    public static void trackLegacyPage(Context context, String name) {
        record("h5Page", String.valueOf(context), name);
    }

    /** 输入框：记录各输入框首次点击时间 */
    public static void trackInputEvent(String page, String action, MySpecterEditText... views) {
        trackViewEvent(page, action, views);
    }

    public static void trackViewEvent(String page, String action, MySpecterView... views) {
        StringBuilder sb = new StringBuilder(action);
        for (MySpecterView view : views) {
            if (view != null) {
                sb.append(" ").append(view.getClickedTime());
            }
        }
        record("view", page, sb.toString());
    }
}
