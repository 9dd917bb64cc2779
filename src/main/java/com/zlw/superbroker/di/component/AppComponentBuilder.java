/*
 * Builds and implements the application component. The nested Builder collects an AppModule, build
 * checks that one was given, and inject hands the application to a no-op members injector.
 */
package com.zlw.superbroker.di.component;

import com.zlw.superbroker.di.module.AppModule;
import com.zlw.superbroker.view.SuperBrokerApplication;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent. The application has no injected members, so inject is a no-op.
 */
public final class AppComponentBuilder implements AppComponent {
  private final AppModule appModule;

  private final MembersInjector<SuperBrokerApplication> superBrokerApplicationMembersInjector =
      MembersInjectors.noOp();

  /**
   * The constructor is private, so the only way in is builder(), then appModule(...), then
   * build().
   */
  private AppComponentBuilder(Builder builder) {
    this.appModule = builder.appModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SuperBrokerApplication application) {
    superBrokerApplicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Calling build without appModule fails with an IllegalStateException that names the module
      // class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentBuilder(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a null module fails
      // here rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
