/*
 * Wires a PositionFragment to its PositionPresenter. Builder insists on a PositionModule, and
 * initialize wraps that module's factory in DoubleCheck, so the presenter is created once per
 * component and then reused. inject hands that instance to the fragment through
 * PositionFragmentMembersInjector.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.PositionFragment;
import com.zlw.superbroker.view.trade.view.position.PositionFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.position.PositionPresenter;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerPositionComponent implements PositionComponent {
  private Provider<PositionPresenter> presenterProvider;

  private MembersInjector<PositionFragment> membersInjector;

  private DaggerPositionComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // DoubleCheck keeps the first get() result, so two fragments injected by one component share
    // one presenter, and that presenter is bound to the module's fragment.
    this.presenterProvider =
        DoubleCheck.provider(PositionPresenterFactory.create(builder.positionModule));

    this.membersInjector =
        PositionFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public PositionFragment inject(PositionFragment positionFragment) {
    membersInjector.injectMembers(positionFragment);
    return positionFragment;
  }

  public static final class Builder {
    private PositionModule positionModule;
  
    private Builder() {  
    }
  
    public PositionComponent build() {
      // Fails with IllegalStateException if positionModule was never called. Passing null to
      // positionModule fails earlier, with NullPointerException from checkNotNull.
      if (positionModule == null) {
        throw new IllegalStateException(PositionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPositionComponent(this);
    }
  
    public Builder positionModule(PositionModule positionModule) {
      this.positionModule = Preconditions.checkNotNull(positionModule);
      return this;
    }
  }
}
