/*
 * Supplies a LiveListActivity with a LiveListPresenter: the static create builds this injector
 * around a presenter provider, and injectMembers rejects a null activity before giving the
 * activity and that stored provider to BaseMvpActivityInjector.injectPresenter, so the presenter
 * is obtained through the same provider each time.
 */
package com.zlw.superbroker.live.view;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.live.presenter.LiveListPresenter;

import javax.inject.Provider;

public final class LiveListActivity_MembersInjector implements MembersInjector<LiveListActivity> {
  private final Provider<LiveListPresenter> presenterProvider;

  public LiveListActivity_MembersInjector(Provider<LiveListPresenter> presenterProvider) {  
    // Checked only with assertions enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveListActivity> create(Provider<LiveListPresenter> presenterProvider) {  
      return new LiveListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
