/*
 * Dagger members injector for InputPayPwdDialogFragment. It keeps a PayPwdCheckPresenter provider
 * and does not set any field itself. On each injectMembers call it passes the fragment and that
 * provider to LoadDataMvpDialogFragmentInjector.injectFragment.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragmentInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.PayPwdCheckPresenter;

import javax.inject.Provider;

/**
 * Injects the PayPwdCheckPresenter into InputPayPwdDialogFragment through the shared load-data dialog injector.
 */
public final class InputPayPwdDialogFragmentMembersInjector implements MembersInjector<InputPayPwdDialogFragment> {
  private final Provider<PayPwdCheckPresenter> presenterProvider;

  /**
   * The assert only runs when the JVM has assertions enabled; otherwise a null provider is
   * accepted here.
   */
  public InputPayPwdDialogFragmentMembersInjector(Provider<PayPwdCheckPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputPayPwdDialogFragment> create(Provider<PayPwdCheckPresenter> presenterProvider) {
    return new InputPayPwdDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputPayPwdDialogFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LoadDataMvpDialogFragmentInjector.injectFragment(instance, presenterProvider);
  }
}
