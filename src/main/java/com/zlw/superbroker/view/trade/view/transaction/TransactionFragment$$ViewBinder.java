/*
 * Finds the refresh layout, list, main container and title bar of the trade list layout by id
 * within the source and assigns them to the fragment's fields. A missing id fails with the quoted
 * field name. unbind clears all four fields.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.view.View;

import com.zlw.superbroker.R;

public class TransactionFragment$$ViewBinder<T extends TransactionFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  /**
   * The fragment checks these fields for null before touching them, so clearing them here makes
   * later callbacks skip view updates.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerview = null;
    target.mainLayout = null;
    target.titleLayout = null;
  }
}
