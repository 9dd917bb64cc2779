/*
 * Fetches the outer advert image list. loadImageInfo calls NewsService through an instance that is
 * built lazily and then cached.
 */
package com.zlw.superbroker.data.news;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.news.model.ImageModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快讯相关仓库类
 */
public class NewsRepository {
    private static NewsService service;

    /**
     * Creates the service on the first call and returns the same stored instance on every later
     * call.
     */
    private static NewsService getService() {
        if (service == null) {
            service = RetrofitConnection.getRetrofitClient().create(NewsService.class);
        }
        return service;
    }

    /**
     * Applies its schedulers directly instead of using RxHelper.wrap: subscribeOn(io) runs the
     * request off the main thread, and observeOn(mainThread) delivers the list back to it.
     */
    public static Observable<List<ImageModel>> loadImageInfo() {
        return getService().getImageInfo(AppConfig.VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
