/*
 * Connects an ExpandViewHolder to its inflated row through the ButterKnife ViewBinder interface:
 * bind looks up each required view by resource id in the source and casts it into the matching
 * holder field, and unbind clears those same four fields.
 */
package com.zlw.superbroker.view.trade.view.transaction.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class TransactionRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.transaction.adapter.TransactionRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string passed with each lookup names the field in the error ButterKnife
    // raises when that view is absent from the row.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = finder.castView(view, R.id.titles, "field 'titles'");
    view = finder.findRequiredView(source, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
    target.tradeBottomLayout = finder.castView(view, R.id.trade_bottom_layout, "field 'tradeBottomLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.titles = null;
    target.tradeBottomLayout = null;
  }
}
