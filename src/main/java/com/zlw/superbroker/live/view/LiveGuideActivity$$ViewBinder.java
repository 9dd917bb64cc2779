/*
 * Binds LiveGuideActivity's root layout to mainLayout and makes a tap anywhere on it call
 * onViewClicked. Unlike the detail binders, it has no base binder to call, so unbind only clears
 * its one field.
 */
package com.zlw.superbroker.live.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class LiveGuideActivity$$ViewBinder<T extends LiveGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout' and method 'onViewClicked'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mainLayout = null;
  }
}
