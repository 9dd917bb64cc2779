/*
 * Lazily creates one OkHttpClient with 60-second connect and read timeouts and basic logging to
 * the Android debug log, and hands that same instance to every caller.
 */
package com.zlw.superbroker.data.base.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkHttpConnection {

    /**
     * The JVM initialises this holder, and so builds the client, only on the first call to
     * getOkHttpClient, once, and without races between threads.
     */
    private static class ClientHolder {
        // connect timeout, read timeout, logging interceptor
        private static OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(getHttpLoggingInterceptor())
                .build();
    }
    public static OkHttpClient getOkHttpClient() {
        return ClientHolder.client;
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("SuperBrokerApp", "body: " + message);
            }
        });

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }
}
