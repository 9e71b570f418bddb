/*
 * Installs a process-wide default socket factory for HttpsURLConnection whose trust manager defers
 * to the platform's default trust store, and offers a hostname verifier that defers to the default
 * one.
 */
package com.evvavio.sdk.utils.https;

import com.evvavio.sdk.YHLogger;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class OKHttpsSSL {

    public static final HostnameVerifier DO_NOT_VERIFY = new SystemHostnameVerifier();

    public static void trustAllHosts() {
        TrustManager[] trustManagers = new TrustManager[]{new SystemTrustManager()};
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // This affects every HttpsURLConnection created afterwards; if any step before this
            // throws, the error is logged and the previous default factory remains.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            YHLogger.getInstance().e("---验证失败---" + "The message exception: " + e.getMessage());
        }
    }
}
