/*
 * Builds the search screen's object graph: a Builder must receive a SearchModule before build,
 * build creates the component, and initialize wires a presenter provider into the activity members
 * injector. Calling inject then sets the activity's injected members from that provider and
 * returns the same activity.
 */
package com.zlw.superbroker.view.price.view.search.di;

import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.price.view.search.SearchActivityMembersInjector;
import com.zlw.superbroker.view.price.view.search.SearchPresenter;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchPresenter> presenterProvider;
  private MembersInjector<SearchActivity> activityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck caches the first presenter the module factory yields, so every inject call on one
   * component shares that presenter instead of calling providePresenter again.
   */
  private void initialize(final Builder builder) {

    // wrap the module's presenter factory
    this.presenterProvider =
        DoubleCheck.provider(SearchModule_ProvidePresenterFactory.create(builder.searchModule));

    this.activityMembersInjector = SearchActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public SearchActivity inject(SearchActivity activity) {
    activityMembersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private Builder() {}

    public SearchComponent build() {
      // An unset module is rejected with IllegalStateException naming the module class, so
      // setSearchModule must be called before build.
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the builder never holds a
     * null module.
     */
    public Builder setSearchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }
  }
}
