/*
 * Base presenter that holds its view and collects RxJava subscriptions in one
 * CompositeSubscription, so they can be cancelled together. onDestroy cancels them, and the
 * onStart and onStop hooks do nothing here.
 */
package com.zlw.superbroker.base.view;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseView> {
    private volatile CompositeSubscription subscriptions = new CompositeSubscription();
    public T view;

    public void setView(T view) {
        this.view = view;
    }

    public void addSubscription(Subscription subscription) {
        // An unsubscribed composite would cancel anything added to it at once, and unsubscribe
        // leaves the field null, so a fresh composite is built first.
        ensureSubscriptions();
        subscriptions.add(subscription);
    }

    public void ensureSubscriptions() {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        unsubscribe();
    }

    public void unsubscribe() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
            // Clearing the field marks the set as spent; the next addSubscription rebuilds it.
            subscriptions = null;
        }
    }

}
