/*
 * Binds the live list screen's title, follow counter and RecyclerView into LiveListActivity's
 * fields after the base binder has run, and sends toolbar back clicks to toolBarBack. The back
 * view is looked up only to attach its listener and is not kept in a field, so unbind clears just
 * the three fields after the base unbind.
 */
package com.zlw.superbroker.live.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.toolbarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.tvLiveFollow = finder.castView(finder.<View>findRequiredView(source, R.id.tv_live_follow, "field 'tvLiveFollow'"), R.id.tv_live_follow, "field 'tvLiveFollow'");
    target.rvLive = finder.castView(finder.<View>findRequiredView(source, R.id.rv_live, "field 'rvLive'"), R.id.rv_live, "field 'rvLive'");
    View view = finder.findRequiredView(source, R.id.toolbar_back, "method 'toolBarBack'");
    // Debounced, so repeat taps delivered together call toolBarBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toolBarBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.toolbarTitle = null;
    target.tvLiveFollow = null;
    target.rvLive = null;
  }
}
