/*
 * Adapts BrowserActivityModule to Dagger's Factory interface. get() delegates to the module's
 * providePresenter and rejects a null result with the message below. DaggerBrowserComponent
 * obtains it through create and wraps it in DoubleCheck, so within one component this factory is
 * asked only once.
 */
package com.zlw.superbroker.view.comm.activity.browser.di;

import com.zlw.superbroker.view.comm.activity.browser.ActivityHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserPresenterFactory
    implements Factory<ActivityHolder> {
  private final BrowserActivityModule module;

  public BrowserPresenterFactory(BrowserActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityHolder get() {  
    return providePresenter();
  }

  public static Factory<ActivityHolder> create(BrowserActivityModule module) {
    return new BrowserPresenterFactory(module);
  }

  /**
   * Proxies {@link BrowserActivityModule#providePresenter()}.
   */
  public ActivityHolder providePresenter() {  
    return Preconditions.checkNotNull(
      module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
