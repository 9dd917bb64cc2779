/*
 * Event bus built on one serialized PublishSubject: post pushes an object to the current
 * subscribers, and toObservable hands out the stream they subscribe to. A late subscriber only
 * sees events posted after it subscribes.
 */
package com.zlw.superbroker.data.base.event;

import android.util.Log;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**********
 * className：RxBus
 * 该类的功能描述：事件总线
 *
 */
public class RxBus {
    private final Subject<Object, Object> bus;

    public RxBus() {
        // 用SerializedSubject包装，保证多线程发送事件时串行调用onNext
        bus = new SerializedSubject<>(PublishSubject.create());

    }

    /**
     * 发送事件，没有订阅者时不发送
     *
     * @param object
     */
    public void post(Object object) {
        // With no subscribers the event is dropped, not queued.
        if (this.hasObservers()) {
            // Errors thrown during delivery are logged, not passed back to the caller of post.
            try {
                bus.onNext(object);
            } catch (Throwable t) {
                Log.e("RxBus", "rxbus send error!", t);
            }
        }
    }


    public boolean hasObservers() {
        return bus.hasObservers();
    }


    /**
     * 将Bus对应的Subject作为带背压缓冲的Observable返回
     *
     * @return
     */
    public Observable<Object> toObservable() {
        return bus.onBackpressureBuffer();
    }

}
