package com.selmenex.config;

import cn.jpush.android.api.JPushInterface;
import cn.tongdun.android.shell.FMAgent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.loancommon.h5hybrid.UrlHelper;
import com.selmenex.utils.onlineservice.UILImageLoader;

/**
 * 第三方 SDK 初始化
 */
public class SDKConfig {

    /**
     * 路由与七鱼客服
     */
    public static void init() {
        BaseApp app = BaseApp.getInstance();
        ARouter.init(app);
        YSFOptions options = new YSFOptions();
        // 客服消息中的链接在应用内打开
        options.onMessageItemClickListener = (context, url) -> UrlHelper.openUrl(context, url);
        Unicorn.init(app, null, options, new UILImageLoader());
    }

    /**
     * 极光推送
     */
    public static void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(BaseApp.getInstance());
    }

    /**
     * 同盾设备指纹
     */
    public static void initFMAgent() {
        FMAgent.init(BaseApp.getInstance(), FMAgent.ENV_PRODUCTION);
    }

    /**
     * 推送别名：用户 mid，去掉别名不允许的字符
     */
    public static String buildAlias(String mid) {
        return mid == null ? "" : mid.replaceAll("[^0-9a-zA-Z_]", "_");
    }
}
