/*
 * Sets OptionalFragment's presenter field from a Provider. The provider must not be null, and a
 * null fragment raises a NullPointerException instead of being skipped.
 */
package com.zlw.superbroker.view.price.view.optional;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionalFragmentMembersInjector implements MembersInjector<OptionalFragment> {
    private final Provider<OptionalPresenter> presenterProvider;

    public OptionalFragmentMembersInjector(Provider<OptionalPresenter> presenterProvider) {
        // The assert only checks when assertions are enabled at run time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OptionalFragment> create(Provider<OptionalPresenter> presenterProvider) {
        return new OptionalFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OptionalFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called once per injection; whether it returns a new presenter depends on
            // the provider.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
