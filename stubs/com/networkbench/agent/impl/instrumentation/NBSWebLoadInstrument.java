/* Stand-in for the Tingyun APM SDK (not served): wraps WebView.setWebViewClient; here it hands on to the WebView. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NBSWebLoadInstrument {
    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
