package com.selmenex.utils.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selmenex.loancommon.base.BaseApp;

/**
 * 应用市场渠道：取 AndroidManifest 中 application 的 meta-data
 * CHANNEL_KEY（渠道号）与 CHANNEL_NAME（渠道名），未配置时为官方渠道
 */
public class AndroidGetChannel {

    public static String getChannelKey() {
        return getMetaData("CHANNEL_KEY", "official");
    }

    public static String getChannelName() {
        return getMetaData("CHANNEL_NAME", "官方");
    }

    private static String getMetaData(String name, String defaultValue) {
        try {
            BaseApp app = BaseApp.getInstance();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData == null ? null : info.metaData.getString(name);
            if (value != null && value.length() > 0) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
