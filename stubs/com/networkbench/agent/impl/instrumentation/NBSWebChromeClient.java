/* Stand-in for the Tingyun APM SDK (not served): injects the H5 monitoring JS; no-op here. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;

public class NBSWebChromeClient {
    public static void initJSMonitor(WebView webView, int progress) {
    }
}
