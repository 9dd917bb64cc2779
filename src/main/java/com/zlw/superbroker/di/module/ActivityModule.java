/*
 * Static helper that wraps an ActivityComponent in a new activity factory on each call. Its
 * private constructor stops it from being instantiated.
 */
package com.zlw.superbroker.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Provides the activity held by an ActivityComponent.
 */
public final class ActivityModule {
    private ActivityModule() {
    }

    public static Factory<Activity> provideActivity(ActivityComponent activityComponent) {
        return ActivityModule_ProvideActivityFactory.create(activityComponent);
    }
}
