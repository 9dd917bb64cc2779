/*
 * Binds the chart view of HorizontalTsLineFragment: bind finds the required
 * view_time_date_horizontal view, which fails if the layout lacks it, casts it and stores it in
 * mTimeTrendChart; unbind clears that field.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class HorizontalTsLineFragment$$ViewBinder<T extends com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_time_date_horizontal, "field 'mTimeTrendChart'");
    target.mTimeTrendChart = finder.castView(view, R.id.view_time_date_horizontal, "field 'mTimeTrendChart'");
  }

  @Override
  public void unbind(T target) {
    target.mTimeTrendChart = null;
  }
}
