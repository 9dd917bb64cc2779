/*
 * Wires a PositionForeignFragment to its ForeignPositionPresenter. Builder requires a
 * PositionForeignModule, which is stored in the field module. initialize wraps
 * PositionForeignPresenterFactory in DoubleCheck, so one presenter is made per component and
 * reused. inject sets it on the fragment through PositionForeignFragmentMembersInjector.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.ForeignPositionPresenter;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerPositionForeignComponent implements PositionForeignComponent {
  private Provider<ForeignPositionPresenter> presenterProvider;

  private MembersInjector<PositionForeignFragment> membersInjector;

  private DaggerPositionForeignComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    this.presenterProvider =
        DoubleCheck.provider(PositionForeignPresenterFactory.create(builder.module));

    this.membersInjector =
        PositionForeignFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public PositionForeignFragment inject(PositionForeignFragment positionForeignFragment) {
    membersInjector.injectMembers(positionForeignFragment);
    return positionForeignFragment;
  }

  public static final class Builder {
    private PositionForeignModule module;
  
    private Builder() {  
    }
  
    public PositionForeignComponent build() {
      // build throws IllegalStateException until positionForeignModule has been given a module; a
      // null argument there throws NullPointerException instead.
      if (module == null) {
        throw new IllegalStateException(PositionForeignModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPositionForeignComponent(this);
    }
  
    public Builder positionForeignModule(PositionForeignModule positionForeignModule) {
      this.module = Preconditions.checkNotNull(positionForeignModule);
      return this;
    }
  }
}
