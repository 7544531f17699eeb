/* Stand-in for the Tingyun APM SDK (not served): the agent's WebViewClient base (page timing); plain WebViewClient here. */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
