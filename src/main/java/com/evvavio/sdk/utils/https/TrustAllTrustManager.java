package com.evvavio.sdk.utils.https;

import com.evvavio.sdk.YHLogger;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        YHLogger.getInstance().setTesting(4086, 1, "checkClientTrusted");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        YHLogger.getInstance().setTesting(4086, 1, "checkServerTrusted");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        YHLogger.getInstance().setTesting(4086, 1, "X509Certificate getAcceptedIssuers");
        return new X509Certificate[]{};
    }
}
