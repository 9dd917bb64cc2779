package com.zlw.superbroker.view.me.view.scan;

/**
 * Each get builds a new ScanLoginPresenter and hands it, with membersInjector, to a.a.c_2.a.
 */
public final class ScanLoginPresenterFactory implements a.a.b_2 {
  private final a.a_2<ScanLoginPresenter> membersInjector;

  @Override
  public Object b() {
	return get();
  }

  /**
   * membersInjector must not be null. The assert checks this only when assertions are enabled.
   */
  public ScanLoginPresenterFactory(a.a_2<ScanLoginPresenter> membersInjector) {
	assert membersInjector != null;
	this.membersInjector = membersInjector;
  }

  public ScanLoginPresenter get() {
	return a.a.c_2.a(membersInjector, new ScanLoginPresenter());
  }

  public static a.a.b_2<ScanLoginPresenter> create(a.a_2<ScanLoginPresenter> membersInjector) {
	return new ScanLoginPresenterFactory(membersInjector);
  }
}
