/*
 * Wires AdvertiseActivity to its layout: the pager and the page indicator are looked up by id and
 * cast into the activity's fields, and close-button taps are routed to ClickView. bind must run
 * after the layout is inflated, because every lookup is required and fails when an id is missing.
 */
package com.zlw.superbroker.view.news.view.advertise;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;
import com.zlw.superbroker.R;

public class AdvertiseActivity$$ViewBinder<T extends AdvertiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = finder.castView(view, R.id.titles, "field 'titles'");
    view = finder.findRequiredView(source, R.id.close_button, "method 'ClickView'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ClickView(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the close button keeps its listener.
    target.viewpager = null;
    target.titles = null;
  }
}
