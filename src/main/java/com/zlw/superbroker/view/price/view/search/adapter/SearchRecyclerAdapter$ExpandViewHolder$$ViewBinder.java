/*
 * Connects each widget field of a search list's expanded-row holder to its view in the row layout,
 * and releases them again. bind looks up each id through the ButterKnife Finder as a required view
 * and casts it to the field's declared type, taking the fields in declaration order. unbind nulls
 * the same twelve fields, so the holder keeps no view references once it is unbound.
 */
package com.zlw.superbroker.view.price.view.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class SearchRecyclerAdapter$ExpandViewHolder$$ViewBinder<T extends SearchRecyclerAdapter.ExpandViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each finder call names the target field, so a missing or wrongly typed
   * view is reported against that field. Note that stop_profit_layout fills the field called
   * stopLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = finder.castView(view, R.id.titles, "field 'titles'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view = finder.findRequiredView(source, R.id.quick_layout, "field 'quickLayout'");
    target.quickLayout = finder.castView(view, R.id.quick_layout, "field 'quickLayout'");
    view = finder.findRequiredView(source, R.id.optional_layout, "field 'optionalLayout'");
    target.optionalLayout = finder.castView(view, R.id.optional_layout, "field 'optionalLayout'");
    view = finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout'");
    target.closeLayout = finder.castView(view, R.id.close_layout, "field 'closeLayout'");
    view = finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'");
    target.sellLayout = finder.castView(view, R.id.sell_layout, "field 'sellLayout'");
    view = finder.findRequiredView(source, R.id.stop_profit_layout, "field 'stopLayout'");
    target.stopLayout = finder.castView(view, R.id.stop_profit_layout, "field 'stopLayout'");
    view = finder.findRequiredView(source, R.id.quick_text, "field 'quickText'");
    target.quickText = finder.castView(view, R.id.quick_text, "field 'quickText'");
    view = finder.findRequiredView(source, R.id.buy_text, "field 'buyText'");
    target.buyText = finder.castView(view, R.id.buy_text, "field 'buyText'");
    view = finder.findRequiredView(source, R.id.sell_text, "field 'sellText'");
    target.sellText = finder.castView(view, R.id.sell_text, "field 'sellText'");
  }

  /**
   * Clears exactly the twelve fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.titles = null;
    target.buyLayout = null;
    target.quickLayout = null;
    target.optionalLayout = null;
    target.closeLayout = null;
    target.sellLayout = null;
    target.stopLayout = null;
    target.quickText = null;
    target.buyText = null;
    target.sellText = null;
  }
}
