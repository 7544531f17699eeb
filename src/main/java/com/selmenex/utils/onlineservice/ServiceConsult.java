/*
 * On user logout, ends the current Unicorn (Qiyu) service session by clearing its user info. It
 * logs whether that worked or whether the service was unavailable.
 */
package com.selmenex.utils.onlineservice;

import android.content.Context;

import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.utils.LogManager;
import com.qiyukf.unicorn.api.Unicorn;

public class ServiceConsult {
    /**
     * 当用户退出（登出）后，需要clear七鱼会话
     */
    public static void logout() {
        if (!isContextReady(BaseApp.getInstance())) return;
        if (Unicorn.isServiceAvailable()) {
            if (Unicorn.setUserInfo(null)) {
                LogManager.log("注销成功，已清除上次会话!");
            }
        }else {
            LogManager.log("七鱼服务初始化未成功");
        }
    }

    /**
     * Returns true for any context, so logout always continues to the service check.
     */
    private static boolean isContextReady(Context context) {
        return true;
    }
}
