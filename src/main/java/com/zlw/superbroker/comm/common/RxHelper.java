/*
 * Makes an Observable subscribe on the RxJava io scheduler and deliver its results on the Android
 * main thread; wrap forwards to applySchedulers.
 */
package com.zlw.superbroker.comm.common;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * 在 io 线程请求，在主线程回调
     */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        // observeOn affects only what follows it, so operators chained after this call also run on
        // the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> wrap(Observable<T> observable) {
        return applySchedulers(observable);
    }
}
