package com.zlw.superbroker.data.base.http;

import android.util.Log;

import c.b.a_2;
import c.x;

import java.util.concurrent.TimeUnit;

public class OkHttpConnection {

    /**
     * Class initialisation runs once, on the first getOkHttpClient call, so every caller shares
     * this one client and its 60-second timeouts.
     */
    private static class ClientHolder {
        // connect timeout, read timeout, logging interceptor
        private static x client = new x.a_2()
                .a(60L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS)
                .a(getHttpLoggingInterceptor())
                .a();
    }
    public static x getOkHttpClient() {
        return ClientHolder.client;
    }

    private static a_2 getHttpLoggingInterceptor() {
        a_2 loggingInterceptor = new a_2(new a_2.b_2() {
            @Override
            public void log(String message) {
                Log.d("SuperBrokerApp", "body: " + message);
            }
        });

        loggingInterceptor.a(a_2.a_3.BASIC);
        return loggingInterceptor;
    }
}
