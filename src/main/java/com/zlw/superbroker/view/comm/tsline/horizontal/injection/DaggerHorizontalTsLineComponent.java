/*
 * Assembles the objects for a HorizontalTsLineFragment. The Builder takes the module, and build()
 * checks that it was set. The constructor then wires a caching callback provider into a members
 * injector. inject() passes the fragment to that injector and returns the same instance. So every
 * injection through one component shares one callback.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal.injection;

import dagger.internal.DoubleCheck;
import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineCallback;
import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHorizontalTsLineComponent implements HorizontalTsLineComponent {
  private Provider<HorizontalTsLineCallback> tsLineProvider;
  private MembersInjector<HorizontalTsLineFragment> fragmentMembersInjector;

  private DaggerHorizontalTsLineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first callback the factory creates, so provideTsLine runs at most once
    // for each component instance.
    this.tsLineProvider =
        DoubleCheck.provider(ProvideTsLineFactory.create(builder.module));
    this.fragmentMembersInjector =
        HorizontalTsLineFragmentMembersInjector.create(tsLineProvider);
  }

  @Override
  public HorizontalTsLineFragment inject(HorizontalTsLineFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private HorizontalTsLineModule module;

    private Builder() {}

    public HorizontalTsLineComponent build() {
      // Fails fast when setModule was never called, because the factory needs a module to build
      // the callback.
      if (module == null) {
        throw new IllegalStateException(HorizontalTsLineModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHorizontalTsLineComponent(this);
    }

    public Builder setModule(HorizontalTsLineModule module) {
      // A null module is rejected here, so build() only ever sees a non-null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
