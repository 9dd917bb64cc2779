/*
 * Connects the coupon screen's views to the fields of CouponActivity. Clicks on the title view and
 * on the back view are routed to the activity's onClick method. The title lookup fills a field and
 * also attaches a listener, while the back view only gets a listener.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // DebouncingOnClickListener suppresses repeated clicks until the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_coupon_follow, "field 'tabCouponFollow'");
    target.tabCouponFollow = finder.castView(view, R.id.tab_coupon_follow, "field 'tabCouponFollow'");
    view = finder.findRequiredView(source, R.id.viewpager_coupon_follow, "field 'viewpagerCouponFollow'");
    target.viewpagerCouponFollow = finder.castView(view, R.id.viewpager_coupon_follow, "field 'viewpagerCouponFollow'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared. The click listeners stay attached to the views
    // themselves.
    target.toolbarTitle = null;
    target.tabCouponFollow = null;
    target.viewpagerCouponFollow = null;
  }
}
