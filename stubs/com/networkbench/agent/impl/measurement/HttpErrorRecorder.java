/* Stand-in for the Tingyun APM SDK (not served): queues HTTP errors for upload; nothing is uploaded here. */
package com.networkbench.agent.impl.measurement;

public class HttpErrorRecorder {
    public static void recordHttpError(String url, String formattedUrlParams, String allGetRequestParams, int statusCode,
                                       String message, String requestMethodType, long timestamp, int libType,
                                       String requestHeaders, String responseHeaders, String appData) {
    }
}
