/*
 * Process-wide Android Application that creates the shared RxBus and the MQTT price, trade and
 * trade-message services in onCreate, and hands them out through getters. It also keeps a map of
 * extra foreign trade services keyed by trade MQ address. The bus is created first because every
 * service and the crash handler take it in their constructors. Startup then registers an activity
 * counter that sets inBackground, builds the dependency component and injects this instance into
 * it, builds a Picasso image loader, and starts push registration.
 */
package com.zlw.superbroker.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.component.AppComponentBuilder;
import com.zlw.superbroker.di.module.AppModule;
import com.zlw.superbroker.base.crash.CrashCatcher;
import com.zlw.superbroker.comm.common.DownloadPermissionHelper;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.mqtt.MqttPriceService;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeMessageService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeService;
import com.zlw.superbroker.live.player.LivePlayerManager;

import java.util.HashMap;
import java.util.Map;
import com.jakewharton.picasso.OkHttp3Downloader;

public class SuperBrokerApplication extends Application {

    private AppComponent appComponent;
    private Picasso imageLoader;

    private boolean inBackground = false;
    private RxBus dataHub;

    private MqttPriceService priceService;
    private MqttTradeService tradeService;
    private MqttTradeMessageService tradeMessageService;

    /**
     * Keyed by trade MQ address string, not by aid. This class only ever adds entries, through
     * registerForeignTradeServices.
     */
    private Map<String, ForeignMqttTradeService> foreignTradeServices;

    /**
     * Stays 0 until setAid2 is called; getAid returns whatever was last set.
     */
    private int aid;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // already be loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 二维码
        ZXingLibrary.initDisplayOpinion(this);
        // Must come before the services and CrashCatcher below, which all receive this bus; the
        // services get the application context rather than this instance.
        dataHub = new RxBus();
        priceService = new MqttPriceService(dataHub, getApplicationContext());
        tradeService = new MqttTradeService(dataHub, getApplicationContext());
        tradeMessageService = new MqttTradeMessageService(dataHub, getApplicationContext());
        // Starts empty and is filled only by registerForeignTradeServices.
        foreignTradeServices = new HashMap<>();

        // Set the crash handler to get the crash message
        Thread.setDefaultUncaughtExceptionHandler(new CrashCatcher(this, dataHub));

        registerLifecycleCallbacks();

        LivePlayerManager.init(this);

        initAppComponent();
        // Built eagerly here, so getImageLoader normally returns this instance without rebuilding
        // it.
        initImageLoader();
        initJPush();
    }

    public RxBus getDataHub() {
        return dataHub;
    }

    public MqttPriceService getPriceService() {
        return priceService;
    }

    public MqttTradeService getTradeService() {
        return tradeService;
    }

    public MqttTradeMessageService getTradeMessageService() {
        return tradeMessageService;
    }

    /**
     * Returns the live map, so changes made by callers show up in this application's map.
     */
    public Map<String, ForeignMqttTradeService> getForeignTradeServices() {
        return foreignTradeServices;
    }
    public int getAid() {
        return aid;
    }

    public void setAid2(int aid) {
        this.aid = aid;
    }

    /**
     * First stamps each TradeMqAddress with its map key parsed as an int. A non-numeric key throws
     * NumberFormatException and a null value throws NullPointerException. It then adds one
     * ForeignMqttTradeService for each distinct trade MQ address not yet in the map. Example: keys
     * "7" and "9" whose values both carry address A, on an empty map, set aid 7 and 9 on the two
     * objects and create a single service under A; calling again with the same map adds nothing.
     */
    public void registerForeignTradeServices(Map<String, TradeMqAddress> tradeMqAddressMap) {
        for (String aidStr : tradeMqAddressMap.keySet()) {
            TradeMqAddress tradeMqAddress = tradeMqAddressMap.get(aidStr);
            tradeMqAddress.setAid(Integer.valueOf(aidStr));
        }
        for (TradeMqAddress tradeMqAddress : tradeMqAddressMap.values()) {
            // Existing services are kept, not replaced, so repeated registration never rebuilds a
            // connection object for an address already present.
            if (!foreignTradeServices.containsKey(tradeMqAddress.getTradeMqAddr())) {
                foreignTradeServices.put(tradeMqAddress.getTradeMqAddr(),
                        new ForeignMqttTradeService(dataHub, this));
            }
        }
    }

    public Picasso getImageLoader() {
        // Fallback so a call made before onCreate has built the loader still returns a usable
        // instance.
        if (imageLoader == null) {
            initImageLoader();
        }
        return imageLoader;
    }

    private void initAppComponent() {
        appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills this application's injected members from the newly built component.
        appComponent.inject(this);
    }

    private void initImageLoader() {
        Context context = getApplicationContext();
        imageLoader = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(DownloadPermissionHelper.getClient(context)))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        // Failures are only logged with the failing URI; nothing is rethrown or
                        // retried.
                        Log.e("SuperBroker", "Failed to load image:" + uri);
                    }
                })
                .build();
    }

    private void initJPush() {
        JPushInterface.init(getApplicationContext());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Counts activities that are started but not yet stopped. Example: A starts (1), B
            // starts (2), A stops (1), B stops (0), at which point inBackground becomes true.
            int activityCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount = activityCount + 1;
                // After a start the count is at least 1 when starts and stops are paired, so this
                // sets inBackground to false.
                inBackground = activityCount == 0;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount = activityCount - 1;
                // Becomes true only when the last started activity stops.
                inBackground = activityCount == 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Ends the whole process from any caller; nothing in this method saves state first.
     */
    public static void exitApp() {

        System.exit(10);
        //干掉当前的程序
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
