/*
 * Binds the now-price TextView of the stop-loss/take-profit edit screen on top of the views bound
 * by the base fragment's binder, and clears it again on unbind.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class UpdateStopLossProfitFragment$$ViewBinder<T extends UpdateStopLossProfitFragment> extends FeOrderBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the inherited base-fragment views first, so they are set alongside
    // tvNowPrice.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tvNowPrice'");
    target.tvNowPrice = finder.castView(view, R.id.tv_now_price, "field 'tvNowPrice'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping this reference lets the detached view be released.
    target.tvNowPrice = null;
  }
}
