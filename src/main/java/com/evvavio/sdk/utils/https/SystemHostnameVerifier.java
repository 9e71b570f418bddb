/*
 * Hostname verifier that passes each check to whatever default verifier HttpsURLConnection holds
 * when verify is called.
 */
package com.evvavio.sdk.utils.https;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// 按系统的规则校验主机名
final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
