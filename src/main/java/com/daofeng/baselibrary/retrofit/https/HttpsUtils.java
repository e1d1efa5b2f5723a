/*
 * Turns optional certificate and key streams into the socket factory and the trust manager that
 * OkHttp's sslSocketFactory needs.
 */
package com.daofeng.baselibrary.retrofit.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS settings for OkHttp. The server certificates to trust are the given ones, or the
 * system's trusted authorities when none are given; a client key is used when a BKS key store and
 * its password are given.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            // Left null when no certificates are given; a TrustManagerFactory initialised with
            // null trusts the system's authorities.
            KeyStore trusted = null;
            if (certificates != null) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty store to fill.
                trusted.load(null);
                for (int i = 0; i < certificates.length; i++) {
                    // Each stream yields one certificate, stored under certificate0, certificate1
                    // and so on; the streams are not closed here.
                    Certificate certificate = factory.generateCertificate(certificates[i]);
                    trusted.setCertificateEntry("certificate" + i, certificate);
                }
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(trusted);
            KeyManager[] keyManagers = null;
            // Both are needed; otherwise keyManagers stays null and no client certificate is
            // offered.
            if (bksFile != null && password != null) {
                KeyStore clientKeys = KeyStore.getInstance("BKS");
                clientKeys.load(bksFile, password.toCharArray());
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password opens the store and its private key.
                keyFactory.init(clientKeys, password.toCharArray());
                keyManagers = keyFactory.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            // Takes the first trust manager as X509; the same managers go into the SSLContext, so
            // the two agree.
            params.trustManager = (X509TrustManager) trustFactory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the provider pick its default.
            context.init(keyManagers, trustFactory.getTrustManagers(), null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any failure, such as a bad certificate or a wrong password, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
