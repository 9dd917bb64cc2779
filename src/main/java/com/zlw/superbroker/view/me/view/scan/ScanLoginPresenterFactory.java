/*
 * Makes ScanLoginPresenter instances for Dagger. Each get constructs a new presenter and runs the
 * members injector on it before returning it, so no two calls share a presenter.
 */
package com.zlw.superbroker.view.me.view.scan;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class ScanLoginPresenterFactory implements Factory {
  private final MembersInjector<ScanLoginPresenter> membersInjector;

  public ScanLoginPresenterFactory(MembersInjector<ScanLoginPresenter> membersInjector) {
	assert membersInjector != null;
	this.membersInjector = membersInjector;
  }

  public ScanLoginPresenter get() {
	return MembersInjectors.injectMembers(membersInjector, new ScanLoginPresenter());
  }

  public static Factory<ScanLoginPresenter> create(MembersInjector<ScanLoginPresenter> membersInjector) {
	return new ScanLoginPresenterFactory(membersInjector);
  }
}
