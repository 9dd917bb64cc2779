/*
 * Builds the BrowserActivity injector. Builder demands a BrowserActivityModule, and build()
 * creates the component. initialize then chains the module to BrowserPresenterFactory, to a
 * DoubleCheck-cached provider, to the members injector. inject fills the activity's fields from
 * that provider and returns the same activity.
 */
package com.zlw.superbroker.view.comm.activity.browser.di;

import com.zlw.superbroker.view.comm.activity.browser.ActivityHolder;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBrowserComponent implements BrowserActivityInjector {
  private Provider<ActivityHolder> presenterProvider;

  private MembersInjector<BrowserActivity> browserActivityMembersInjector;

  private DaggerBrowserComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
  
    // DoubleCheck keeps the first ActivityHolder, so every activity injected through one component
    // instance receives that same holder.
    this.presenterProvider = DoubleCheck.provider(BrowserPresenterFactory.create(builder.module));
  
    this.browserActivityMembersInjector =
        BrowserActivityMembersInjector.create(presenterProvider);
  
  }

  @Override
  public BrowserActivity inject(BrowserActivity browserActivity) {  
    browserActivityMembersInjector.injectMembers(browserActivity);
    return browserActivity;
  }

  public static final class Builder {
    private BrowserActivityModule module;
  
    private Builder() {  
    }
  
    public BrowserActivityInjector build() {  
      if (module == null) {
        // Fails at build time rather than at injection. setModule already rejects null, so this
        // fires only when setModule was never called.
        throw new IllegalStateException(BrowserActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowserComponent(this);
    }
  
    public Builder setModule(BrowserActivityModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
