/*
 * A Dagger Factory for PayPwdCheckPresenter. On every get it creates a presenter with the
 * no-argument constructor and fills its fields through the stored members injector. The static
 * create method builds the factory from that injector.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPwdCheckPresenter_Factory implements Factory<PayPwdCheckPresenter> {
  private final MembersInjector<PayPwdCheckPresenter> payPwdCheckPresenterMembersInjector;

  public PayPwdCheckPresenter_Factory(MembersInjector<PayPwdCheckPresenter> payPwdCheckPresenterMembersInjector) {  
    // A Java assert only fires when assertions are enabled; otherwise a null injector is stored as
    // is.
    assert payPwdCheckPresenterMembersInjector != null;
    this.payPwdCheckPresenterMembersInjector = payPwdCheckPresenterMembersInjector;
  }

  @Override
  public PayPwdCheckPresenter get() {  
    return MembersInjectors.injectMembers(payPwdCheckPresenterMembersInjector, new PayPwdCheckPresenter());
  }

  public static Factory<PayPwdCheckPresenter> create(MembersInjector<PayPwdCheckPresenter> payPwdCheckPresenterMembersInjector) {    return new PayPwdCheckPresenter_Factory(payPwdCheckPresenterMembersInjector);
  }

}
