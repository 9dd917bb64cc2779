/*
 * ButterKnife binder for the fragment's chart: bind looks up the required view with id
 * k_view_horizontal and casts it into mKLineChart, and unbind sets that field back to null.
 */
package com.zlw.superbroker.view.comm.kline.horizontal;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class HorizontalKLineFragment$$ViewBinder<T extends HorizontalKLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.k_view_horizontal, "field 'mKLineChart'");
    target.mKLineChart = finder.castView(view, R.id.k_view_horizontal, "field 'mKLineChart'");
  }

  @Override public void unbind(T target) {
    target.mKLineChart = null;
  }
}
