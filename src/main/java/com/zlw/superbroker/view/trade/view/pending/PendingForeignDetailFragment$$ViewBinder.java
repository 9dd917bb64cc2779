/*
 * Binds five TextView fields of PendingForeignDetailFragment by layout id and sets them back to
 * null in unbind.
 */
package com.zlw.superbroker.view.trade.view.pending;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class PendingForeignDetailFragment$$ViewBinder<T extends PendingForeignDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, and castView then
    // casts the view to the TextView field type. The pairs run in order, so the first missing id
    // stops the remaining fields from being bound.
    view = finder.findRequiredView(source, R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
    target.stopProfitPriceText = finder.castView(view, R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
    view = finder.findRequiredView(source, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
    target.stopLossPriceText = finder.castView(view, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
    view = finder.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = finder.castView(view, R.id.order_no_text, "field 'orderNoText'");
    view = finder.findRequiredView(source, R.id.order_form_time_text, "field 'orderFormTimeText'");
    target.orderFormTimeText = finder.castView(view, R.id.order_form_time_text, "field 'orderFormTimeText'");
    view = finder.findRequiredView(source, R.id.dead_line_time_text, "field 'deadLineTimeText'");
    target.deadLineTimeText = finder.castView(view, R.id.dead_line_time_text, "field 'deadLineTimeText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views once they are released.
    target.stopProfitPriceText = null;
    target.stopLossPriceText = null;
    target.orderNoText = null;
    target.orderFormTimeText = null;
    target.deadLineTimeText = null;
  }
}
