/*
 * Wires one vertical K-line fragment to a VerticalKLinePresenter. Builder.setModule must be called
 * before build. initialize wraps the module's presenter factory in DoubleCheck and passes it to
 * VerticalKLineMembersInjector, so every inject call on one component sets the same presenter.
 */
package com.zlw.superbroker.view.comm.kline.vertical.injection;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment;
import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineMembersInjector;
import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLinePresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerticalKLineComponentImpl implements VerticalKLineComponent {
  private MembersInjector<VerticalKLineFragment> membersInjector;

  private Provider<VerticalKLinePresenter> presenterProvider;

  private VerticalKLineComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {

    // Without DoubleCheck, each get would call providePresenter again and create a fresh
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            VerticalKLinePresenterProvider
                .create(builder.module));

    this.membersInjector =
        VerticalKLineMembersInjector.create(this.presenterProvider);
  }

  @Override
  public VerticalKLineFragment inject(VerticalKLineFragment fregment) {
    // A null fragment makes the members injector throw NullPointerException.
    membersInjector.injectMembers(fregment);
    return fregment;
  }

  public static final class Builder {
    private VerticalKLineModule module;

    private Builder() {}

    public VerticalKLineComponent build() {
      // A missing module fails here instead of as a null dereference inside initialize.
      if (module == null) {
        throw new IllegalStateException(
            VerticalKLineModule.class.getCanonicalName() + " must be set");
      }
      return new VerticalKLineComponentImpl(this);
    }

    public Builder setModule(VerticalKLineModule verticalKLineModule) {
      this.module = Preconditions.checkNotNull(verticalKLineModule);
      return this;
    }
  }
}
