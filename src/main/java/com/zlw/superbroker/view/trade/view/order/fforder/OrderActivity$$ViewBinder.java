/*
 * Connects an OrderActivity to its layout. bind looks up each required view by id, stores the
 * typed views in the activity's fields and routes clicks from five of them to the activity's
 * single onClick, while unbind clears the stored fields. The three order buttons are both stored
 * and clickable, while the back and search views are only clickable.
 */
package com.zlw.superbroker.view.trade.view.order.fforder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each listener is attached to the view just
    // found, so each lookup and its listener must stay paired in this order.
    View view;
    // findRequiredView fails with this description when the id is missing from source, so every
    // listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.sell_price_text, "field 'sellPriceText'");
    target.sellPriceText = finder.castView(view, R.id.sell_price_text, "field 'sellPriceText'");
    view = finder.findRequiredView(source, R.id.buy_price_text, "field 'buyPriceText'");
    target.buyPriceText = finder.castView(view, R.id.buy_price_text, "field 'buyPriceText'");
    view = finder.findRequiredView(source, R.id.limit_order_button, "field 'limitOrderButton' and method 'onClick'");
    target.limitOrderButton = finder.castView(view, R.id.limit_order_button, "field 'limitOrderButton'");
    // DebouncingOnClickListener drops rapid repeat clicks and then forwards the view to the shared
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.market_order_button, "field 'marketOrderButton' and method 'onClick'");
    target.marketOrderButton = finder.castView(view, R.id.market_order_button, "field 'marketOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.condition_order_button, "field 'conditionOrderButton' and method 'onClick'");
    target.conditionOrderButton = finder.castView(view, R.id.condition_order_button, "field 'conditionOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // Only a click route is wired here and no field holds this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.priceText = null;
    target.sellPriceText = null;
    target.buyPriceText = null;
    target.limitOrderButton = null;
    target.marketOrderButton = null;
    target.conditionOrderButton = null;
    target.viewPager = null;
  }
}
