package com.zlw.superbroker.view.me.view.scan;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;

/**
 * Injects the presenter into a ScanLoginActivity through BaseMvpActivityInjector.
 */
public final class ScanLoginActivityMembersInjector implements a.a_2<ScanLoginActivity> {
  private final javax.a.a_2<ScanLoginPresenter> presenterProvider;

  public ScanLoginActivityMembersInjector(javax.a.a_2<ScanLoginPresenter> presenterProvider) {
	assert presenterProvider != null;
	this.presenterProvider = presenterProvider;
  }

  public static a.a_2<ScanLoginActivity> create(
	  javax.a.a_2<ScanLoginPresenter> presenterProvider) {
	return new ScanLoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(ScanLoginActivity instance) {
	// A null instance is rejected with NullPointerException before any injection.
	if (instance == null) {
	  throw new NullPointerException("Cannot inject members into a null reference");
	}
	BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
