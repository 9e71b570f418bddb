/*
 * X509 trust manager that logs each call and hands client and server chain checks to the platform
 * default trust manager, which system() builds anew from the system key store on every call; any
 * failure building it becomes a CertificateException, so the check rejects the chain.
 */
package com.evvavio.sdk.utils.https;

import com.evvavio.sdk.YHLogger;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 按系统信任的证书校验
final class SystemTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        YHLogger.getInstance().setTesting(4086, 1, "checkClientTrusted");
        system().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        YHLogger.getInstance().setTesting(4086, 1, "checkServerTrusted");
        system().checkServerTrusted(chain, authType);
    }

    private static X509TrustManager system() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        YHLogger.getInstance().setTesting(4086, 1, "X509Certificate getAcceptedIssuers");
        // Reports no accepted issuers, independent of the delegate's own list.
        return new X509Certificate[]{};
    }
}
