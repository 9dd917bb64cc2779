/*
 * Dagger members injector for MyInfoActivity: it keeps the presenter provider and, in
 * injectMembers, passes the activity and that provider to BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyInfoActivityInjector
        implements MembersInjector<MyInfoActivity> {
    private final Provider<MyInfoPresenter> presenterProvider;

    public MyInfoActivityInjector(Provider<MyInfoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyInfoActivity> create(
            Provider<MyInfoPresenter> presenterProvider) {
        return new MyInfoActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyInfoActivity instance) {
        // A null activity is rejected with NullPointerException before delegating; the
        // constructor's assert is checked only when assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivityInjector
                .injectPresenter(instance,
                        presenterProvider);
    }
}
