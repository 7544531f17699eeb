/*
 * Extends Volley's HurlStack so each connection is opened through
 * NBSInstrumentation.openConnection. When the stack is built with CA certificate streams, it also
 * applies the SSL socket factory from HttpsClientManager to https connections.
 */
package com.selmenex.network.volley;

import com.android.volley.toolbox.HurlStack;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selmenex.network.volley.https.HttpsClientManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

@NBSInstrumented
public class HurlStackEx extends HurlStack {

    /**
     * Stays null with the no-argument constructor, in which case connections keep the default SSL
     * setup.
     */
    private HttpsClientManager httpsManager;

    public HurlStackEx() {
    }

    public HurlStackEx(InputStream... caInStreams) {
        this.httpsManager = new HttpsClientManager(caInStreams);
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        URLConnection urlConnection = NBSInstrumentation.openConnection(url.openConnection());
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        // The "https" prefix check ensures the cast to HttpsURLConnection is only attempted on
        // https URLs.
        if (httpsManager != null && connection != null && url.toString().startsWith("https")) {
            httpsManager.applySslSocketFactory((HttpsURLConnection) connection);
        }
        return connection;
    }
}
