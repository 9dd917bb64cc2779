/*
 * Wires the order screen's dependencies. The builder requires an EntrustModule, and build throws
 * IllegalStateException without one. The module's presenter factory is wrapped in DoubleCheck, so
 * each component creates at most one presenter and reuses it. inject passes that presenter
 * provider's result into the fragment's members.
 */
package com.zlw.superbroker.view.trade.view.entrust.di;

import com.zlw.superbroker.view.trade.view.entrust.EntrustFragment;
import com.zlw.superbroker.view.trade.view.entrust.EntrustFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.entrust.EntrustPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEntrustComponent implements EntrustComponent {
  private Provider<EntrustPresenter> presenterProvider;

  private MembersInjector<EntrustFragment> entrustFragmentMembersInjector;

  private DaggerEntrustComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory, so every injection through this component receives the
    // same presenter.
    this.presenterProvider =
        DoubleCheck.provider(ProvideEntrustPresenterFactory.create(builder.entrustModule));

    this.entrustFragmentMembersInjector =
        EntrustFragmentMembersInjector.create((Provider) presenterProvider);
  }

  @Override
  public EntrustFragment inject(EntrustFragment fragment) {
    entrustFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private EntrustModule entrustModule;

    private Builder() {}

    public EntrustComponent build() {
      if (entrustModule == null) {
        throw new IllegalStateException(EntrustModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntrustComponent(this);
    }

    public Builder entrustModule(EntrustModule entrustModule) {
      // A null module is rejected here rather than later, when build runs.
      this.entrustModule = Preconditions.checkNotNull(entrustModule);
      return this;
    }
  }
}
