/*
 * Builds the object graph for seven trade-password and trade-account screens. Builder collects an
 * ActivityComponent and an AppComponent, build() checks both and calls the private constructor,
 * and initialize() wires providers and member injectors once. Each presenter provider is wrapped
 * in DoubleCheck, so one component instance hands out a single presenter of each type. Each inject
 * overload then delegates to its stored MembersInjector, which sets the screen's presenter from
 * the matching provider. The MobileVerifyPresenter provider is shared by ResetTradePwdActivity and
 * two reset fragments, so all three get the same instance from one component.
 */
package com.zlw.superbroker.view.auth.di;

import android.app.Activity;

import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.module.ActivityModule;
import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.SettingTradePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.SettingTradePwdPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdateTradePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdateTradePwdPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdCodeFragment_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment_MembersInjector;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivityMembersInjector;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountPresenter;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountPresenterFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerTradePwdComponent implements TradePwdComponent {
  private MembersInjector<ResetTradePwdActivity> resetTradePwdActivityInjector;
  private MembersInjector<ResetTradePwdCodeFragment> resetTradePwdCodeFragmentInjector;
  private MembersInjector<ResetTradePwdFragment> resetTradePwdFragmentInjector;
  private MembersInjector<ResetTradePwdVerifyFragment> resetTradePwdVerifyFragmentInjector;
  private MembersInjector<SettingTradePwdFragment> settingTradePwdFragmentInjector;
  private MembersInjector<TradeAccountActivity> tradeAccountActivityInjector;
  private MembersInjector<UpdateTradePwdActivity> updateTradePwdActivityInjector;
  private Provider<Activity> activityProvider;
  /**
   * Yields MobileVerifyPresenter instances; the ResetTradePwdActivity injector and both the code
   * and verify fragment injectors read from this one provider.
   */
  private Provider<MobileVerifyPresenter> resetTradePwdPresenterProvider;
  private Provider<UpdateTradePwdPresenter> updateTradePwdPresenterProvider;
  private Provider<SettingTradePwdPresenter> settingTradePwdPresenterProvider;
  /**
   * Yields UpdatePwdPresenter, and only the ResetTradePwdFragment injector uses it.
   */
  private Provider<UpdatePwdPresenter> resetTradePwdFragmentPresenterProvider;
  private Provider<TradeAccountPresenter> tradeAccountPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked that activityModule and
   * appComponent are both set.
   */
  private DaggerTradePwdComponent(Builder builder) {
    // Only checked when the JVM runs with assertions enabled; otherwise a null builder fails in
    // initialize as soon as builder.appModule is read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both activityModule(...) and appComponent(...) must be called before build(), or build()
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each MembersInjector receives the provider field's value at the moment
   * create is called, so every provider must be assigned before the injector built from it, or
   * that injector would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes, so the Activity from ActivityModule.provideActivity(appModule) is
    // fetched on the first get() and then reused for the life of this component.
    this.activityProvider = DoubleCheck.provider(ActivityModule.provideActivity(builder.appModule));

    // The noOp injector means each new presenter gets no fields injected after construction, and
    // DoubleCheck makes it a single instance per component.
    this.resetTradePwdPresenterProvider =
        DoubleCheck.provider(MobileVerifyPresenter_Factory.create(MembersInjectors.noOp()));

    this.resetTradePwdActivityInjector =
        ResetTradePwdActivity_MembersInjector.create(resetTradePwdPresenterProvider);

    this.updateTradePwdPresenterProvider =
        DoubleCheck.provider(UpdateTradePwdPresenter_Factory.create(MembersInjectors.noOp()));

    this.updateTradePwdActivityInjector =
        UpdateTradePwdActivity_MembersInjector.create(updateTradePwdPresenterProvider);

    this.settingTradePwdPresenterProvider =
        DoubleCheck.provider(SettingTradePwdPresenter_Factory.create(MembersInjectors.noOp()));

    this.settingTradePwdFragmentInjector =
        SettingTradePwdFragment_MembersInjector.create(settingTradePwdPresenterProvider);

    // Reuses the provider assigned above, so this fragment gets the same MobileVerifyPresenter as
    // ResetTradePwdActivity when both are injected by one component.
    this.resetTradePwdCodeFragmentInjector =
        ResetTradePwdCodeFragment_MembersInjector.create(resetTradePwdPresenterProvider);

    this.resetTradePwdVerifyFragmentInjector =
        ResetTradePwdVerifyFragment_MembersInjector.create(resetTradePwdPresenterProvider);

    this.resetTradePwdFragmentPresenterProvider =
        DoubleCheck.provider(UpdatePwdPresenter_Factory.create(MembersInjectors.noOp()));

    this.resetTradePwdFragmentInjector =
        ResetTradePwdFragmentMembersInjector.create(resetTradePwdFragmentPresenterProvider);

    this.tradeAccountPresenterProvider =
        DoubleCheck.provider(TradeAccountPresenterFactory.create(MembersInjectors.noOp()));

    this.tradeAccountActivityInjector =
        TradeAccountActivityMembersInjector.create(tradeAccountPresenterProvider);
  }

  /**
   * Delegates to the injector built in initialize; every injector field is set by then because the
   * constructor runs initialize before returning.
   */
  @Override
  public void inject(ResetTradePwdActivity resetTradePwdActivity) {
    resetTradePwdActivityInjector.injectMembers(resetTradePwdActivity);
  }

  @Override
  public void inject(UpdateTradePwdActivity updateTradePwdActivity) {
    updateTradePwdActivityInjector.injectMembers(updateTradePwdActivity);
  }

  @Override
  public void inject(SettingTradePwdFragment settingTradePwdFragment) {
    settingTradePwdFragmentInjector.injectMembers(settingTradePwdFragment);
  }

  @Override
  public void inject(ResetTradePwdCodeFragment resetTradePwdCodeFragment) {
    resetTradePwdCodeFragmentInjector.injectMembers(resetTradePwdCodeFragment);
  }

  @Override
  public void inject(ResetTradePwdVerifyFragment resetTradePwdVerifyFragment) {
    resetTradePwdVerifyFragmentInjector.injectMembers(resetTradePwdVerifyFragment);
  }

  @Override
  public void inject(ResetTradePwdFragment resetTradePwdFragment) {
    resetTradePwdFragmentInjector.injectMembers(resetTradePwdFragment);
  }

  @Override
  public void inject(TradeAccountActivity tradeAccountActivity) {
    tradeAccountActivityInjector.injectMembers(tradeAccountActivity);
  }

  /**
   * Setters may be called in any order and more than once; the last non-null value passed wins.
   */
  public static final class Builder {
    private AppComponent netModule;
    private ActivityComponent appModule;

    private Builder() {}

    public TradePwdComponent build() {
      // appModule is checked first, so if neither setter was called the message names
      // ActivityComponent, as in "com.zlw.superbroker.di.module.ActivityComponent must be set".
      if (appModule == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTradePwdComponent(this);
    }

    /**
     * Returns this so setters chain, for example
     * builder().appComponent(appComponent).activityModule(activityComponent).build().
     */
    public Builder activityModule(ActivityComponent appModule) {
      // Preconditions.checkNotNull throws NullPointerException here on a null argument, so the
      // failure surfaces at the setter rather than in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Note the types: appComponent takes an AppComponent, while activityModule takes an
     * ActivityComponent.
     */
    public Builder appComponent(AppComponent netModule) {
      // Same null check as activityModule, failing at the call site.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
