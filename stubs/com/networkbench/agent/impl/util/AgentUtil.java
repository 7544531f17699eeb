/* Stand-in for the Tingyun APM SDK (not served): agent helpers (OkHttp version, body whitelist). */
package com.networkbench.agent.impl.util;

public class AgentUtil {
    /** OkHttp 版本号，如 "3.14.9" */
    public static String getVersionName() {
        String userAgent = okhttp3.internal.Version.userAgent();
        return userAgent.substring(userAgent.indexOf('/') + 1);
    }

    /** 未下发白名单：没有需要额外包装的响应体类 */
    public static boolean isInstrumentedBodyClass(String className) {
        return false;
    }
}
