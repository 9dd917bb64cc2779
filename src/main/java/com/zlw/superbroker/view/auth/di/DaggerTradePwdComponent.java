package com.zlw.superbroker.view.auth.di;

import android.app.Activity;

import com.zlw.superbroker.di.activity.ActivityComponent;
import com.zlw.superbroker.di.activity.ActivityModule;
import com.zlw.superbroker.di.app.AppComponent;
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
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdVerifyFragment_MembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.SettingTradePwdFragment_MembersInjector;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivityMembersInjector;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountPresenter;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountPresenterFactory;

/**
 * Implements TradePwdComponent. All providers and injectors are built once in initialize, so each
 * inject call only runs an injector prepared at construction.
 */
public final class DaggerTradePwdComponent implements TradePwdComponent {
  private a.a_2<ResetTradePwdActivity> resetTradePwdActivityInjector;
  private a.a_2<ResetTradePwdCodeFragment> resetTradePwdCodeFragmentInjector;
  private a.a_2<ResetTradePwdFragment> resetTradePwdFragmentInjector;
  private a.a_2<ResetTradePwdVerifyFragment> resetTradePwdVerifyFragmentInjector;
  private a.a_2<SettingTradePwdFragment> settingTradePwdFragmentInjector;
  private a.a_2<TradeAccountActivity> tradeAccountActivityInjector;
  private a.a_2<UpdateTradePwdActivity> updateTradePwdActivityInjector;
  private javax.a.a_2<Activity> activityProvider;
  private javax.a.a_2<MobileVerifyPresenter> resetTradePwdPresenterProvider;
  private javax.a.a_2<UpdateTradePwdPresenter> updateTradePwdPresenterProvider;
  private javax.a.a_2<SettingTradePwdPresenter> settingTradePwdPresenterProvider;
  private javax.a.a_2<UpdatePwdPresenter> resetTradePwdFragmentPresenterProvider;
  private javax.a.a_2<TradeAccountPresenter> tradeAccountPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already checked that appModule and netModule
   * are both set.
   */
  private DaggerTradePwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both appModule(...) and netModule(...) must be called before build(), or build() throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.activityProvider = a.a.a_2.a(ActivityModule.provideActivity(builder.appModule));

    // Shared by three injectors: ResetTradePwdActivity, ResetTradePwdCodeFragment and
    // ResetTradePwdVerifyFragment all get MobileVerifyPresenter from this provider.
    this.resetTradePwdPresenterProvider =
        a.a.a_2.a(MobileVerifyPresenter_Factory.create(a.a.c_2.a()));

    // Each provider is assigned before the injector that reads it; moving an injector above its
    // provider would pass null to create.
    this.resetTradePwdActivityInjector =
        ResetTradePwdActivity_MembersInjector.create(resetTradePwdPresenterProvider);

    this.updateTradePwdPresenterProvider =
        a.a.a_2.a(UpdateTradePwdPresenter_Factory.create(a.a.c_2.a()));

    this.updateTradePwdActivityInjector =
        UpdateTradePwdActivity_MembersInjector.create(updateTradePwdPresenterProvider);

    this.settingTradePwdPresenterProvider =
        a.a.a_2.a(SettingTradePwdPresenter_Factory.create(a.a.c_2.a()));

    this.settingTradePwdFragmentInjector =
        SettingTradePwdFragment_MembersInjector.create(settingTradePwdPresenterProvider);

    this.resetTradePwdCodeFragmentInjector =
        ResetTradePwdCodeFragment_MembersInjector.create(resetTradePwdPresenterProvider);

    this.resetTradePwdVerifyFragmentInjector =
        ResetTradePwdVerifyFragment_MembersInjector.create(resetTradePwdPresenterProvider);

    // Despite its field name, this provider supplies UpdatePwdPresenter, and only
    // ResetTradePwdFragment's injector uses it.
    this.resetTradePwdFragmentPresenterProvider =
        a.a.a_2.a(UpdatePwdPresenter_Factory.create(a.a.c_2.a()));

    this.resetTradePwdFragmentInjector =
        ResetTradePwdFragment_MembersInjector.create(resetTradePwdFragmentPresenterProvider);

    this.tradeAccountPresenterProvider =
        a.a.a_2.a(TradeAccountPresenterFactory.create(a.a.c_2.a()));

    this.tradeAccountActivityInjector =
        TradeAccountActivityMembersInjector.create(tradeAccountPresenterProvider);
  }

  /**
   * Every inject overload forwards to the matching injector built in initialize, and each target
   * type has its own injector.
   */
  @Override
  public void inject(ResetTradePwdActivity resetTradePwdActivity) {
    resetTradePwdActivityInjector.a(resetTradePwdActivity);
  }

  @Override
  public void inject(UpdateTradePwdActivity updateTradePwdActivity) {
    updateTradePwdActivityInjector.a(updateTradePwdActivity);
  }

  @Override
  public void inject(SettingTradePwdFragment settingTradePwdFragment) {
    settingTradePwdFragmentInjector.a(settingTradePwdFragment);
  }

  @Override
  public void inject(ResetTradePwdCodeFragment resetTradePwdCodeFragment) {
    resetTradePwdCodeFragmentInjector.a(resetTradePwdCodeFragment);
  }

  @Override
  public void inject(ResetTradePwdVerifyFragment resetTradePwdVerifyFragment) {
    resetTradePwdVerifyFragmentInjector.a(resetTradePwdVerifyFragment);
  }

  @Override
  public void inject(TradeAccountActivity tradeAccountActivity) {
    tradeAccountActivityInjector.a(tradeAccountActivity);
  }

  public static final class Builder {
    private AppComponent netModule;
    private ActivityComponent appModule;

    private Builder() {}

    /**
     * appModule is checked before netModule, so when both are missing the message names
     * ActivityComponent.
     */
    public TradePwdComponent build() {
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
     * builder().appModule(activityComponent).netModule(appComponent).build().
     */
    public Builder appModule(ActivityComponent appModule) {
      this.appModule = a.a.d_2.a(appModule);
      return this;
    }

    /**
     * Note the types: netModule takes an AppComponent, while appModule takes an ActivityComponent.
     */
    public Builder netModule(AppComponent netModule) {
      this.netModule = a.a.d_2.a(netModule);
      return this;
    }
  }
}
