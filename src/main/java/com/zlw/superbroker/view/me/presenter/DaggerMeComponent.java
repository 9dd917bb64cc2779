/*
 * Builds the dependency graph for the "me" screens. The Builder requires an ActivityComponent and
 * an AppComponent before build() succeeds, and initialize then creates one presenter provider per
 * screen and hands it to that screen's members injector. Most presenter providers are wrapped in
 * DoubleCheck, so injections through one component instance share a single presenter per type; the
 * two coupon presenters are not wrapped. Each inject method only delegates to the injector built
 * for its type, and the private constructor guarantees initialize has already run.
 */
package com.zlw.superbroker.view.me.presenter;

import android.app.Activity;

import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.di.module.ActivityModule;
import com.zlw.superbroker.view.me.view.MyFacadeFragment;
import com.zlw.superbroker.view.me.view.MyFacadeFragmentTemp;
import com.zlw.superbroker.view.me.view.MyFacadeFragmentMembersInjector;
import com.zlw.superbroker.view.me.view.MyFacadeFragmentTempMembersInjector;
import com.zlw.superbroker.view.me.view.MePresenter;
import com.zlw.superbroker.view.me.view.MePresenterFactory;
import com.zlw.superbroker.view.me.view.account.AccountActivity;
import com.zlw.superbroker.view.me.view.account.AccountMembersInjector;
import com.zlw.superbroker.view.me.view.account.AccountPresenter;
import com.zlw.superbroker.view.me.view.account.AccountPresenterFactory;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivityMembersInjector;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoActivityMembersInjector;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoPresenter;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoPresenter_Factory;
import com.zlw.superbroker.view.me.view.bankcard.BankCardMapper_Factory;
import com.zlw.superbroker.view.me.view.bankcard.BankCardPresenter;
import com.zlw.superbroker.view.me.view.bankcard.BankCardPresenter_Factory;
import com.zlw.superbroker.view.me.view.coupon.CouponFragment;
import com.zlw.superbroker.view.me.view.coupon.CouponFragmentInjector;
import com.zlw.superbroker.view.me.view.coupon.CouponPresenter;
import com.zlw.superbroker.view.me.view.coupon.CouponPresenter_Factory;
import com.zlw.superbroker.view.me.view.coupon.CouponRechargeDialogFragment;
import com.zlw.superbroker.view.me.view.coupon.CouponRechargeDialogFragmentInjector;
import com.zlw.superbroker.view.me.view.coupon.CouponRechargePresenter;
import com.zlw.superbroker.view.me.view.coupon.CouponRechargePresenter_Factory;
import com.zlw.superbroker.view.me.view.info.MyInfoActivity;
import com.zlw.superbroker.view.me.view.info.MyInfoActivityInjector;
import com.zlw.superbroker.view.me.view.info.MyInfoPresenter;
import com.zlw.superbroker.view.me.view.info.MyInfoPresenterFactory;
import com.zlw.superbroker.view.me.view.setting.FEKLineSettingFragment;
import com.zlw.superbroker.view.me.view.setting.FFKLineSettingFragment;
import com.zlw.superbroker.view.me.view.setting.FEKLineSettingFragmentMembersInjector;
import com.zlw.superbroker.view.me.view.setting.FFKLineSettingFragmentMembersInjector;
import com.zlw.superbroker.view.me.view.setting.b.FEKLineSettingPresenter;
import com.zlw.superbroker.view.me.view.setting.b.FEKLineSettingPresenterProvider;
import com.zlw.superbroker.view.me.view.setting.b.FFKLineSettingPresenter;
import com.zlw.superbroker.view.me.view.setting.b.FFKLineSettingPresenterProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerMeComponent implements MeComponent {

  /**
   * Wrapped in DoubleCheck, so the Activity obtained through the ActivityComponent is produced
   * once and reused for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private MembersInjector<MyInfoActivity> myInfoActivityMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  /**
   * Shared by both the MyFacadeFragmentTemp and MyFacadeFragment injectors, so those two fragments
   * receive the same MePresenter instance from one component.
   */
  private Provider<MePresenter> myFacadePresenterProvider;

  private MembersInjector<MyFacadeFragmentTemp> myFacadeTempMembersInjector;

  private MembersInjector<MyFacadeFragment> myFacadeMembersInjector;

  private Provider<BankCardPresenter> bankCardPresenterProvider;

  private MembersInjector<BankCardActivity> bankCardActivityMembersInjector;

  /**
   * The FF and FE settings screens have separate cached providers, so their presenters are
   * distinct objects even within one component.
   */
  private Provider<FFKLineSettingPresenter> ffSettingPresenterProvider;

  private MembersInjector<FFKLineSettingFragment> ffKLineSettingMembersInjector;

  private Provider<FEKLineSettingPresenter> feSettingPresenterProvider;

  private MembersInjector<FEKLineSettingFragment> feKLineSettingMembersInjector;

  /**
   * Not a DoubleCheck wrapper, so this component caches nothing here and each get() goes straight
   * to CouponPresenter_Factory.
   */
  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponFragment> couponMembersInjector;

  /**
   * Also uncached, like the coupon presenter provider above.
   */
  private Provider<CouponRechargePresenter> rechargePresenterProvider;

  private MembersInjector<CouponRechargeDialogFragment> rechargeDialogMembersInjector;

  private Provider<BankCardInfoPresenter> bankCardInfoPresenterProvider;

  private MembersInjector<BankCardInfoActivity> bankCardInfoMembersInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked both required
   * inputs.
   */
  private DaggerMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the members injector that takes it, because create stores the
   * provider reference it is given at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // a.a.a_2.a wraps a factory in a scoped provider
    this.activityProvider =
        DoubleCheck.provider(ActivityModule.provideActivity(builder.activityComponent));

    // noOp means the presenter gets no member injection after construction; DoubleCheck keeps the
    // first presenter built and returns it on every later get().
    this.myInfoPresenterProvider =
        DoubleCheck.provider(
            MyInfoPresenterFactory.create(
                MembersInjectors.noOp()));

    this.myInfoActivityMembersInjector = MyInfoActivityInjector.create(myInfoPresenterProvider);

    this.accountPresenterProvider =
        DoubleCheck.provider(
            AccountPresenterFactory.create(
                MembersInjectors.noOp()));

    this.accountActivityMembersInjector = AccountMembersInjector.create(accountPresenterProvider);

    this.myFacadePresenterProvider =
        DoubleCheck.provider(
            MePresenterFactory.create(
                MembersInjectors.noOp()));

    this.myFacadeTempMembersInjector =
        MyFacadeFragmentTempMembersInjector.create(myFacadePresenterProvider);

    this.myFacadeMembersInjector = MyFacadeFragmentMembersInjector.create(myFacadePresenterProvider);

    // The bank card presenter also takes a BankCardMapper factory; BankCardInfoPresenter below
    // gets its own factory object from a second create() call.
    this.bankCardPresenterProvider =
        DoubleCheck.provider(
            BankCardPresenter_Factory.create(
                MembersInjectors.noOp(),
                BankCardMapper_Factory.create()));

    this.bankCardActivityMembersInjector =
        BankCardActivityMembersInjector.create(bankCardPresenterProvider);

    this.ffSettingPresenterProvider =
        DoubleCheck.provider(
            FFKLineSettingPresenterProvider.create(
                MembersInjectors.noOp()));

    this.ffKLineSettingMembersInjector =
        FFKLineSettingFragmentMembersInjector.create(ffSettingPresenterProvider);

    this.feSettingPresenterProvider =
        DoubleCheck.provider(
            FEKLineSettingPresenterProvider.create(
                MembersInjectors.noOp()));

    this.feKLineSettingMembersInjector =
        FEKLineSettingFragmentMembersInjector.create(feSettingPresenterProvider);

    // Nothing here caches the presenter, so repeated injections each ask the factory again rather
    // than reusing an earlier result.
    this.couponPresenterProvider = CouponPresenter_Factory.create(MembersInjectors.noOp());

    this.couponMembersInjector = CouponFragmentInjector.create(couponPresenterProvider);

    this.rechargePresenterProvider =
        CouponRechargePresenter_Factory.create(
                MembersInjectors.noOp());

    this.rechargeDialogMembersInjector =
        CouponRechargeDialogFragmentInjector.create(rechargePresenterProvider);

    this.bankCardInfoPresenterProvider =
        DoubleCheck.provider(
            BankCardInfoPresenter_Factory.create(
                MembersInjectors.noOp(),
                BankCardMapper_Factory.create()));

    this.bankCardInfoMembersInjector =
        BankCardInfoActivityMembersInjector.create(bankCardInfoPresenterProvider);
  }

  /**
   * The injector draws from the cached provider, so every MyInfoActivity injected by one component
   * is handed the same presenter.
   */
  @Override
  public void inject(MyInfoActivity activity) {
    myInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    accountActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the same MePresenter provider as the MyFacadeFragment injector below.
   */
  @Override
  public void inject(MyFacadeFragmentTemp fragment) {
    myFacadeTempMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFacadeFragment fragment) {
    myFacadeMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BankCardActivity activity) {
    bankCardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FFKLineSettingFragment fragment) {
    ffKLineSettingMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FEKLineSettingFragment fragment) {
    feKLineSettingMembersInjector.injectMembers(fragment);
  }

  /**
   * Draws from an uncached provider, so each fragment injected gets whatever the factory returns
   * on that call.
   */
  @Override
  public void inject(CouponFragment fragment) {
    couponMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CouponRechargeDialogFragment fragment) {
    rechargeDialogMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BankCardInfoActivity activity) {
    bankCardInfoMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the required inputs; setters return this for chaining and reject null at once through
   * checkNotNull, which throws NullPointerException.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks ActivityComponent before AppComponent, so when both are missing the exception names
     * ActivityComponent.
     */
    public MeComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    /**
     * Takes the ActivityComponent that initialize passes to ActivityModule.provideActivity;
     * calling it again replaces the earlier value.
     */
    public Builder activityModule(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Must be called before build(), which otherwise throws IllegalStateException; a later call
     * replaces the stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
