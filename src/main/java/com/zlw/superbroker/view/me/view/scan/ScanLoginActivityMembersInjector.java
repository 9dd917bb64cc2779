/*
 * Fills a ScanLoginActivity's injected members by passing it and the ScanLoginPresenter provider
 * to BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.me.view.scan;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanLoginActivityMembersInjector implements MembersInjector<ScanLoginActivity> {
  private final Provider<ScanLoginPresenter> presenterProvider;

  public ScanLoginActivityMembersInjector(Provider<ScanLoginPresenter> presenterProvider) {
	assert presenterProvider != null;
	this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanLoginActivity> create(
	  Provider<ScanLoginPresenter> presenterProvider) {
	return new ScanLoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanLoginActivity instance) {
	// A null activity is rejected with a NullPointerException before any injection work.
	if (instance == null) {
	  throw new NullPointerException("Cannot inject members into a null reference");
	}
	BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
