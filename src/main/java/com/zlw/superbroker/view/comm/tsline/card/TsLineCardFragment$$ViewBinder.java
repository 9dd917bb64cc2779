/*
 * ButterKnife binder for TsLineCardFragment's views. It looks up the chart, heart layout and heart
 * image and stores them in the fragment's fields. It gives the two heart views and the portrait
 * and landscape buttons debounced click listeners, and each listener forwards to the fragment's
 * onClick. unbind clears only the stored view fields.
 */
package com.zlw.superbroker.view.comm.tsline.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class TsLineCardFragment$$ViewBinder<T extends TsLineCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.view_time_date, "field 'mTimeTrendChart'");
    target.mTimeTrendChart = finder.castView(view, R.id.view_time_date, "field 'mTimeTrendChart'");
    view = finder.findRequiredView(source, R.id.heart_layout, "field 'heartLayout' and method 'onClick'");
    target.heartLayout = finder.castView(view, R.id.heart_layout, "field 'heartLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.heart_image, "field 'heartImageView' and method 'onClick'");
    target.heartImageView = finder.castView(view, R.id.heart_image, "field 'heartImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The portrait and landscape buttons get a listener but no field.
    view = finder.findRequiredView(source, R.id.imb_portrait, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imb_landscape, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners stay attached; only the three field references are nulled so the fragment stops
   * holding those views.
   */
  @Override public void unbind(T target) {
    target.mTimeTrendChart = null;
    target.heartLayout = null;
    target.heartImageView = null;
  }
}
