/*
 * Binding helper for FeOrderActionFragment. bind finds the two tab buttons and the view pager in
 * the given source, stores them in the fragment's fields, and routes clicks on both buttons to the
 * fragment's single onClick. unbind clears those three fields again.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.NoScrollViewPager;

public class FeOrderActionFragment$$ViewBinder<T extends FeOrderActionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.pending_trade_button, "field 'pendingTradeButton' and method 'onClick'");
    target.pendingTradeButton = (Button) finder.castView(view, R.id.pending_trade_button, "field 'pendingTradeButton'");
    // The debouncing listener ignores a further click posted before the previous one has been
    // dispatched, so rapid taps switch pages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.market_order_button, "field 'marketOrderButton' and method 'onClick'");
    target.marketOrderButton = (Button) finder.castView(view, R.id.market_order_button, "field 'marketOrderButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails with a message naming the field if the layout lacks this id, so
    // layout and field must stay in step.
    target.viewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.pendingTradeButton = null;
    target.marketOrderButton = null;
    target.viewPager = null;
  }
}
