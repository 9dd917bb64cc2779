/*
 * Wires one horizontal K-line fragment to its presenter callback. A Builder must receive a module
 * before build is called. initialize then wraps the module's provider factory in a DoubleCheck and
 * hands that to the fragment's members injector, so inject reuses one callback per component.
 */
package com.zlw.superbroker.view.comm.kline.horizontal.injection;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineCallback;
import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineFragment;
import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineFragmentMembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HorizontalKLineComponentImpl implements HorizontalKLineComponent {
  private MembersInjector<HorizontalKLineFragment> membersInjector;

  private Provider<HorizontalKLineCallback> presenterProvider;

  private HorizontalKLineComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {

    // DoubleCheck caches the first callback it gets, so repeated inject calls on this component
    // share one instance.
    this.presenterProvider =
        DoubleCheck.provider(
            HorizontalKLinePresenterProvider
                .create(builder.module));

    this.membersInjector =
        HorizontalKLineFragmentMembersInjector.create(this.presenterProvider);
  }

  @Override
  public HorizontalKLineFragment inject(HorizontalKLineFragment fregment) {
    membersInjector.injectMembers(fregment);
    return fregment;
  }

  public static final class Builder {
    private HorizontalKLineModule module;

    private Builder() {}

    public HorizontalKLineComponent build() {
      // Failing fast here keeps initialize from reading a null module.
      if (module == null) {
        throw new IllegalStateException(
            HorizontalKLineModule.class.getCanonicalName() + " must be set");
      }
      return new HorizontalKLineComponentImpl(this);
    }

    public Builder setModule(HorizontalKLineModule horizontalKLineModule) {
      // A null module is rejected at once with a NullPointerException rather than later at build
      // time.
      this.module = Preconditions.checkNotNull(horizontalKLineModule);
      return this;
    }
  }
}
