/*
 * Keeps the app's price, trade, trade-message and foreign-trade connections in step with login,
 * foreground state and network changes, and sends a periodic trade heartbeat. onCreate takes the
 * connection objects from the application, subscribes to its event bus, starts the heartbeat when
 * login state and account ids allow, and registers a connectivity receiver. Bus events and network
 * callbacks set the shared isActive flag and call disconnectAll, reconnectAll or
 * restartConnections; isActive decides whether each heartbeat tick sends anything. onDestroy ends
 * the subscriptions, closes the connections and unregisters the receiver.
 */
package com.zlw.superbroker.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zlw.superbroker.base.event.AppBackEvent;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.mqtt.MqttPriceService;
import com.zlw.superbroker.data.setting.SettingManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.HeartBeatReturnModel;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeMessageService;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeService;
import com.zlw.superbroker.receiver.SystemBroadcastReceiver;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.CloseAppEvent;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.auth.event.OpenAccountInitFinishEvent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneStateService extends Service {

    private RxBus eventBus;
    /**
     * Starts true; logout, app close and going to the background clear it, login and returning to
     * the foreground set it, and the heartbeat reads it on an io thread.
     */
    private boolean isActive = true;
    private MqttPriceService priceService;
    private MqttTradeService tradeService;
    /**
     * Only its values are used here, in reconnectAll and disconnectAll.
     */
    public Map<String, ForeignMqttTradeService> foreignTradeServices;
    private MqttTradeMessageService tradeMessageService;
    private SystemBroadcastReceiver.NetworkChangeListener networkListener;
    private Subscription eventSubscription;
    /**
     * Stays null until startHeartbeat runs; the LoginEvent branch uses that to avoid starting a
     * second timer.
     */
    private Subscription heartbeatSubscription;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    SystemBroadcastReceiver networkReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {//必须实现的方法
        // Returning null means clients cannot bind to this service.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        priceService = ((SuperBrokerApplication) getApplication()).getPriceService();
        tradeService = ((SuperBrokerApplication) getApplication()).getTradeService();
        foreignTradeServices = ((SuperBrokerApplication) getApplication()).getForeignTradeServices();
        tradeMessageService = ((SuperBrokerApplication) getApplication()).getTradeMessageService();
        // Runs before the receiver is registered, so eventBus is set by the time a network
        // callback posts to it.
        subscribeToEvents();
        // Login states -1 and 2 both skip the heartbeat here.
        if (AuthManager.getLoginState(this) != -1
                && AuthManager.getLoginState(this) != 2) {
            // The heartbeat is started here if an account id exists when the service is created,
            // else by a later LoginEvent.
            if (AuthManager.hasAnyAid()) {
                startHeartbeat();
            }
        }
        networkListener = new SystemBroadcastReceiver.NetworkChangeListener() {
            @Override
            public void onNetworkAvailable() {

                // Falls back to 1000 when there is no phone setting; otherwise the wifi or regular
                // rate is chosen by the type the receiver just stored.
                int pushRate = 1000;
                if (SettingManager.getPhoneSetting() != null && SettingManager.getPhoneSetting() != null) {

                    // network type 2 = wifi
                    if (AppConfig.networkType == 2) {
                        pushRate = SettingManager.getPhoneSetting().getWifiPushRate();
                    } else {
                        pushRate = SettingManager.getPhoneSetting().getPushRate();
                    }
                }
                priceService.setFREQUENCY(pushRate);
                // The receiver set AppConfig.networkType before calling back, so the event carries
                // the new type.
                eventBus.post(new NetWorkEvent(true, AppConfig.networkType));
                AppConfig.connected = true;
                // Only reconnects while an activity is in the foreground; in the background the
                // connections stay dropped until AppBackEvent(false).
                if (AppConfig.activityActiveCount > 0) {
                    reconnectAll();
                }
            }

            @Override
            public void onNetworkLost() {
                // Only flags and an event change on loss; the connections are not closed here.
                AppConfig.connected = false;
                AppConfig.networkType = 0;
                eventBus.post(new NetWorkEvent(false, AppConfig.networkType));
            }
        };

        networkReceiver = new SystemBroadcastReceiver(networkListener);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only connectivity changes are registered, so the receiver's power-save case never fires
        // for this instance.
        registerReceiver(networkReceiver, intentFilter);
    }

    private void subscribeToEvents() {
        eventBus = ((SuperBrokerApplication) getApplication()).getDataHub();
        // Events are handled on the main thread, one at a time, alongside the restart timer, which
        // also observes there.
        eventSubscription = eventBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if (event instanceof LoginOutEvent) {
                            isActive = false;
                        } else if (event instanceof LoginEvent) {
                            isActive = true;
                            // The null check keeps repeated LoginEvents from stacking timers; with
                            // no account id yet, the heartbeat waits for a later login.
                            if (heartbeatSubscription == null && AuthManager.hasAnyAid()) {
                                startHeartbeat();
                            }
                            // the trade and message topics are the signed-in user's
                            restartConnections();
                        } else if (event instanceof CloseAppEvent) {
                            isActive = false;
                        } else if (event instanceof AppBackEvent) {
                            // isBack true means the app went to the background: every connection
                            // closes and heartbeat ticks stop sending; false restores both.
                            if (((AppBackEvent) event).isBack()) {
                                isActive = false;
                                disconnectAll();
                            } else {
                                isActive = true;
                                reconnectAll();
                            }
                        } else if (event instanceof OpenAccountInitFinishEvent) {
//                            当开立真实账户的时候需要重新连接
                            restartConnections();
                        }
                    }
                });
    }


    private void startHeartbeat() {
        // Defaults to 30 s. A single mq address takes priority over the per-account map, which is
        // looked up by AppConfig.currentAid.
        int second = 30;
        // E.g. with no single address and a map entry for currentAid whose heart is 15, ticks come
        // every 15 s instead of 30.
        if (TradeCache.TradeMqAddressCache.mqAddress != null) {
            second = TradeCache.TradeMqAddressCache.mqAddress.getHeart();
        } else if (TradeCache.TradeMqAddressCache.mqAddressMap != null) {
            second = TradeCache.TradeMqAddressCache.mqAddressMap.get(String.valueOf(AppConfig.currentAid)).getHeart();
        }
        // interval waits one full period before its first tick and repeats until onDestroy
        // unsubscribes; the timer keeps running while inactive and just sends nothing.
        heartbeatSubscription = Observable.interval(second, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LoadDataSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (isActive == true)
                            TradeApi.sendHeartBeat2()
                                    .subscribe(new LoadDataSubscriber<HeartBeatReturnModel>() {
                                        @Override
                                        public void onNext(HeartBeatReturnModel heartBeatReturnModel) {
                                            // heartbeat response is not used
                                        }
                                    });
                    }
                });
    }

    // status 1 / 3: connected / connecting
    private void reconnectAll() {
        // Connections already up or connecting are left alone, so repeated calls do not restart a
        // working link.
        if (priceService.getStatus() != 1 && priceService.getStatus() != 3) {
            priceService.reconnect();
        }
        // The trade connection is tried only when some account id exists; the message connection
        // is tried every time.
        if (AuthManager.hasAnyAid()) {
            if (tradeService.getStatus() != 1 && tradeService.getStatus() != 3) {
                tradeService.reconnect();
            }
        }
        if (tradeMessageService.getStatus() != 1 && tradeMessageService.getStatus() != 3) {
            tradeMessageService.reconnect();
        }
        if (AuthManager.hasFeAid()) {
            // Foreign connections are tried only when hasFeAid is true, each skipped if already up
            // or connecting.
            for (ForeignMqttTradeService fts : foreignTradeServices.values()) {
                if (fts.getStatus() == 1 || fts.getStatus() == 3) {
                    continue;
                }
                fts.reconnect();
            }
        }
    }


    private void disconnectAll() {
        // Unlike reconnectAll, every connection is closed regardless of status or account ids.
        priceService.disConnect();
        tradeService.disConnect();
        tradeMessageService.disConnect();
        for (ForeignMqttTradeService fts : foreignTradeServices.values()) {
            fts.disConnect();
        }
    }

    private void restartConnections() {
        disconnectAll();

        // The reconnect runs one second after the disconnects, on the main thread, so the two
        // steps never overlap within one event.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        reconnectAll();
                    }
                });
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean stopService(Intent intent) {
        return super.stopService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }



    @Override
    public void onDestroy() {
        // Both subscriptions end before the connections close, so no bus event can reconnect them
        // during teardown.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
        }
        disconnectAll();
        isActive = false;
        // Pairs with registerReceiver in onCreate; Android throws if a receiver that is not
        // registered is unregistered.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }
}
