/*
 * Implements AuthComponent with Dagger. Construction creates one caching provider per presenter
 * and one members injector per screen, and each inject call hands the screen to its injector.
 * Providers are wrapped in DoubleCheck, so within one component every screen wired to the same
 * provider receives the same presenter object. For example, RegisterActivity and its three
 * fragments work with a single RegisterPresenter. Instances are made only through Builder, which
 * needs both an AppComponent and an ActivityComponent. A second built component starts with fresh
 * presenters.
 */
package com.zlw.superbroker.view.auth.di;

import android.app.Activity;

import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.module.ActivityModule;
import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenter;
import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenterFactory;
import com.zlw.superbroker.view.auth.openaccount.presenter.IdCardPresenter;
import com.zlw.superbroker.view.auth.openaccount.presenter.IdCardPresenterFactory;
import com.zlw.superbroker.view.auth.openaccount.presenter.OpenAccountSubmitPresenter;
import com.zlw.superbroker.view.auth.openaccount.presenter.OpenAccountSubmitPresenterFactory;
import com.zlw.superbroker.view.auth.openaccount.presenter.RealNamePresenter;
import com.zlw.superbroker.view.auth.openaccount.presenter.RealNamePresenterFactory;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivityMembersInjector;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivityMembersInjector;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivityMembersInjector;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.OpenAccHomePageFragment;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.OpenAccHomePageFragmentMembersInjector;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.RealIdCardFragment;
import com.zlw.superbroker.view.auth.openaccount.view.fragment.RealIdCardFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.presenter.LoginPresenter;
import com.zlw.superbroker.view.auth.userauth.presenter.LoginPresenterFactory;
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenterFactory;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenterFactory;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivityMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivityMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivityMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelVerifyFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelVerifyFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdReSetFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdReSetFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdTelFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdVerifyFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterProFileFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterProFileFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterPwdFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterPwdFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterVerTelFragment;
import com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterVerTelFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.PayPwdCheckPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.PayPwdCheckPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.ResetPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.ResetPwdPresenterFactory;
import com.zlw.superbroker.view.auth.userpwd.presenter.SetPayPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.SetPayPwdPresenterFactory;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePayPwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePayPwdPresenterFactory;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.presenter.VerifyCodePresenter;
import com.zlw.superbroker.view.auth.userpwd.presenter.VerifyCodePresenter_Factory;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivityMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivityMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivityMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePayPwdActivityMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePwdActivityMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdVerifyRealNameFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdVerifyRealNameFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdCodeFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdCodeFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdVerifyFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdVerifyFragmentMembersInjector;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragmentMembersInjector;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivity;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivityMembersInjector;
import com.zlw.superbroker.view.me.view.scan.ScanLoginPresenter;
import com.zlw.superbroker.view.me.view.scan.ScanLoginPresenterFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and not reassigned, so each inject call is a field
 * read plus a delegation.
 */
public final class AuthComponentBuilder implements AuthComponent {
  /**
   * Field order here carries no meaning; what matters is the assignment order inside initialize.
   */
  private MembersInjector<RealIdCardFragment> realIdCardFragmentMembersInjector;

  private Provider<IdCardPresenter> idCardPresenterProvider;

  private MembersInjector<OpenAccountActivity> openAccountActivityMembersInjector;

  /**
   * Shared by OpenAccountActivity and OpenAccHomePageFragment, so both get one
   * AccountInfoPresenter per component.
   */
  private Provider<AccountInfoPresenter> accountInfoPresenterProvider;

  /**
   * The most widely shared provider: ForgetPwdReSetFragment, ResetPwdActivity and the five reset
   * fragments all inject from it.
   */
  private Provider<UpdatePwdPresenter> updatePwdPresenterProvider;

  private MembersInjector<ResetTradePwdFragment> resetTradePwdFragmentMembersInjector;

  private MembersInjector<ResetPwdVerifyFragment> resetPwdVerifyFragmentMembersInjector;

  private MembersInjector<ForgetPwdVerifyFragment> forgetPwdVerifyFragmentMembersInjector;

  private MembersInjector<ForgetPwdReSetFragment> forgetPwdReSetFragmentMembersInjector;

  private MembersInjector<InputPayPwdDialogFragment> inputPayPwdDialogFragmentMembersInjector;

  private MembersInjector<BindTelVerifyFragment> bindTelVerifyFragmentMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Shared by ForgetPwdActivity, ForgetPwdTelFragment and ForgetPwdVerifyFragment.
   */
  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  /**
   * Only UpdatePwdActivity is injected from this provider; trace presenters through initialize
   * rather than through the field names.
   */
  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<RegisterProFileFragment> registerProFileFragmentMembersInjector;

  private MembersInjector<RegisterPwdFragment> registerPwdFragmentMembersInjector;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private Provider<ScanLoginPresenter> scanLoginPresenterProvider;

  private MembersInjector<UpdatePwdActivity> updatePwdActivityMembersInjector;

  private MembersInjector<InputTradePwdDialogFragment> inputTradePwdDialogFragmentMembersInjector;

  private Provider<OpenAccountSubmitPresenter> openAccountSubmitPresenterProvider;

  private MembersInjector<ForgetPwdTelFragment> forgetPwdTelFragmentMembersInjector;

  private Provider<RealNamePresenter> realNamePresenterProvider;

  private MembersInjector<RealNameActivity> realNameActivityMembersInjector;

  private Provider<VerifyCodePresenter> verifyCodePresenterProvider;

  private MembersInjector<SetPayPwdActivity> setPayPwdActivityMembersInjector;

  private MembersInjector<OpenAccHomePageFragment> openAccHomePageFragmentMembersInjector;

  private Provider<PayPwdCheckPresenter> payPwdCheckPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<ResetPayPwdVerifyRealNameFragment>
      resetPayPwdVerifyRealNameFragmentMembersInjector;

  private MembersInjector<BindTelFragment> bindTelFragmentMembersInjector;

  private MembersInjector<ResetPwdCodeFragment> resetPwdCodeFragmentMembersInjector;

  private Provider<SetPayPwdPresenter> setPayPwdPresenterProvider;

  /**
   * Shared by RegisterActivity and the RegisterVerTelFragment, RegisterPwdFragment and
   * RegisterProFileFragment screens.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<ScanLoginActivity> scanLoginActivityMembersInjector;

  private MembersInjector<ResetPayPwdFragment> resetPayPwdFragmentMembersInjector;

  private Provider<UpdatePayPwdPresenter> updatePayPwdPresenterProvider;

  private MembersInjector<RegisterVerTelFragment> registerVerTelFragmentMembersInjector;

  /**
   * Built from the Builder's ActivityComponent through ActivityModule.provideActivity and wrapped
   * in DoubleCheck, so it is resolved at most once per component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by BindTelActivity, BindTelFragment and BindTelVerifyFragment.
   */
  private Provider<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  private MembersInjector<BindTelActivity> bindTelActivityMembersInjector;

  private MembersInjector<OpenAccountChooseAccActivity> openAccountChooseAccActivityMembersInjector;

  private MembersInjector<UpdatePayPwdActivity> updatePayPwdActivityMembersInjector;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked that both components are set.
   */
  private AuthComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start here: set both components on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This is the only place the Builder's ActivityComponent is read.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule.provideActivity(builder.activityComponent));
    // DoubleCheck makes the factory run on the first get and reuse that result afterwards. The
    // noOp members injector passed to every factory leaves the presenter's own fields untouched
    // after construction.
    this.registerPresenterProvider =
        DoubleCheck.provider(RegisterPresenterFactory.create(MembersInjectors.noOp()));
    // Each injector captures the provider reference at this moment. Every provider must therefore
    // be assigned above all injectors that use it; moving an injector above its provider's
    // assignment would hand create a null.
    this.registerActivityMembersInjector =
        RegisterActivityMembersInjector.create(registerPresenterProvider);
    this.registerVerTelFragmentMembersInjector =
        RegisterVerTelFragmentMembersInjector.create(registerPresenterProvider);
    this.registerPwdFragmentMembersInjector =
        RegisterPwdFragmentMembersInjector.create(registerPresenterProvider);
    this.registerProFileFragmentMembersInjector =
        RegisterProFileFragmentMembersInjector.create(registerPresenterProvider);
    // Login has its own provider and no other screen in this component uses it.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenterFactory.create(MembersInjectors.noOp()));
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(loginPresenterProvider);
    this.forgetPwdPresenterProvider =
        DoubleCheck.provider(ForgetPwdPresenter_Factory.create(MembersInjectors.noOp()));
    // The forget-password activity and its two fragments below all capture the same cached
    // provider.
    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivityMembersInjector.create(forgetPwdPresenterProvider);
    this.forgetPwdTelFragmentMembersInjector =
        ForgetPwdTelFragmentMembersInjector.create(forgetPwdPresenterProvider);
    this.forgetPwdVerifyFragmentMembersInjector =
        ForgetPwdVerifyFragmentMembersInjector.create(forgetPwdPresenterProvider);
    // Assigned before ForgetPwdReSetFragment's injector and, much further down, before the six
    // reset-screen injectors that reuse it.
    this.updatePwdPresenterProvider =
        DoubleCheck.provider(UpdatePwdPresenter_Factory.create(MembersInjectors.noOp()));
    this.forgetPwdReSetFragmentMembersInjector =
        ForgetPwdReSetFragmentMembersInjector.create(updatePwdPresenterProvider);
    this.resetPwdPresenterProvider =
        DoubleCheck.provider(ResetPwdPresenterFactory.create(MembersInjectors.noOp()));
    // UpdatePwdActivity is wired to the ResetPwdPresenter provider.
    this.updatePwdActivityMembersInjector =
        UpdatePwdActivityMembersInjector.create(resetPwdPresenterProvider);
    this.accountInfoPresenterProvider =
        DoubleCheck.provider(AccountInfoPresenterFactory.create(MembersInjectors.noOp()));
    this.openAccountActivityMembersInjector =
        OpenAccountActivityMembersInjector.create(accountInfoPresenterProvider);
    // A RealIdCardFragment is the only screen injected from the IdCardPresenter provider.
    this.idCardPresenterProvider =
        DoubleCheck.provider(IdCardPresenterFactory.create(MembersInjectors.noOp()));
    this.realIdCardFragmentMembersInjector =
        RealIdCardFragmentMembersInjector.create(idCardPresenterProvider);
    this.verifyCodePresenterProvider =
        DoubleCheck.provider(VerifyCodePresenter_Factory.create(MembersInjectors.noOp()));
    // The trade-password dialog takes the VerifyCodePresenter provider; the pay-password dialog
    // further down uses PayPwdCheckPresenter instead.
    this.inputTradePwdDialogFragmentMembersInjector =
        InputTradePwdDialogFragmentMembersInjector.create(verifyCodePresenterProvider);
    this.phoneVerifyPresenterProvider =
        DoubleCheck.provider(PhoneVerifyPresenterFactory.create(MembersInjectors.noOp()));
    // The three bind-telephone screens share this one cached presenter.
    this.bindTelActivityMembersInjector =
        BindTelActivityMembersInjector.create(phoneVerifyPresenterProvider);
    this.bindTelFragmentMembersInjector =
        BindTelFragmentMembersInjector.create(phoneVerifyPresenterProvider);
    this.bindTelVerifyFragmentMembersInjector =
        BindTelVerifyFragmentMembersInjector.create(phoneVerifyPresenterProvider);
    // ScanLoginActivity lives in another package but is still injected from this auth component.
    this.scanLoginPresenterProvider =
        DoubleCheck.provider(ScanLoginPresenterFactory.create(MembersInjectors.noOp()));
    this.scanLoginActivityMembersInjector =
        ScanLoginActivityMembersInjector.create(scanLoginPresenterProvider);
    this.realNamePresenterProvider =
        DoubleCheck.provider(RealNamePresenterFactory.create(MembersInjectors.noOp()));
    this.realNameActivityMembersInjector =
        RealNameActivityMembersInjector.create(realNamePresenterProvider);
    // Reuses accountInfoPresenterProvider from above, so this fragment and OpenAccountActivity
    // injected through one component hold the identical AccountInfoPresenter.
    this.openAccHomePageFragmentMembersInjector =
        OpenAccHomePageFragmentMembersInjector.create(accountInfoPresenterProvider);
    this.openAccountSubmitPresenterProvider =
        DoubleCheck.provider(OpenAccountSubmitPresenterFactory.create(MembersInjectors.noOp()));
    // OpenAccountChooseAccActivity alone uses the OpenAccountSubmitPresenter provider.
    this.openAccountChooseAccActivityMembersInjector =
        OpenAccountChooseAccActivityMembersInjector.create(openAccountSubmitPresenterProvider);
    this.setPayPwdPresenterProvider =
        DoubleCheck.provider(SetPayPwdPresenterFactory.create(MembersInjectors.noOp()));
    this.setPayPwdActivityMembersInjector =
        SetPayPwdActivityMembersInjector.create(setPayPwdPresenterProvider);
    this.payPwdCheckPresenterProvider =
        DoubleCheck.provider(PayPwdCheckPresenter_Factory.create(MembersInjectors.noOp()));
    // InputPayPwdDialogFragment alone uses the PayPwdCheckPresenter provider.
    this.inputPayPwdDialogFragmentMembersInjector =
        InputPayPwdDialogFragmentMembersInjector.create(payPwdCheckPresenterProvider);
    this.updatePayPwdPresenterProvider =
        DoubleCheck.provider(UpdatePayPwdPresenterFactory.create(MembersInjectors.noOp()));
    this.updatePayPwdActivityMembersInjector =
        UpdatePayPwdActivityMembersInjector.create(updatePayPwdPresenterProvider);
    // All six remaining injectors draw from updatePwdPresenterProvider, so a ResetPwdActivity and
    // its reset fragments injected through one component share one UpdatePwdPresenter.
    this.resetPwdActivityMembersInjector =
        ResetPwdActivityMembersInjector.create(updatePwdPresenterProvider);
    this.resetPwdVerifyFragmentMembersInjector =
        ResetPwdVerifyFragmentMembersInjector.create(updatePwdPresenterProvider);
    this.resetPwdCodeFragmentMembersInjector =
        ResetPwdCodeFragmentMembersInjector.create(updatePwdPresenterProvider);
    this.resetPayPwdFragmentMembersInjector =
        ResetPayPwdFragmentMembersInjector.create(updatePwdPresenterProvider);
    this.resetTradePwdFragmentMembersInjector =
        ResetTradePwdFragmentMembersInjector.create(updatePwdPresenterProvider);
    this.resetPayPwdVerifyRealNameFragmentMembersInjector =
        ResetPayPwdVerifyRealNameFragmentMembersInjector.create(updatePwdPresenterProvider);
  }

  /**
   * Each inject method only delegates to the injector built for its type in initialize. The
   * overload is chosen by the argument's static type, so a screen passed through a variable of a
   * broader type will not reach these methods.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(RegisterVerTelFragment registerVerTelFragment) {
    registerVerTelFragmentMembersInjector.injectMembers(registerVerTelFragment);
  }

  @Override
  public void inject(RegisterPwdFragment registerPwdFragment) {
    registerPwdFragmentMembersInjector.injectMembers(registerPwdFragment);
  }

  @Override
  public void inject(RegisterProFileFragment registerProFileFragment) {
    registerProFileFragmentMembersInjector.injectMembers(registerProFileFragment);
  }

  @Override
  public void inject(ForgetPwdTelFragment forgetPwdTelFragment) {
    forgetPwdTelFragmentMembersInjector.injectMembers(forgetPwdTelFragment);
  }

  @Override
  public void inject(ForgetPwdVerifyFragment forgetPwdVerifyFragment) {
    forgetPwdVerifyFragmentMembersInjector.injectMembers(forgetPwdVerifyFragment);
  }

  @Override
  public void inject(ForgetPwdReSetFragment forgetPwdReSetFragment) {
    forgetPwdReSetFragmentMembersInjector.injectMembers(forgetPwdReSetFragment);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
  }

  /**
   * Injected from the same cached UpdatePwdPresenter as ForgetPwdReSetFragment and the reset
   * fragments.
   */
  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    resetPwdActivityMembersInjector.injectMembers(resetPwdActivity);
  }

  /**
   * Shares its presenter with OpenAccHomePageFragment through the same cached provider.
   */
  @Override
  public void inject(OpenAccountActivity openAccountActivity) {
    openAccountActivityMembersInjector.injectMembers(openAccountActivity);
  }

  @Override
  public void inject(RealIdCardFragment realIdCardFragment) {
    realIdCardFragmentMembersInjector.injectMembers(realIdCardFragment);
  }

  @Override
  public void inject(InputTradePwdDialogFragment inputTradePwdDialogFragment) {
    inputTradePwdDialogFragmentMembersInjector.injectMembers(inputTradePwdDialogFragment);
  }

  /**
   * Shares one PhoneVerifyPresenter with BindTelFragment and BindTelVerifyFragment.
   */
  @Override
  public void inject(BindTelActivity bindTelActivity) {
    bindTelActivityMembersInjector.injectMembers(bindTelActivity);
  }

  @Override
  public void inject(BindTelFragment bindTelFragment) {
    bindTelFragmentMembersInjector.injectMembers(bindTelFragment);
  }

  @Override
  public void inject(BindTelVerifyFragment bindTelVerifyFragment) {
    bindTelVerifyFragmentMembersInjector.injectMembers(bindTelVerifyFragment);
  }

  /**
   * Gets its own cached ScanLoginPresenter, created on the first injection.
   */
  @Override
  public void inject(ScanLoginActivity scanLoginActivity) {
    scanLoginActivityMembersInjector.injectMembers(scanLoginActivity);
  }

  @Override
  public void inject(RealNameActivity realNameActivity) {
    realNameActivityMembersInjector.injectMembers(realNameActivity);
  }

  @Override
  public void inject(OpenAccHomePageFragment openAccHomePageFragment) {
    openAccHomePageFragmentMembersInjector.injectMembers(openAccHomePageFragment);
  }

  @Override
  public void inject(OpenAccountChooseAccActivity openAccountChooseAccActivity) {
    openAccountChooseAccActivityMembersInjector.injectMembers(openAccountChooseAccActivity);
  }

  @Override
  public void inject(SetPayPwdActivity setPayPwdActivity) {
    setPayPwdActivityMembersInjector.injectMembers(setPayPwdActivity);
  }

  @Override
  public void inject(InputPayPwdDialogFragment inputPayPwdDialogFragment) {
    inputPayPwdDialogFragmentMembersInjector.injectMembers(inputPayPwdDialogFragment);
  }

  /**
   * Receives the ResetPwdPresenter, not an UpdatePwdPresenter.
   */
  @Override
  public void inject(UpdatePwdActivity updatePwdActivity) {
    updatePwdActivityMembersInjector.injectMembers(updatePwdActivity);
  }

  @Override
  public void inject(UpdatePayPwdActivity updatePayPwdActivity) {
    updatePayPwdActivityMembersInjector.injectMembers(updatePayPwdActivity);
  }

  @Override
  public void inject(ResetPwdVerifyFragment resetPwdVerifyFragment) {
    resetPwdVerifyFragmentMembersInjector.injectMembers(resetPwdVerifyFragment);
  }

  @Override
  public void inject(ResetPwdCodeFragment resetPwdCodeFragment) {
    resetPwdCodeFragmentMembersInjector.injectMembers(resetPwdCodeFragment);
  }

  @Override
  public void inject(ResetPayPwdFragment resetPayPwdFragment) {
    resetPayPwdFragmentMembersInjector.injectMembers(resetPayPwdFragment);
  }

  @Override
  public void inject(ResetTradePwdFragment resetTradePwdFragment) {
    resetTradePwdFragmentMembersInjector.injectMembers(resetTradePwdFragment);
  }

  /**
   * Last of the screens wired to updatePwdPresenterProvider.
   */
  @Override
  public void inject(ResetPayPwdVerifyRealNameFragment resetPayPwdVerifyRealNameFragment) {
    resetPayPwdVerifyRealNameFragmentMembersInjector.injectMembers(
        resetPayPwdVerifyRealNameFragment);
  }

  /**
   * Setters may be called in any order and repeated; the last value wins. build checks that both
   * were called.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Checks ActivityComponent first, so when both are missing the message names
     * ActivityComponent, e.g. "com.zlw.superbroker.di.module.ActivityComponent must be set". Each
     * call builds a new component with new cached providers.
     */
    public AuthComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AuthComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException on null. A null therefore fails
      // here rather than in build, and build's IllegalStateException fires only when the setter
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the ActivityComponent that initialize hands to ActivityModule.provideActivity, and
     * rejects null the same way as the appComponent setter.
     */
    public Builder activityModule(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
