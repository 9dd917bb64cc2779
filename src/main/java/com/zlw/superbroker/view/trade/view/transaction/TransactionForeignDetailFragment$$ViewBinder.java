/*
 * Finds the eight text views of the foreign trade history detail layout by id within the given
 * source and assigns them to the fragment's fields, then clears them on unbind. Each
 * findRequiredView call fails when its id is absent, naming the quoted field. Each castView
 * converts the found view to the field's type.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.view.View;

import com.zlw.superbroker.R;

public class TransactionForeignDetailFragment$$ViewBinder<T extends TransactionForeignDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fee_text id is also used by the transaction detail layout; each binder searches only its
    // own source, so the ids do not clash.
    view = finder.findRequiredView(source, R.id.income_text, "field 'incomeText'");
    target.incomeText = finder.castView(view, R.id.income_text, "field 'incomeText'");
    view = finder.findRequiredView(source, R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
    target.stopProfitPriceText = finder.castView(view, R.id.stop_profit_price_text, "field 'stopProfitPriceText'");
    view = finder.findRequiredView(source, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
    target.stopLossPriceText = finder.castView(view, R.id.stop_loss_price_text, "field 'stopLossPriceText'");
    view = finder.findRequiredView(source, R.id.inventory_text, "field 'inventoryText'");
    target.inventoryText = finder.castView(view, R.id.inventory_text, "field 'inventoryText'");
    view = finder.findRequiredView(source, R.id.fee_text, "field 'feeText'");
    target.feeText = finder.castView(view, R.id.fee_text, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = finder.castView(view, R.id.order_no_text, "field 'orderNoText'");
    view = finder.findRequiredView(source, R.id.open_time_text, "field 'openTimeText'");
    target.openTimeText = finder.castView(view, R.id.open_time_text, "field 'openTimeText'");
    view = finder.findRequiredView(source, R.id.close_time_text, "field 'closeTimeText'");
    target.closeTimeText = finder.castView(view, R.id.close_time_text, "field 'closeTimeText'");
  }

  /**
   * Clearing every field releases the views, so the fragment no longer holds references to them.
   */
  @Override public void unbind(T target) {
    target.incomeText = null;
    target.stopProfitPriceText = null;
    target.stopLossPriceText = null;
    target.inventoryText = null;
    target.feeText = null;
    target.orderNoText = null;
    target.openTimeText = null;
    target.closeTimeText = null;
  }
}
