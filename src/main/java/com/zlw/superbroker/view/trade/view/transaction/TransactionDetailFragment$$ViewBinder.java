/*
 * Finds the five text views of the transaction detail layout by id within the given source and
 * assigns them to the fragment's fields, then clears those fields on unbind. findRequiredView
 * fails when an id is absent, quoting the field name in its message. castView converts each found
 * view to the type of the field it is stored in.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import android.view.View;

import com.zlw.superbroker.R;

public class TransactionDetailFragment$$ViewBinder<T extends TransactionDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fee_text, "field 'feeText'");
    target.feeText = finder.castView(view, R.id.fee_text, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.currency_text, "field 'currencyText'");
    target.currencyText = finder.castView(view, R.id.currency_text, "field 'currencyText'");
    view = finder.findRequiredView(source, R.id.transaction_time_text, "field 'transactionTimeText'");
    target.transactionTimeText = finder.castView(view, R.id.transaction_time_text, "field 'transactionTimeText'");
    view = finder.findRequiredView(source, R.id.transaction_num_text, "field 'transactionNumText'");
    target.transactionNumText = finder.castView(view, R.id.transaction_num_text, "field 'transactionNumText'");
    view = finder.findRequiredView(source, R.id.exchange_num_text, "field 'exchangeNumText'");
    target.exchangeNumText = finder.castView(view, R.id.exchange_num_text, "field 'exchangeNumText'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views, and the fragment's null
   * checks on its views rely on this.
   */
  @Override public void unbind(T target) {
    target.feeText = null;
    target.currencyText = null;
    target.transactionTimeText = null;
    target.transactionNumText = null;
    target.exchangeNumText = null;
  }
}
