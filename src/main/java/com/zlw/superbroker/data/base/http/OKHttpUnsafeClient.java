package com.zlw.superbroker.data.base.http;

import android.util.Log;

import c.aa;
import c.ac;
import c.u;
import c.x;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds clients bound to one fixed host name. A request URL can then hold a bare address while
 * certificate checks and the host header still use that name.
 */
public class OKHttpUnsafeClient {


    /**
     * A new client is built on every call. Any setup failure, including a missing X509 trust
     * manager, surfaces as an unchecked RuntimeException.
     */
    public static x getUnsafeOkHttpClient(final String host) {

        try {
            // Use the platform's default trust manager to validate certificate chains
            final X509TrustManager trustManager = getDefaultTrustManager();

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            final x.a_2 builder = new x.a_2();
            // connect timeout
            builder.a(30L, TimeUnit.SECONDS);
            // read timeout
            builder.b(30L, TimeUnit.SECONDS);
            // The trust manager given here must be the same one the context was initialised with.
            builder.a(sslSocketFactory, trustManager);
            // Verify the certificate against the given host, since requests are sent to an address
            builder.a(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The hostname argument is ignored. The session is always checked against the
                    // fixed host, because the URL may name an address.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                }
            });

            // Rewrites the "host" header of every request to the given host
            builder.a(new u() {
                @Override
                public ac intercept(u.a_2 chain) throws IOException {
                    final aa request = chain.a();
                    final aa newRequest = request.e()
                            .a("host", host)
                            .a(request.b(), request.d())
                            .a();
                    return chain.a(newRequest);
                }
            });

            builder.a(getHttpLoggingInterceptor());
            return builder.a();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getDefaultTrustManager() throws Exception {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore loads the platform's default trusted certificates, and the first X509
        // manager found is used.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static c.b.a_2 getHttpLoggingInterceptor() {
        final c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {
            @Override
            public void log(String message) {
                Log.d("SuperBrokerApp", "body: " + message);
            }
        });

        loggingInterceptor.a(c.b.a_2.a_3.BASIC);
        return loggingInterceptor;
    }
}
