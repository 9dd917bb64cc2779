/*
 * Dagger members injector that assigns SearchActivity.presenter from the given provider.
 * injectMembers throws NullPointerException for a null activity. The constructor's assert rejects
 * a null provider only when assertions are enabled.
 */
package com.zlw.superbroker.view.price.view.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<SearchPresenter> presenterProvider;

    public SearchActivityMembersInjector(Provider<SearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new provider.get() call is made on every injection.
        instance.presenter = presenterProvider.get();
    }
}
