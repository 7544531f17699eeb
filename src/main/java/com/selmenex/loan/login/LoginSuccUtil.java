/*
 * Saves a logged-in user's identity and token locally and registers the member id with push,
 * analytics and monitoring services.
 */
package com.selmenex.loan.login;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.NBSAppAgent;
import com.selmenex.config.SDKConfig;
import com.selmenex.loan.model.bean.UserInfo;
import com.selmenex.store.Store;
import com.selmenex.utils.collect.GIOApiUtils;
import com.selmenex.utils.kit.StringUtil;
import com.selmenex.utils.secure.CorytTool;

/**
 * 登陆成功
 */
public class LoginSuccUtil {
    /**
     * Returns false and saves nothing unless the context and user are set and the member id has
     * content; the mobile number is also stored as the last phone.
     */
    public static boolean saveUserAndBind(Context context, UserInfo userInfo) {
        if (context != null && userInfo != null && StringUtil.hasContent(userInfo.getMid())) {
            Store.setUserUid(context, userInfo.getMid());
            Store.setCustId(context, userInfo.getCustid());
            Store.setUserPhone(context, userInfo.getMobile());
            Store.setRealName(context, userInfo.getReal_name());
            Store.setUserName(context, userInfo.getUser_name());
            Store.setTokenId(context, userInfo.getToken());
            Store.setLastPhone(context, userInfo.getMobile());
            JPushInterface.setAlias(context, 1, SDKConfig.buildAlias(userInfo.getMid()));
            GIOApiUtils.setUserId2(SDKConfig.buildAlias(userInfo.getMid()));
            NBSAppAgent.setUserIdentifier(CorytTool.encrypt(userInfo.getUser_name()));
            return true;
        }
        return false;
    }
}
