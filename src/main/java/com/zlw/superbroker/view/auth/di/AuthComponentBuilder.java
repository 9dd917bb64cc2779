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

/**
 * Implements AuthComponent with one injector field per target type, all built once in initialize.
 * Each injector draws its presenter from a provider field. Screens that share a provider field are
 * noted where that provider is assigned.
 */
public final class AuthComponentBuilder implements AuthComponent {
  /**
   * Declaration order here means nothing. What matters is the assignment order in initialize.
   */
  private a.a_2<RealIdCardFragment> realIdCardFragmentMembersInjector;

  /**
   * Fields ending in Provider are the sources injectors draw presenters from. Fields ending in
   * MembersInjector are what the inject overrides call.
   */
  private javax.a.a_2<IdCardPresenter> idCardPresenterProvider;

  private a.a_2<OpenAccountActivity> openAccountActivityMembersInjector;

  private javax.a.a_2<AccountInfoPresenter> accountInfoPresenterProvider;

  private javax.a.a_2<UpdatePwdPresenter> updatePwdPresenterProvider;

  private a.a_2<ResetTradePwdFragment> resetTradePwdFragmentMembersInjector;

  private a.a_2<ResetPwdVerifyFragment> resetPwdVerifyFragmentMembersInjector;

  private a.a_2<ForgetPwdVerifyFragment> forgetPwdVerifyFragmentMembersInjector;

  private a.a_2<ForgetPwdReSetFragment> forgetPwdReSetFragmentMembersInjector;

  private a.a_2<InputPayPwdDialogFragment> inputPayPwdDialogFragmentMembersInjector;

  private a.a_2<BindTelVerifyFragment> bindTelVerifyFragmentMembersInjector;

  private javax.a.a_2<LoginPresenter> loginPresenterProvider;

  private javax.a.a_2<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private javax.a.a_2<ResetPwdPresenter> resetPwdPresenterProvider;

  private a.a_2<RegisterProFileFragment> registerProFileFragmentMembersInjector;

  private a.a_2<RegisterPwdFragment> registerPwdFragmentMembersInjector;

  private a.a_2<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private javax.a.a_2<ScanLoginPresenter> scanLoginPresenterProvider;

  private a.a_2<UpdatePwdActivity> updatePwdActivityMembersInjector;

  private a.a_2<InputTradePwdDialogFragment> inputTradePwdDialogFragmentMembersInjector;

  private javax.a.a_2<OpenAccountSubmitPresenter> openAccountSubmitPresenterProvider;

  private a.a_2<ForgetPwdTelFragment> forgetPwdTelFragmentMembersInjector;

  private javax.a.a_2<RealNamePresenter> realNamePresenterProvider;

  private a.a_2<RealNameActivity> realNameActivityMembersInjector;

  private javax.a.a_2<VerifyCodePresenter> verifyCodePresenterProvider;

  private a.a_2<SetPayPwdActivity> setPayPwdActivityMembersInjector;

  private a.a_2<OpenAccHomePageFragment> openAccHomePageFragmentMembersInjector;

  private javax.a.a_2<PayPwdCheckPresenter> payPwdCheckPresenterProvider;

  private a.a_2<RegisterActivity> registerActivityMembersInjector;

  private a.a_2<LoginActivity> loginActivityMembersInjector;

  private a.a_2<ResetPayPwdVerifyRealNameFragment>
      resetPayPwdVerifyRealNameFragmentMembersInjector;

  private a.a_2<BindTelFragment> bindTelFragmentMembersInjector;

  private a.a_2<ResetPwdCodeFragment> resetPwdCodeFragmentMembersInjector;

  private javax.a.a_2<SetPayPwdPresenter> setPayPwdPresenterProvider;

  private javax.a.a_2<RegisterPresenter> registerPresenterProvider;

  private a.a_2<ScanLoginActivity> scanLoginActivityMembersInjector;

  private a.a_2<ResetPayPwdFragment> resetPayPwdFragmentMembersInjector;

  private javax.a.a_2<UpdatePayPwdPresenter> updatePayPwdPresenterProvider;

  private a.a_2<RegisterVerTelFragment> registerVerTelFragmentMembersInjector;

  /**
   * Built from the ActivityComponent handed to the Builder.
   */
  private javax.a.a_2<Activity> provideActivityProvider;

  private javax.a.a_2<PhoneVerifyPresenter> phoneVerifyPresenterProvider;

  private a.a_2<BindTelActivity> bindTelActivityMembersInjector;

  private a.a_2<OpenAccountChooseAccActivity> openAccountChooseAccActivityMembersInjector;

  private a.a_2<UpdatePayPwdActivity> updatePayPwdActivityMembersInjector;

  private a.a_2<ResetPwdActivity> resetPwdActivityMembersInjector;

  /**
   * Private, so every instance comes from Builder.build after both components were checked there.
   */
  private AuthComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Every component built from it gets its own set of provider
   * and injector fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider must be assigned before the injectors that take it. create receives the field's
   * current value, so moving an injector line above its provider would hand it null. For example,
   * registerPresenterProvider is set first and then fed to four injectors.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        a.a.a_2.a(ActivityModule.provideActivity(builder.activityComponent));
    // Shared by RegisterActivity and its three fragments for verifying the phone, setting the
    // password and filling the profile.
    this.registerPresenterProvider =
        a.a.a_2.a(RegisterPresenterFactory.create(a.a.c_2.a()));
    this.registerActivityMembersInjector =
        RegisterActivityMembersInjector.create(registerPresenterProvider);
    this.registerVerTelFragmentMembersInjector =
        RegisterVerTelFragmentMembersInjector.create(registerPresenterProvider);
    this.registerPwdFragmentMembersInjector =
        RegisterPwdFragmentMembersInjector.create(registerPresenterProvider);
    this.registerProFileFragmentMembersInjector =
        RegisterProFileFragmentMembersInjector.create(registerPresenterProvider);
    // LoginPresenter feeds LoginActivity only.
    this.loginPresenterProvider =
        a.a.a_2.a(LoginPresenterFactory.create(a.a.c_2.a()));
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(loginPresenterProvider);
    // Shared by ForgetPwdActivity, ForgetPwdTelFragment and ForgetPwdVerifyFragment. The reset
    // step of that flow uses updatePwdPresenterProvider instead.
    this.forgetPwdPresenterProvider =
        a.a.a_2.a(ForgetPwdPresenter_Factory.create(a.a.c_2.a()));
    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivityMembersInjector.create(forgetPwdPresenterProvider);
    this.forgetPwdTelFragmentMembersInjector =
        ForgetPwdTelFragmentMembersInjector.create(forgetPwdPresenterProvider);
    this.forgetPwdVerifyFragmentMembersInjector =
        ForgetPwdVerifyFragmentMembersInjector.create(forgetPwdPresenterProvider);
    // Assigned here, far above its main block at the end, because ForgetPwdReSetFragment just
    // below needs it. It also feeds ResetPwdActivity and five reset fragments, seven screens in
    // all.
    this.updatePwdPresenterProvider =
        a.a.a_2.a(UpdatePwdPresenter_Factory.create(a.a.c_2.a()));
    this.forgetPwdReSetFragmentMembersInjector =
        ForgetPwdReSetFragmentMembersInjector.create(updatePwdPresenterProvider);
    // Despite its name, this provider feeds UpdatePwdActivity and nothing else.
    this.resetPwdPresenterProvider =
        a.a.a_2.a(ResetPwdPresenterFactory.create(a.a.c_2.a()));
    this.updatePwdActivityMembersInjector =
        UpdatePwdActivityMembersInjector.create(resetPwdPresenterProvider);
    // Shared by OpenAccountActivity and, further down, OpenAccHomePageFragment, so it must stay
    // above both.
    this.accountInfoPresenterProvider =
        a.a.a_2.a(AccountInfoPresenterFactory.create(a.a.c_2.a()));
    this.openAccountActivityMembersInjector =
        OpenAccountActivityMembersInjector.create(accountInfoPresenterProvider);
    // IdCardPresenter feeds RealIdCardFragment only.
    this.idCardPresenterProvider =
        a.a.a_2.a(IdCardPresenterFactory.create(a.a.c_2.a()));
    this.realIdCardFragmentMembersInjector =
        RealIdCardFragmentMembersInjector.create(idCardPresenterProvider);
    // VerifyCodePresenter feeds InputTradePwdDialogFragment only.
    this.verifyCodePresenterProvider =
        a.a.a_2.a(VerifyCodePresenter_Factory.create(a.a.c_2.a()));
    this.inputTradePwdDialogFragmentMembersInjector =
        InputTradePwdDialogFragmentMembersInjector.create(verifyCodePresenterProvider);
    // Shared by BindTelActivity, BindTelFragment and BindTelVerifyFragment.
    this.phoneVerifyPresenterProvider =
        a.a.a_2.a(PhoneVerifyPresenterFactory.create(a.a.c_2.a()));
    this.bindTelActivityMembersInjector =
        BindTelActivityMembersInjector.create(phoneVerifyPresenterProvider);
    this.bindTelFragmentMembersInjector =
        BindTelFragmentMembersInjector.create(phoneVerifyPresenterProvider);
    this.bindTelVerifyFragmentMembersInjector =
        BindTelVerifyFragmentMembersInjector.create(phoneVerifyPresenterProvider);
    // ScanLoginActivity belongs to the me package but is filled by this component.
    this.scanLoginPresenterProvider =
        a.a.a_2.a(ScanLoginPresenterFactory.create(a.a.c_2.a()));
    this.scanLoginActivityMembersInjector =
        ScanLoginActivityMembersInjector.create(scanLoginPresenterProvider);
    // RealNamePresenter feeds RealNameActivity only.
    this.realNamePresenterProvider =
        a.a.a_2.a(RealNamePresenterFactory.create(a.a.c_2.a()));
    this.realNameActivityMembersInjector =
        RealNameActivityMembersInjector.create(realNamePresenterProvider);
    // Reuses the provider assigned above for OpenAccountActivity rather than a new one.
    this.openAccHomePageFragmentMembersInjector =
        OpenAccHomePageFragmentMembersInjector.create(accountInfoPresenterProvider);
    // From here to UpdatePayPwdPresenter, each presenter feeds exactly one screen. The submit
    // presenter goes to OpenAccountChooseAccActivity, set-pay to SetPayPwdActivity, pay check to
    // InputPayPwdDialogFragment and update-pay to UpdatePayPwdActivity.
    this.openAccountSubmitPresenterProvider =
        a.a.a_2.a(OpenAccountSubmitPresenterFactory.create(a.a.c_2.a()));
    this.openAccountChooseAccActivityMembersInjector =
        OpenAccountChooseAccActivityMembersInjector.create(openAccountSubmitPresenterProvider);
    this.setPayPwdPresenterProvider =
        a.a.a_2.a(SetPayPwdPresenterFactory.create(a.a.c_2.a()));
    this.setPayPwdActivityMembersInjector =
        SetPayPwdActivityMembersInjector.create(setPayPwdPresenterProvider);
    this.payPwdCheckPresenterProvider =
        a.a.a_2.a(PayPwdCheckPresenter_Factory.create(a.a.c_2.a()));
    this.inputPayPwdDialogFragmentMembersInjector =
        InputPayPwdDialogFragmentMembersInjector.create(payPwdCheckPresenterProvider);
    this.updatePayPwdPresenterProvider =
        a.a.a_2.a(UpdatePayPwdPresenterFactory.create(a.a.c_2.a()));
    this.updatePayPwdActivityMembersInjector =
        UpdatePayPwdActivityMembersInjector.create(updatePayPwdPresenterProvider);
    // The rest of the reset flow, the activity and its five fragments, all take
    // updatePwdPresenterProvider assigned near the top.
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
   * Every override below has this shape: pass the target to the injector field built for exactly
   * that type. The constructor runs initialize, so the fields are always set by the time any
   * override can be called.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.a(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.a(registerActivity);
  }

  @Override
  public void inject(RegisterVerTelFragment registerVerTelFragment) {
    registerVerTelFragmentMembersInjector.a(registerVerTelFragment);
  }

  @Override
  public void inject(RegisterPwdFragment registerPwdFragment) {
    registerPwdFragmentMembersInjector.a(registerPwdFragment);
  }

  @Override
  public void inject(RegisterProFileFragment registerProFileFragment) {
    registerProFileFragmentMembersInjector.a(registerProFileFragment);
  }

  @Override
  public void inject(ForgetPwdTelFragment forgetPwdTelFragment) {
    forgetPwdTelFragmentMembersInjector.a(forgetPwdTelFragment);
  }

  @Override
  public void inject(ForgetPwdVerifyFragment forgetPwdVerifyFragment) {
    forgetPwdVerifyFragmentMembersInjector.a(forgetPwdVerifyFragment);
  }

  @Override
  public void inject(ForgetPwdReSetFragment forgetPwdReSetFragment) {
    // Uses the injector fed by updatePwdPresenterProvider, unlike the other forget-password
    // screens.
    forgetPwdReSetFragmentMembersInjector.a(forgetPwdReSetFragment);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.a(forgetPwdActivity);
  }

  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    // Gets UpdatePwdPresenter through its injector, while UpdatePwdActivity below gets
    // ResetPwdPresenter.
    resetPwdActivityMembersInjector.a(resetPwdActivity);
  }

  @Override
  public void inject(OpenAccountActivity openAccountActivity) {
    openAccountActivityMembersInjector.a(openAccountActivity);
  }

  @Override
  public void inject(RealIdCardFragment realIdCardFragment) {
    realIdCardFragmentMembersInjector.a(realIdCardFragment);
  }

  @Override
  public void inject(InputTradePwdDialogFragment inputTradePwdDialogFragment) {
    inputTradePwdDialogFragmentMembersInjector.a(inputTradePwdDialogFragment);
  }

  @Override
  public void inject(BindTelActivity bindTelActivity) {
    bindTelActivityMembersInjector.a(bindTelActivity);
  }

  @Override
  public void inject(BindTelFragment bindTelFragment) {
    bindTelFragmentMembersInjector.a(bindTelFragment);
  }

  @Override
  public void inject(BindTelVerifyFragment bindTelVerifyFragment) {
    bindTelVerifyFragmentMembersInjector.a(bindTelVerifyFragment);
  }

  @Override
  public void inject(ScanLoginActivity scanLoginActivity) {
    scanLoginActivityMembersInjector.a(scanLoginActivity);
  }

  @Override
  public void inject(RealNameActivity realNameActivity) {
    realNameActivityMembersInjector.a(realNameActivity);
  }

  @Override
  public void inject(OpenAccHomePageFragment openAccHomePageFragment) {
    // Draws from the same provider as OpenAccountActivity.
    openAccHomePageFragmentMembersInjector.a(openAccHomePageFragment);
  }

  @Override
  public void inject(OpenAccountChooseAccActivity openAccountChooseAccActivity) {
    openAccountChooseAccActivityMembersInjector.a(openAccountChooseAccActivity);
  }

  @Override
  public void inject(SetPayPwdActivity setPayPwdActivity) {
    setPayPwdActivityMembersInjector.a(setPayPwdActivity);
  }

  @Override
  public void inject(InputPayPwdDialogFragment inputPayPwdDialogFragment) {
    inputPayPwdDialogFragmentMembersInjector.a(inputPayPwdDialogFragment);
  }

  @Override
  public void inject(UpdatePwdActivity updatePwdActivity) {
    // Gets ResetPwdPresenter through its injector.
    updatePwdActivityMembersInjector.a(updatePwdActivity);
  }

  @Override
  public void inject(UpdatePayPwdActivity updatePayPwdActivity) {
    updatePayPwdActivityMembersInjector.a(updatePayPwdActivity);
  }

  @Override
  public void inject(ResetPwdVerifyFragment resetPwdVerifyFragment) {
    resetPwdVerifyFragmentMembersInjector.a(resetPwdVerifyFragment);
  }

  @Override
  public void inject(ResetPwdCodeFragment resetPwdCodeFragment) {
    resetPwdCodeFragmentMembersInjector.a(resetPwdCodeFragment);
  }

  @Override
  public void inject(ResetPayPwdFragment resetPayPwdFragment) {
    resetPayPwdFragmentMembersInjector.a(resetPayPwdFragment);
  }

  @Override
  public void inject(ResetTradePwdFragment resetTradePwdFragment) {
    resetTradePwdFragmentMembersInjector.a(resetTradePwdFragment);
  }

  @Override
  public void inject(ResetPayPwdVerifyRealNameFragment resetPayPwdVerifyRealNameFragment) {
    resetPayPwdVerifyRealNameFragmentMembersInjector.a(
        resetPayPwdVerifyRealNameFragment);
  }

  /**
   * Collects both components before build. The setters return this for chaining, may be called in
   * any order, and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Both components are required. activityComponent is checked first, so when both are missing
     * the message names ActivityComponent.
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
      this.appComponent = a.a.d_2.a(appComponent);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = a.a.d_2.a(activityComponent);
      return this;
    }
  }
}
