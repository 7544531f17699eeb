/* Stand-in for the Tingyun APM SDK (not served): data of one finished HTTP transaction (small working version). */
package com.networkbench.agent.impl.api.data;

public class HttpData {
    /** OkHttp3 */
    private static final int LIB_TYPE_OKHTTP3 = 3;
    private final long timestamp;

    public HttpData(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getLibType() {
        return LIB_TYPE_OKHTTP3;
    }

    public String getRequestHeaders() {
        return "";
    }

    public String getResponseHeaders() {
        return "";
    }

    public String getAppData() {
        return "";
    }
}
