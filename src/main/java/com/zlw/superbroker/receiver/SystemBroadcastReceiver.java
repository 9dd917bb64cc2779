/*
 * Turns system connectivity broadcasts into shared app state and callbacks. For each connectivity
 * action it asks ConnectivityManager for the active network, records availability and a numeric
 * type in AppState and AppConfig, then tells the listener given at construction whether the
 * network came up or went away. Power save mode broadcasts are matched but cause nothing.
 */
package com.zlw.superbroker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.zlw.superbroker.comm.app.AppState;
import com.zlw.superbroker.comm.common.AppConfig;

/**
 * Describe:系统广播
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set only by the one-argument constructor; onReceive calls it on each connectivity change.
     */
    private NetworkChangeListener listener;

    public SystemBroadcastReceiver() {
    }

    public SystemBroadcastReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network means no connection at all; isAvailable also rules out a
                // network that exists but cannot be used.
                if ((netWorkInfo != null && netWorkInfo.isAvailable())) {
                    AppState.AppStateFlags.networkAvailable = true;
                    // network type: 2 = wifi, 1 = mobile, 0 = none
                    if (netWorkInfo.getTypeName().equals("WIFI")) {
                        AppConfig.networkType = 2;
                    } else {
                        AppConfig.networkType = 1;
                    }
                    // The state fields are written before the callback, so the listener reads the
                    // new type.
                    listener.onNetworkAvailable();
                } else {
                    AppConfig.networkType = 0;
                    AppState.AppStateFlags.networkAvailable = false;
                    // Only the lost branch writes networkName; the available branch leaves it as
                    // it was.
                    AppState.AppStateFlags.networkName = "none";
                    listener.onNetworkLost();
                }

                break;
            case PowerManager.ACTION_POWER_SAVE_MODE_CHANGED:
                break;
            default:
        }
    }




    public interface NetworkChangeListener {
        void onNetworkAvailable();

        void onNetworkLost();
    }

}
