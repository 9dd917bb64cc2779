/*
 * Sets PendingFragment's presenter field from a Provider of PendingPresenter under Dagger's
 * MembersInjector contract. create only wraps the provider, and injectMembers rejects a null
 * fragment before taking one presenter from the provider per call.
 */
package com.zlw.superbroker.view.trade.view.pending;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PendingFragmentMembersInjector implements MembersInjector<PendingFragment> {
    private final Provider<PendingPresenter> presenterProvider;

    public PendingFragmentMembersInjector(Provider<PendingPresenter> presenterProvider) {
        // Assertions are off by default at run time, so a null provider may pass here and fail
        // only when injectMembers calls get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PendingFragment> create(
            Provider<PendingPresenter> presenterProvider) {
        return new PendingFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PendingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
