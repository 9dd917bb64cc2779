package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import stubserver.GatewayServer;
import stubserver.GatewayState;
import stubserver.MqttBroker;

/**
 * Starts the gateway stand-in (stubs/server) and its MQTT broker on free loopback ports, once per
 * class loader, and points the app's addresses at them through the system properties that
 * RetrofitConnection and the MQTT services read. Call start() before the first data-layer call:
 * RetrofitConnection reads the properties when it loads.
 */
public final class StubGateway {

    private static StubGateway running;

    public final GatewayState state = new GatewayState();
    public final GatewayServer http;
    public final MqttBroker broker;

    private StubGateway() throws IOException {
        http = new GatewayServer(state);
        http.start();
        broker = new MqttBroker(state);
        broker.start();
        state.setAddresses(http.baseUrl(), broker.address());
        System.setProperty("superbroker.gateway", http.baseUrl());
        System.setProperty("superbroker.web", http.baseUrl());
        System.setProperty("superbroker.status", http.baseUrl());
        System.setProperty("superbroker.mq", "tcp://" + broker.address());
    }

    public static synchronized StubGateway start() throws IOException {
        if (running == null) {
            running = new StubGateway();
        }
        return running;
    }

    /**
     * Subscribes and runs the main looper until the first item or the error arrives: the data
     * layer delivers on the main thread, which is the test's own thread under Robolectric.
     */
    public static <T> T await(Observable<T> observable) {
        final AtomicReference<Object> outcome = new AtomicReference<>();
        observable.subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T item) {
                outcome.compareAndSet(null, new Object[]{item});
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                outcome.compareAndSet(null, e);
            }

            @Override
            public void onCompleted() {
                outcome.compareAndSet(null, new Object[]{null});
            }
        });
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (outcome.get() == null) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (outcome.get() instanceof Throwable) {
            Throwable error = (Throwable) outcome.get();
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        @SuppressWarnings("unchecked")
        T item = (T) ((Object[]) outcome.get())[0];
        return item;
    }
}
