/*
 * Dagger members injector for InputTradePwdDialogFragment. It holds a VerifyCodePresenter provider
 * but does not read it itself. On each injectMembers call it hands the fragment and the provider
 * to LoadDataMvpDialogFragmentInjector.injectFragment.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragmentInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.VerifyCodePresenter;

import javax.inject.Provider;

/**
 * Injects the VerifyCodePresenter into InputTradePwdDialogFragment through the shared load-data dialog injector.
 */
public final class InputTradePwdDialogFragmentMembersInjector implements MembersInjector<InputTradePwdDialogFragment> {
  private final Provider<VerifyCodePresenter> presenterProvider;

  public InputTradePwdDialogFragmentMembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InputTradePwdDialogFragment> create(Provider<VerifyCodePresenter> presenterProvider) {
    return new InputTradePwdDialogFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InputTradePwdDialogFragment instance) {
    // Null is refused with NullPointerException before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    LoadDataMvpDialogFragmentInjector.injectFragment(instance, presenterProvider);
  }
}
