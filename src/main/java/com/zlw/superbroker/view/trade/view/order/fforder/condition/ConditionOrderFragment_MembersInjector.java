/*
 * Sets the presenter field of a ConditionOrderFragment from a Provider. ConditionOrderComponent
 * builds one of these through create and calls injectMembers on each fragment passed to its inject
 * method.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConditionOrderFragment_MembersInjector implements MembersInjector<ConditionOrderFragment> {
    private final Provider<ConditionOrderPresenter> presenterProvider;

    public ConditionOrderFragment_MembersInjector(
            Provider<ConditionOrderPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConditionOrderFragment> create(
            Provider<ConditionOrderPresenter> presenterProvider) {
        return new ConditionOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConditionOrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call. The component wraps it in DoubleCheck, so
        // repeated injections from one component receive the same presenter instance.
        instance.presenter =  presenterProvider.get();

    }
}
