/*
 * Dagger factory that builds a new AccountPresenter on each get or newInstance call and runs the
 * members injector on it before returning it. create wraps an injector in such a factory.
 */
package com.zlw.superbroker.view.me.view.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountPresenterFactory
    implements Factory {

        private final MembersInjector<AccountPresenter> membersInjector;
        
        public AccountPresenterFactory(MembersInjector<AccountPresenter> membersInjector)
        {
            assert membersInjector != null;
            this.membersInjector = membersInjector;
        }
        
        @Override
        public Object get()
        {
            return newInstance();
        }
        
        public AccountPresenter newInstance()
        {
            // No instance is cached, so every caller gets its own presenter.
            return MembersInjectors.injectMembers(membersInjector, new AccountPresenter());
        }
        
        public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector)
        {
            return new AccountPresenterFactory(membersInjector);
        }
}
