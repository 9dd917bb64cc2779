/*
 * Wires a DetailPresenter into a DetailFragment. The Builder must be given a DetailModule before
 * build, otherwise build throws IllegalStateException; initialize then wraps the module's
 * presenter factory in DoubleCheck so one presenter is created on first use and reused, and hands
 * that provider to the fragment's members injector, which inject applies to the fragment it is
 * given.
 */
package com.zlw.superbroker.view.price.view.card.detail.di;

import com.zlw.superbroker.view.price.view.card.detail.DetailFragment;
import com.zlw.superbroker.view.price.view.card.detail.DetailFragmentMembersInjector;
import com.zlw.superbroker.view.price.view.card.detail.DetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DetailComponentImpl implements DetailComponent {
  private MembersInjector<DetailFragment> fragmentInjector;
  private Provider<DetailPresenter> presenterProvider;

  private DetailComponentImpl(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The provider has to exist before the injector is created, since the injector receives it on
    // the next line; because of the DoubleCheck wrapper, repeated inject calls on this component
    // get the same presenter.
    this.presenterProvider = DoubleCheck.provider(DetailModuleProvidePresenterFactory.create(builder.module));
    this.fragmentInjector =
        DetailFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public DetailFragment inject(DetailFragment fragment) {
    fragmentInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private DetailModule module;

    private Builder() {  }

    public DetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      return new DetailComponentImpl(this);
    }

    public Builder module(DetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
