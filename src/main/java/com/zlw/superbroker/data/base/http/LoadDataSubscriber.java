package com.zlw.superbroker.data.base.http;

import android.util.Log;

import rx.Subscriber;

/**
 * 加载数据的订阅者: subclasses supply onNext; completion does nothing and errors are only logged.
 */
public abstract class LoadDataSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("LoadDataSubscriber", "onError: " + e.getMessage(), e);
    }
}
