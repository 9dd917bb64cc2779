/*
 * Creates a FePendOrderPresenter on each get() with the no-argument constructor, then runs the
 * given members injector over the new instance before returning it.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A factory for {@link FePendOrderPresenter}s.
 */
public final class FePendOrderPresenterFactory
    implements
        Factory<FePendOrderPresenter>
{

    private final MembersInjector<FePendOrderPresenter> membersInjector;

    public FePendOrderPresenterFactory( MembersInjector<FePendOrderPresenter> membersInjector )
    {
        // Active only with assertions enabled; otherwise a null injector fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FePendOrderPresenter get()
    {
        // The factory keeps no instance, so every call yields a fresh presenter.
        return MembersInjectors.injectMembers( membersInjector, new FePendOrderPresenter() );
    }

    /**
     * Creates a new factory for {@link FePendOrderPresenter}s.
     */
    public static Factory<FePendOrderPresenter> create( MembersInjector<FePendOrderPresenter> membersInjector )
    {
        return new FePendOrderPresenterFactory( membersInjector );
    }

}
