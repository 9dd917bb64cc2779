/*
 * Connects EntrustDetailFragment's four TextView fields to views in the inflated layout, matching
 * each one by its resource id. unbind clears the same four fields.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class EntrustDetailFragment$$ViewBinder<T extends EntrustDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, and the quoted field name appears in
    // that error. castView fails in the same way if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.order_time_text, "field 'orderTimeText'");
    target.orderTimeText = finder.castView(view, R.id.order_time_text, "field 'orderTimeText'");
    view = finder.findRequiredView(source, R.id.order_num_text, "field 'orderNumText'");
    target.orderNumText = finder.castView(view, R.id.order_num_text, "field 'orderNumText'");
    view = finder.findRequiredView(source, R.id.withdrawals_time_text, "field 'withdrawalsTimeText'");
    target.withdrawalsTimeText = finder.castView(view, R.id.withdrawals_time_text, "field 'withdrawalsTimeText'");
    view = finder.findRequiredView(source, R.id.remarks_text, "field 'remarksText'");
    target.remarksText = finder.castView(view, R.id.remarks_text, "field 'remarksText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views after unbinding.
    target.orderTimeText = null;
    target.orderNumText = null;
    target.withdrawalsTimeText = null;
    target.remarksText = null;
  }
}
