/*
 * Binds EntrustFragment's refresh layout, list, main container and title bar to the views with
 * matching ids in source, casting each to its field type. unbind nulls all four fields, which is
 * why EntrustFragment checks them for null before use.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class EntrustFragment$$ViewBinder<T extends EntrustFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted name is used only in that error.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerview = null;
    target.mainLayout = null;
    target.titleLayout = null;
  }
}
