/*
 * Dagger members injector for the fragment: it holds a provider for the callback presenter and, in
 * injectMembers, sets the fragment's presenter field from that provider, throwing
 * NullPointerException for a null fragment. create is a static factory for the constructor.
 */
package com.zlw.superbroker.view.comm.kline.horizontal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HorizontalKLineFragmentMembersInjector implements MembersInjector<HorizontalKLineFragment> {
    private final Provider<HorizontalKLineCallback> presenterProvider;

    public HorizontalKLineFragmentMembersInjector(Provider<HorizontalKLineCallback> presenterProvider) {

        // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<HorizontalKLineFragment> create(Provider<HorizontalKLineCallback> presenterProvider) {
        return new HorizontalKLineFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HorizontalKLineFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }


}
