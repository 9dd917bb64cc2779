/*
 * Links the four views of a TransactionHistoryForeignFragment layout to its fields through
 * ButterKnife, and clears them again. bind looks up each id in source through the Finder, casts
 * the view to the field's type and assigns it. findRequiredView fails if the id is absent, and the
 * quoted field name goes into that error. unbind nulls the same four fields, so the fragment's
 * null checks on them matter after it runs.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.view.View;

import com.zlw.superbroker.R;

public class TransactionHistoryForeignFragment$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment> implements
        butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.titleLayout = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"), R.id.title_layout, "field 'titleLayout'");
    target.recyclerview = (android.support.v7.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
    target.mainLayout = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.titleLayout = null;
    target.recyclerview = null;
    target.mainLayout = null;
  }
}
