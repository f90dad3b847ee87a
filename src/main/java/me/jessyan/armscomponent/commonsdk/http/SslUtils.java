/*
 * Builds the HTTPS pieces from platform defaults. getTrustManager takes the first X509TrustManager
 * from a factory over the system's certificate store, getSslSocketFactory wraps a fresh TLS
 * context around it, and getHostnameVerifier returns HttpsURLConnection's default check. The trust
 * manager is exposed separately because OkHttp's sslSocketFactory setter takes the factory
 * together with its X509TrustManager.
 */
package me.jessyan.armscomponent.commonsdk.http;

import android.content.Context;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;
import java.security.KeyManagementException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the HTTP client: the platform's trusted certificates and host name check.
 */
public final class SslUtils {

    private SslUtils() {
    }

    public static SSLSocketFactory getSslSocketFactory(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Checked setup exceptions become IllegalStateException, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager");
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
