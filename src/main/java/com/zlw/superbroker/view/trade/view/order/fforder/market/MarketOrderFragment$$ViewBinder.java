/*
 * ButterKnife binder for MarketOrderFragment. bind looks up each required view by id in the
 * source, casts it into the matching fragment field and attaches listeners, and unbind clears the
 * same fields. Text changes in the volume box call editCloseVolEdit, and both volume step buttons
 * route to onClick through a debouncing listener, so the fragment's handlers only run after bind.
 * findRequiredView fails when an id is missing from the layout, and the description string names
 * the field in that error.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class MarketOrderFragment$$ViewBinder<T extends MarketOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The volume edit is both a field and a text-change source. Only onTextChanged forwards, so
    // the fragment reacts to every edit, including setText calls the fragment makes itself.
    view = finder.findRequiredView(source, R.id.volume_edit, "field 'volumeEdit' and method 'editCloseVolEdit'");
    target.volumeEdit = finder.castView(view, R.id.volume_edit, "field 'volumeEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editCloseVolEdit();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.add_volume_button, "field 'addVolumeButton' and method 'onClick'");
    target.addVolumeButton = finder.castView(view, R.id.add_volume_button, "field 'addVolumeButton'");
    // DebouncingOnClickListener suppresses a further click delivered before the current one has
    // finished dispatching, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_volume_button, "field 'reduceVolumeButton' and method 'onClick'");
    target.reduceVolumeButton = finder.castView(view, R.id.reduce_volume_button, "field 'reduceVolumeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are plain field bindings; the fragment sets up click handling for the
    // buy, close and sell views itself.
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'buyLayout'");
    target.buyLayout = finder.castView(view, R.id.buy_layout, "field 'buyLayout'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    target.closeButton = finder.castView(view, R.id.close_button, "field 'closeButton'");
    view = finder.findRequiredView(source, R.id.sell_layout, "field 'sellLayout'");
    target.sellLayout = finder.castView(view, R.id.sell_layout, "field 'sellLayout'");
    view = finder.findRequiredView(source, R.id.dynamic_right_text, "field 'dynamicRightText'");
    target.dynamicRightText = finder.castView(view, R.id.dynamic_right_text, "field 'dynamicRightText'");
    view = finder.findRequiredView(source, R.id.available_funds_text, "field 'availableFundsText'");
    target.availableFundsText = finder.castView(view, R.id.available_funds_text, "field 'availableFundsText'");
    view = finder.findRequiredView(source, R.id.used_margin_text, "field 'usedMarginText'");
    target.usedMarginText = finder.castView(view, R.id.used_margin_text, "field 'usedMarginText'");
    view = finder.findRequiredView(source, R.id.freeze_funds_text, "field 'freezeFundsText'");
    target.freezeFundsText = finder.castView(view, R.id.freeze_funds_text, "field 'freezeFundsText'");
    view = finder.findRequiredView(source, R.id.max_size_text, "field 'maxSizeText'");
    target.maxSizeText = finder.castView(view, R.id.max_size_text, "field 'maxSizeText'");
  }

  /**
   * Drops the fragment's references to every view bound above; the listeners attached in bind are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.volumeEdit = null;
    target.addVolumeButton = null;
    target.reduceVolumeButton = null;
    target.buyLayout = null;
    target.closeButton = null;
    target.sellLayout = null;
    target.dynamicRightText = null;
    target.availableFundsText = null;
    target.usedMarginText = null;
    target.freezeFundsText = null;
    target.maxSizeText = null;
  }
}
