/* Stand-in for the Tingyun APM SDK (not served): wraps OkHttp client creation/calls; here it hands on to OkHttp. */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
