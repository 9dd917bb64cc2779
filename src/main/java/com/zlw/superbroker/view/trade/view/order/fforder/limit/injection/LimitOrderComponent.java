/*
 * Wires a LimitOrderFragment to its presenter through Dagger: the Builder takes a
 * LimitOrderModule, build creates the component, and inject fills the fragment's members. The
 * presenter provider is wrapped in DoubleCheck, so one presenter is created lazily and reused for
 * every inject call on the same component. The members injector is handed that shared provider.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitOrderComponent implements LimitOrderInjector {
  private Provider<LimitOrderPresenter> injectorProvider;
  private MembersInjector<LimitOrderFragment>
  membersInjector;

  private LimitOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory, so the module's provideInjector runs at most once per
    // component, on the first get.
    this.injectorProvider = DoubleCheck.provider(LimitOrderInjectorFactory.create(builder.module));

    this.membersInjector = LimitOrderFragmentMembersInjector.create(injectorProvider);
  }

  @Override
  public LimitOrderFragment inject(LimitOrderFragment fragment) {
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private LimitOrderModule module;

    private Builder() {
    }

    public LimitOrderInjector build() {
      // build fails fast when setModule was never called, because the factory needs the module to
      // create the presenter.
      if (module == null) {
        throw new IllegalStateException(LimitOrderModule.class.getCanonicalName()
            + " must be set");
      }
      return new LimitOrderComponent(this);
    }

    public Builder setModule(LimitOrderModule module) {
      // A null module is rejected here, at set time, rather than later when build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
