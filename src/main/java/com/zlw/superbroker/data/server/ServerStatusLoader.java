/*
 * Builds a service-status request with a fixed serviceId query parameter and the configured API
 * version, and sends it through ServerService on the status Retrofit client. The network work is
 * subscribed on the IO scheduler, and results are delivered on the Android main thread.
 */
package com.zlw.superbroker.data.server;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.server.model.ServerStatus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServerStatusLoader {

    public static Observable<ServerStatus> loadServerStatus() {
        Map<String, Object> map = new HashMap<>();
        // A new map is built on every call, so no query state is shared between calls.
        map.put("serviceId", "mobile-zlw-trader");
        return RetrofitConnection.getServerStatusRetrofitClient()
                .create(ServerService.class)
                .getServerStatus(AppConfig.apiVersion, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
