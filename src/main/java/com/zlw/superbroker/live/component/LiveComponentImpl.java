/*
 * Dagger-style component for the two live screens. The constructor runs initialize once, which
 * builds a presenter provider for each screen and a members injector bound to that provider. Each
 * inject call then hands its activity to the matching injector.
 */
package com.zlw.superbroker.live.component;

import com.zlw.superbroker.di.component.AppComponent;
import com.zlw.superbroker.di.module.ActivityComponent;
import com.zlw.superbroker.live.presenter.LiveDetailPresenter;
import com.zlw.superbroker.live.presenter.LiveDetailPresenter_Factory;
import com.zlw.superbroker.live.presenter.LiveListPresenter;
import com.zlw.superbroker.live.presenter.LiveListPresenter_Factory;
import com.zlw.superbroker.live.view.LiveDetailActivity;
import com.zlw.superbroker.live.view.LiveDetailActivity_MembersInjector;
import com.zlw.superbroker.live.view.LiveListActivity;
import com.zlw.superbroker.live.view.LiveListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires each live screen to a new presenter of its own on every injection.
 */
public final class LiveComponentImpl implements LiveComponent {
  /**
   * These fields are set once in initialize and never replaced, so all activities of one type go
   * through the same injector object.
   */
  private Provider<LiveListPresenter> liveListPresenterProvider;

  private MembersInjector<LiveListActivity> liveListActivityMembersInjector;

  private Provider<LiveDetailPresenter> liveDetailPresenterProvider;

  private MembersInjector<LiveDetailActivity> liveDetailActivityMembersInjector;

  private LiveComponentImpl(Builder builder) {
    // The assert is active only when assertions are enabled; build already passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each presenter factory gets a no-op members injector, so presenters are only constructed and
    // receive no field injection afterwards.
    this.liveListPresenterProvider =
        LiveListPresenter_Factory.create(MembersInjectors.<LiveListPresenter>noOp());

    // The activity injector is created after its presenter provider because it captures that
    // provider. Swapping these two statements would hand it null.
    this.liveListActivityMembersInjector =
        LiveListActivity_MembersInjector.create(liveListPresenterProvider);

    this.liveDetailPresenterProvider =
        LiveDetailPresenter_Factory.create(MembersInjectors.<LiveDetailPresenter>noOp());

    this.liveDetailActivityMembersInjector =
        LiveDetailActivity_MembersInjector.create(liveDetailPresenterProvider);
  }

  @Override
  public void inject(LiveListActivity activity) {
    liveListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LiveDetailActivity activity) {
    liveDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent applicationComponent;

    private ActivityComponent activityComponent;

    private Builder() {}

    public LiveComponent build() {
      // Both components must be supplied before build; otherwise it throws an
      // IllegalStateException naming the missing class.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LiveComponentImpl(this);
    }

    /**
     * This method is named activityModule but takes the ActivityComponent. As with
     * applicationComponent, a null argument throws a NullPointerException at once.
     */
    public Builder activityModule(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
