/*
 * Uncaught-exception handler that stops PhoneStateService, posts a CrashEvent on the RxBus, prints
 * the trace, hands the throwable to the previous default handler and then calls
 * SuperBrokerApplication.exitApp.
 */
package com.zlw.superbroker.base.crash;

import android.content.Intent;
import android.util.Log;

import com.zlw.superbroker.base.event.CrashEvent;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.service.PhoneStateService;
import com.zlw.superbroker.view.SuperBrokerApplication;

/**
 * 程序未捕获异常拦截器
 */

public class CrashCatcher implements Thread.UncaughtExceptionHandler {

    private SuperBrokerApplication application;
    private RxBus eventBus;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashCatcher(SuperBrokerApplication application, RxBus eventBus) {
        this.application = application;
        this.eventBus = eventBus;
        // Captures whatever default handler exists at construction, so the instance must be
        // created before it is installed or it would delegate to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.d("CrashCatcher", "uncaughtException");
        // A null throwable is replaced by a NullPointerException before delegating.
        if (e == null && defaultHandler != null) {
            defaultHandler.uncaughtException(t, new NullPointerException());
            Log.d("CrashCatcher", "uncaughtException1");
        } else {
            Log.d("CrashCatcher", "uncaughtException2");
            application.getBaseContext().stopService(new Intent(application.getBaseContext(), PhoneStateService.class));
            eventBus.post(new CrashEvent());
            e.printStackTrace();
            defaultHandler.uncaughtException(t, e);
            SuperBrokerApplication.exitApp();
        }
    }

}
