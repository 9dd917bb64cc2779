/*
 * Base RxJava subscriber for bus events: subclasses implement onEvent, and errors from the stream
 * or from onEvent are only logged under the RxBus tag.
 */
package com.zlw.superbroker.data.base.event;

import android.util.Log;

import rx.Subscriber;

/**********
 * className：BusSubscriber
 * 该类的功能描述：事件订阅
 *
 */
public abstract class BusSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        Log.e("RxBus", "execute onError!", e);
    }

    @Override
    public void onNext(T t) {

        // Catching here stops one failing handler from throwing out of onNext.
        try {
            onEvent(t);
        } catch (Throwable e) {
            Log.e("RxBus", "execute onNext error!", e);
        }

    }

    /**
     * 抽象方法，继承此抽象类实现订阅方法
     *
     * @param t
     */
    protected abstract void onEvent(T t);
}
