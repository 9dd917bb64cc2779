/*
 * Dagger factory that builds a fresh MePresenter on each request and runs the members injector on
 * it before returning it. get delegates to newInstance, and create wraps an injector.
 */
package com.zlw.superbroker.view.me.view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MePresenterFactory
    implements Factory {

        private final MembersInjector<MePresenter> membersInjector;
        
        public MePresenterFactory(MembersInjector<MePresenter> membersInjector)
        {
            assert membersInjector != null;
            this.membersInjector = membersInjector;
        }
        
        @Override
        public Object get()
        {
            return newInstance();
        }
        
        public MePresenter newInstance()
        {
            // Nothing is cached, so every caller gets its own presenter.
            return MembersInjectors.injectMembers(membersInjector, new MePresenter());
        }
        
        public static Factory<MePresenter> create(MembersInjector<MePresenter> membersInjector)
        {
            return new MePresenterFactory(membersInjector);
        }
}
