package com.zlw.superbroker.view.me.view.setting.b;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds FFKLineSettingPresenter instances for injection. Each call to get constructs a new
 * presenter, runs the held members injector over it and returns it, so callers never share one
 * presenter.
 */
public final class FFKLineSettingPresenterProvider implements Factory<FFKLineSettingPresenter> {
    private final MembersInjector<FFKLineSettingPresenter> presenterMembersInjector;

    public FFKLineSettingPresenterProvider(MembersInjector<FFKLineSettingPresenter> presenterMembersInjector) {
        // This check runs only when assertions are enabled; otherwise a null injector is kept.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
    }

    @Override
    public FFKLineSettingPresenter get() {
        // The presenter is built here with its no-argument constructor.
        return MembersInjectors.injectMembers(presenterMembersInjector, new FFKLineSettingPresenter());
    }

    public static Factory<FFKLineSettingPresenter> create(MembersInjector<FFKLineSettingPresenter> presenterMembersInjector) {
        return new FFKLineSettingPresenterProvider(presenterMembersInjector);
    }
}
