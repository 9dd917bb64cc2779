package com.zlw.superbroker.di.module;

import android.content.Context;

/**
 * Provides the application context to the application component.
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
