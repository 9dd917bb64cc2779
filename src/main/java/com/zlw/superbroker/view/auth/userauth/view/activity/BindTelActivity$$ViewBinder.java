/*
 * Binds BindTelActivity's toolbar title and back button after the parent binder runs. Clicks on
 * the back button reach onViewClicked through a debouncing listener, and unbind clears both fields
 * after the parent's.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of BindTelActivity and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class BindTelActivity$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity> extends com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The title gets a field only; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap gives one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.toolbarTitle = null;
    target.toolbarBack = null;
  }
}
