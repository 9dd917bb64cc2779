/*
 * ButterKnife binder that links HandicapFragment's eleven TextView fields to views in its layout
 * and releases them again. bind looks up each id in source through the finder, casts the view and
 * assigns it to the matching field of target; unbind sets the same fields back to null. The fields
 * must stay non-private and keep these ids, and after unbind they are null, which is the case the
 * fragment's null checks in updateViews cover.
 */
package com.zlw.superbroker.view.price.view.card.handicap;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class HandicapFragment$$ViewBinder<T extends HandicapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with an error naming the quoted field when an
   * id is absent from source, so a layout missing any of these ids breaks binding instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_price_text, "field 'buyPriceText'");
    // castView casts to the field's declared type, TextView here; the id and description only
    // serve its error message on a failed cast.
    target.buyPriceText = finder.castView(view, R.id.buy_price_text, "field 'buyPriceText'");
    view = finder.findRequiredView(source, R.id.change_amount_text, "field 'changeAmountText'");
    target.changeAmountText = finder.castView(view, R.id.change_amount_text, "field 'changeAmountText'");
    view = finder.findRequiredView(source, R.id.opening_text, "field 'openingText'");
    target.openingText = finder.castView(view, R.id.opening_text, "field 'openingText'");
    view = finder.findRequiredView(source, R.id.highest_text, "field 'highestText'");
    target.highestText = finder.castView(view, R.id.highest_text, "field 'highestText'");
    view = finder.findRequiredView(source, R.id.transaction_volume_text, "field 'transactionVolumeText'");
    target.transactionVolumeText = finder.castView(view, R.id.transaction_volume_text, "field 'transactionVolumeText'");
    view = finder.findRequiredView(source, R.id.position_volume_text, "field 'positionVolumeText'");
    target.positionVolumeText = finder.castView(view, R.id.position_volume_text, "field 'positionVolumeText'");
    view = finder.findRequiredView(source, R.id.sell_price_text, "field 'sellPriceText'");
    target.sellPriceText = finder.castView(view, R.id.sell_price_text, "field 'sellPriceText'");
    view = finder.findRequiredView(source, R.id.change_amount_rate_text, "field 'changeAmountRateText'");
    target.changeAmountRateText = finder.castView(view, R.id.change_amount_rate_text, "field 'changeAmountRateText'");
    view = finder.findRequiredView(source, R.id.yesterday_close_text, "field 'yesterdayCloseText'");
    target.yesterdayCloseText = finder.castView(view, R.id.yesterday_close_text, "field 'yesterdayCloseText'");
    view = finder.findRequiredView(source, R.id.lowest_text, "field 'lowestText'");
    target.lowestText = finder.castView(view, R.id.lowest_text, "field 'lowestText'");
    view = finder.findRequiredView(source, R.id.amplitude_text, "field 'amplitudeText'");
    target.amplitudeText = finder.castView(view, R.id.amplitude_text, "field 'amplitudeText'");
  }

  /**
   * Clears exactly the fields bind filled; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.buyPriceText = null;
    target.changeAmountText = null;
    target.openingText = null;
    target.highestText = null;
    target.transactionVolumeText = null;
    target.positionVolumeText = null;
    target.sellPriceText = null;
    target.changeAmountRateText = null;
    target.yesterdayCloseText = null;
    target.lowestText = null;
    target.amplitudeText = null;
  }
}
