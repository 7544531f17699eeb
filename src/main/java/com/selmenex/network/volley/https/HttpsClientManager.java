/*
 * Turns X.509 certificates read from streams into a trust manager and installs it on HTTPS
 * connections through an SSLContext. The constructor parses the certificates into an array, which
 * `applySslSocketFactory` wraps in a `TrustCerManager` the first time it runs and reuses after
 * that. The static helpers create a short-lived instance per stream only to reach that parsed
 * array. They return null when there is no stream.
 */
package com.selmenex.network.volley.https;

import com.selmenex.utils.LogManager;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpsClientManager {

    private TrustManager[] trustManagers;
    private Certificate[] certificates;

    /**
     * A null varargs array skips parsing and leaves `certificates` null, while zero streams give
     * an empty array. If one stream fails to parse, the loop stops and logs the error, so later
     * slots stay null.
     */
    public HttpsClientManager(InputStream... inputStreams) {
        if (inputStreams != null) {
            try {
                CertificateFactory certificateFactory = CertificateFactory
                        .getInstance("X.509");
                certificates = new Certificate[inputStreams.length];
                for (int index = 0; index < certificates.length; index++) {
                    certificates[index] = certificateFactory
                            .generateCertificate(inputStreams[index]);
                }
            } catch (Exception e) {
                LogManager.logError(e.getMessage());
            }

        }

    }

    //获取一个配置了https证书验证规则的SSLSocketFactory
    public void applySslSocketFactory(HttpsURLConnection httpsURLConnection) {
        // Built lazily once, so every later call reuses the trust manager made from the
        // certificates as they were on the first call.
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new TrustCerManager(
                    certificates)};
        }
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        httpsURLConnection.setSSLSocketFactory(sslContext
                .getSocketFactory());
    }

    //OkHttp 用：校验预埋证书公钥的 TrustManager 与 SSLSocketFactory，没有预埋证书时为 null
    public static X509TrustManager getTrustManager(InputStream inputStream) {
        // The new instance exists only to parse this single stream. A null stream yields null
        // instead of a manager.
        return inputStream == null ? null : new TrustCerManager(new HttpsClientManager(inputStream).certificates);
    }

    /**
     * Unlike `applySslSocketFactory`, this lets `getInstance` and `init` failures reach the
     * caller. A null return means no stream was given, so callers must check for it.
     */
    public static SSLSocketFactory getSocketFactory(InputStream inputStream) throws Exception {
        X509TrustManager trustManager = getTrustManager(inputStream);
        if (trustManager == null) {
            return null;
        }
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    public static void installTrustAllSocketFactory() {
        TrustManager[] tm = { new TrustAllManager() };
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tm, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                .getSocketFactory());
    }

}
