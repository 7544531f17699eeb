package com.selmenex.config;

import com.selmenex.loancommon.base.BaseApp;
import com.selmenex.store.Store;

/**
 * 全局配置：运行环境、服务地址等
 */
public class Constant {

    /**
     * 运行环境，SystemInfoAc 中切换（非 PRO 时可切）
     */
    public enum RunModel {
        DEV, TEST, PRO
    }

    /** 服务地址的系统属性名，未设置时用 DEFAULT_BASE_URL */
    public static final String BASE_URL_PROPERTY = "loan.baseUrl";

    /** 默认服务地址：本机 */
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /** 当前运行环境，SystemInfoAc 切换后存于偏好 "model"，重启后生效 */
    public static RunModel runModel = loadRunModel();

    /** 循环贷申请协议弹框：为 "1"/"4" 时显示征信授权提示 */
    public static String defaultCode = "1";

    /** 银行卡省市数据版本号，与本地记录不同时重新拉取 */
    public static String invalidCode = "1";

    /** 截屏反馈页标题 */
    public static String pendingValue = "意见反馈";

    /**
     * 接口服务地址（以 "/" 结尾），所有接口共用；取系统属性 loan.baseUrl（每次请求时读取）
     */
    public static String getBaseUrl(String key) {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private static RunModel loadRunModel() {
        try {
            return RunModel.valueOf(Store.getPreferenceString(BaseApp.instance, "model", RunModel.PRO.name()));
        } catch (Exception e) {
            return RunModel.PRO;
        }
    }
}
