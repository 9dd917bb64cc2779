/*
 * Unlike the injectors that set a presenter field themselves, this one passes its provider to
 * BaseMvpFragmentInjector, because ForgetPwdReSetFragment inherits its presenter field from the
 * MVP base fragment instead of declaring one.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Injects the UpdatePwdPresenter into ForgetPwdReSetFragment through the shared base-fragment helper.
 */
public final class ForgetPwdReSetFragmentMembersInjector implements MembersInjector<ForgetPwdReSetFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ForgetPwdReSetFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // This check only runs with assertions enabled; without them, a null provider fails later,
    // inside the helper.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdReSetFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ForgetPwdReSetFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdReSetFragment instance) {
    // A null fragment is refused here, before the helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
