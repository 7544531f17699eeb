/*
 * Loads request settings: the private constructor runs the XML parse against the application
 * instance taken from BaseApp.
 */
package com.selmenex.network.config;

import android.content.Context;

import com.selmenex.loancommon.base.BaseApp;

/**
 * 网络请求配置常量类
 */
public class SysRequestConstantKit {


    private SysRequestConstantKit() {
        loadConfig(BaseApp.getInstance());
    }
    /**
     * 加载请求配置
     */
    private static void loadConfig(Context context){
        ConfigXMLParser.parseRequestInfos(context);
    }

}
