/*
 * Dagger component that builds a KLineCardPresenter from a KLineCardModule and injects it into a
 * fragment. The builder must be given a module; build() then creates the component, which wraps
 * the presenter factory in DoubleCheck so that one presenter is made and reused by every inject
 * call on the component. The members injector is built on that provider.
 */
package com.zlw.superbroker.view.comm.kline.card.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragmentMembersInjector;
import com.zlw.superbroker.view.comm.kline.card.KLineCardPresenter;

import javax.inject.Provider;

public final class DaggerKLineCardComponent implements KLineCardComponent {
  private Provider<KLineCardPresenter> presenterProvider;

  private MembersInjector<KLineCardFragment> fragmentInjector;

  private DaggerKLineCardComponent(KLineCardComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static KLineCardComponentBuilder builder() {
    return new KLineCardComponentBuilder();
  }

  private void initialize(final KLineCardComponentBuilder builder) {

    // DoubleCheck calls the factory on the first get() only and returns the same instance
    // afterwards.
    this.presenterProvider =
        DoubleCheck.provider(KLineCardPresenterFactory.create(builder.module));

    this.fragmentInjector =
        KLineCardFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public KLineCardFragment inject(KLineCardFragment fragment) {
    fragmentInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class KLineCardComponentBuilder {
    private KLineCardModule module;

    private KLineCardComponentBuilder() {}

    public KLineCardComponent build() {
      if (module == null) {
        // Calling build() without module() fails here with IllegalStateException.
        throw new IllegalStateException(KLineCardModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerKLineCardComponent(this);
    }

    public KLineCardComponentBuilder module(KLineCardModule module) {
      // A null module is rejected at once by checkNotNull, not at build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
