/*
 * Builds a new OkHttpClient bound to one host name, so that requests sent to a URL naming some
 * other address still check TLS against that name and send it in the host header. Certificates are
 * checked against the platform's default trust store. Each client has 30-second timeouts and basic
 * logging, and no client is shared between calls.
 */
package com.zlw.superbroker.data.base.http;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpUnsafeClient {


    /**
     * Any checked failure while setting up TLS is rethrown wrapped in a RuntimeException, so
     * callers see an unchecked exception.
     */
    public static OkHttpClient getUnsafeOkHttpClient(final String host) {

        try {
            // Use the platform's default trust manager to validate certificate chains
            final X509TrustManager trustManager = getDefaultTrustManager();

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // connect timeout
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            // read timeout
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            // Verify the certificate against the given host, since requests are sent to an address
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The hostname argument, which is the name or address from the URL, is
                    // ignored; the certificate is matched against the fixed host, so a request to
                    // an IP address passes only if the server's certificate is valid for that host
                    // name.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                }
            });

            // Rewrites the "host" header of every request to the given host
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    final Request request = chain.request();
                    final Request newRequest = request.newBuilder()
                            .header("host", host)
                            .method(request.method(), request.body())
                            .build();
                    return chain.proceed(newRequest);
                }
            });

            // This is added after the host interceptor, so it sees the rewritten request; at BASIC
            // level only the request and response lines are logged, not headers or bodies.
            builder.addInterceptor(getHttpLoggingInterceptor());
            return builder.build();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getDefaultTrustManager() throws Exception {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast selects the KeyStore overload of init, and null loads the platform's default CA
        // store.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("SuperBrokerApp", "body: " + message);
            }
        });

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }
}
