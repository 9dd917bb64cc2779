/*
 * Wires a HandicapFragment to a HandicapPresenter built from a HandicapModule. A caller creates a
 * Builder, supplies the module and calls build. initialize wraps the module's factory in a caching
 * provider and gives that provider to the fragment's members injector, so every inject call on one
 * injector instance hands fragments the same presenter.
 */
package com.zlw.superbroker.view.price.view.card.handicap.di;

import com.zlw.superbroker.view.price.view.card.handicap.HandicapFragment;
import com.zlw.superbroker.view.price.view.card.handicap.HandicapFragment_MembersInjector;
import com.zlw.superbroker.view.price.view.card.handicap.HandicapPresenter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerHandicapInjector implements HandicapInjector {
  /**
   * One provider shared by every inject call on this instance.
   */
  private Provider<HandicapPresenter> presenterProvider;

  private MembersInjector<HandicapFragment> handicapFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module.
   */
  private DaggerHandicapInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Caches the presenter so the factory is invoked only once
    this.presenterProvider =
        DoubleCheck.provider(HandicapPresenterFactory.create(builder.module));

    // Must come after presenterProvider is assigned, because the members injector takes that
    // provider.
    this.handicapFragmentMembersInjector =
        HandicapFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public HandicapFragment inject(HandicapFragment fragment) {
    handicapFragmentMembersInjector.injectMembers(fragment);
    // Returns the fragment it was given, so the call can be chained.
    return fragment;
  }

  public static final class Builder {
    private HandicapModule module;

    private Builder() {}

    public HandicapInjector build() {
      // An unset module fails here with IllegalStateException rather than later inside the
      // factory.
      if (module == null) {
        throw new IllegalStateException(HandicapModule.class.getCanonicalName() + " must be set");
      } else {
      return new DaggerHandicapInjector(this);
      }
    }

    public Builder module(HandicapModule module) {
      // Null is rejected at once, so build only ever sees an unset module, never an explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
