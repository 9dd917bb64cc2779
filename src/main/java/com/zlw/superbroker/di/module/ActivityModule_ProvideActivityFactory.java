/*
 * Factory that reads the activity from its ActivityComponent on every get and keeps no copy of its
 * own.
 */
package com.zlw.superbroker.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityComponent module;

  public ActivityModule_ProvideActivityFactory(ActivityComponent module) {
    // The assert runs only when assertions are enabled; without them, a null component fails only
    // when get is first called.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null activity makes get throw a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityComponent module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
