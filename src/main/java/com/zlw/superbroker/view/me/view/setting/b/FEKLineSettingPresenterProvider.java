package com.zlw.superbroker.view.me.view.setting.b;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds FEKLineSettingPresenter instances for injection. Each call to get constructs a new
 * presenter, runs the held members injector over it and returns it, so callers never share one
 * presenter.
 */
public final class FEKLineSettingPresenterProvider implements Factory<FEKLineSettingPresenter> {
    private final MembersInjector<FEKLineSettingPresenter> presenterMembersInjector;

    public FEKLineSettingPresenterProvider(MembersInjector<FEKLineSettingPresenter> presenterMembersInjector) {
        // This check runs only when assertions are enabled; otherwise a null injector is kept.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
    }

    @Override
    public FEKLineSettingPresenter get() {
        // The presenter is built here with its no-argument constructor.
        return MembersInjectors.injectMembers(presenterMembersInjector, new FEKLineSettingPresenter());
    }

    public static Factory<FEKLineSettingPresenter> create(MembersInjector<FEKLineSettingPresenter> presenterMembersInjector) {
        return new FEKLineSettingPresenterProvider(presenterMembersInjector);
    }
}
