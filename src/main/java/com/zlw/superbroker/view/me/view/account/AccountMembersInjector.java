/*
 * Dagger members injector for AccountActivity. It rejects a null activity with a
 * NullPointerException and otherwise hands the activity and the presenter provider to
 * BaseMvpActivityInjector.injectPresenter. create wraps a provider in a new injector.
 */
package com.zlw.superbroker.view.me.view.account;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;

public final class AccountMembersInjector
    implements MembersInjector<AccountActivity> {
        private final Provider<AccountPresenter> presenterProvider;

        public AccountMembersInjector(Provider<AccountPresenter> presenterProvider)
        {
            // This check runs only when Java assertions are enabled.
            assert presenterProvider != null;
            this.presenterProvider = presenterProvider;
        }

        @Override
        public void injectMembers(AccountActivity accountactivity)
        {
            if(accountactivity == null)
            {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            BaseMvpActivityInjector.injectPresenter(accountactivity, presenterProvider);
        }

        public static MembersInjector<AccountActivity> create(Provider<AccountPresenter> presenterProvider){
            return new AccountMembersInjector(presenterProvider);
        }
}
