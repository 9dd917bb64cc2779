/*
 * Fills a TradeAccountActivity's members by passing it and the presenter provider to
 * BaseMvpActivityInjector.injectPresenter; create is a static shortcut for the constructor.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;

import javax.inject.Provider;

public final class TradeAccountActivityMembersInjector implements MembersInjector<TradeAccountActivity> {
    private final Provider<TradeAccountPresenter> presenterProvider;


    public TradeAccountActivityMembersInjector(Provider<TradeAccountPresenter> presenterProvider) {
        // This null check only runs when Java assertions are enabled.
        assert(presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TradeAccountActivity> create(Provider<TradeAccountPresenter> presenterProvider) {
        return new TradeAccountActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TradeAccountActivity instance) {
        // A null activity fails at once with a NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
