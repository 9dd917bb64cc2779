/*
 * Builds the main screen's dependency graph. A Builder collects a MainModule, and build() creates
 * the component. initialize then wires a cached presenter provider into the MainActivity members
 * injector, which inject applies to a given activity.
 */
package com.zlw.superbroker.view.main.di;

import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainActivityMembersInjector;
import com.zlw.superbroker.view.main.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerMainComponent implements MainComponent {
  private Provider<MainPresenter> viewProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // scoped wrapper around the presenter factory
    this.viewProvider =
        DoubleCheck.provider(MainModuleProvideViewFactory.create(builder.mainModule));

    // Must run after viewProvider is assigned, because create captures the provider reference as
    // it stands at this moment; swapping the two statements would hand it a null field.
    this.mainActivityMembersInjector = MainActivityMembersInjector.create(viewProvider);
  }

  @Override
  public MainActivity inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
    // Returns the same activity it was given, so callers can inject and keep using it in one
    // expression.
    return activity;
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }
}
