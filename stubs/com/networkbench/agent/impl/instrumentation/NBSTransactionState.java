/* Stand-in for the Tingyun APM SDK (not served): the state of one recorded HTTP transaction (small working version). */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.api.data.HttpData;

public class NBSTransactionState {
    private final String url;
    private final String requestMethodType;
    private final long timestamp = System.currentTimeMillis();
    int statusCode;
    String exception;
    private HttpData httpData;

    public NBSTransactionState(String url, String requestMethodType) {
        this.url = url;
        this.requestMethodType = requestMethodType;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isComplete() {
        return httpData != null;
    }

    /** 结束本次请求，生成采集数据 */
    public HttpData end() {
        if (httpData == null) {
            httpData = new HttpData(timestamp);
        }
        return httpData;
    }

    public boolean isError() {
        return exception != null || statusCode >= 400;
    }

    public String getException() {
        return exception;
    }

    public String getUrl() {
        return url;
    }

    public String getFormattedUrlParams() {
        int index = url.indexOf('?');
        return index < 0 ? "" : url.substring(index + 1);
    }

    public String getAllGetRequestParams() {
        return "GET".equals(requestMethodType) ? getFormattedUrlParams() : "";
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestMethodType() {
        return requestMethodType;
    }
}
