/*
 * Binds the views of the condition-order form onto a ConditionOrderFragment and sends their events
 * to it. bind looks up each required view in the source and stores the ones the fragment keeps as
 * fields. It routes clicks on checkboxes, layouts and step buttons to the fragment's single
 * onClick, through debouncing listeners. Every text change in the volume field goes to
 * editCloseVolEdit. unbind later clears the stored fields.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Generic over T, so the same binder serves ConditionOrderFragment and any subclass of it, and
 * writes straight into its package-visible fields.
 */
public class ConditionOrderFragment$$ViewBinder<T extends ConditionOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup, and it always holds the view whose field or
    // listener is being set at that moment.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without any of these ids cannot bind half-way.
    view = finder.findRequiredView(source, R.id.greater_equal_checkbox, "field 'greaterEqualCheckbox' and method 'onClick'");
    target.greaterEqualCheckbox = finder.castView(view, R.id.greater_equal_checkbox, "field 'greaterEqualCheckbox'");
    // DebouncingOnClickListener collapses rapid repeat taps, so one tap flips a toggle pair in
    // onClick once and not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.less_equal_checkbox, "field 'lessEqualCheckbox' and method 'onClick'");
    target.lessEqualCheckbox = finder.castView(view, R.id.less_equal_checkbox, "field 'lessEqualCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The trigger-price field gets no listener; it changes only through typing, the step buttons
    // or the fragment filling it.
    view = finder.findRequiredView(source, R.id.when_price_edit, "field 'whenPriceEdit'");
    target.whenPriceEdit = finder.castView(view, R.id.when_price_edit, "field 'whenPriceEdit'");
    view = finder.findRequiredView(source, R.id.buy_in_checkbox, "field 'buyInCheckbox' and method 'onClick'");
    target.buyInCheckbox = finder.castView(view, R.id.buy_in_checkbox, "field 'buyInCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_out_checkbox, "field 'sellOutCheckbox' and method 'onClick'");
    target.sellOutCheckbox = finder.castView(view, R.id.sell_out_checkbox, "field 'sellOutCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price_edit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.price_edit, "field 'priceEdit'");
    // The volume field is the only view with a text listener.
    view = finder.findRequiredView(source, R.id.vol_edit, "field 'volEdit' and method 'editCloseVolEdit'");
    target.volEdit = finder.castView(view, R.id.vol_edit, "field 'volEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editCloseVolEdit();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // A plain label bound only as a field, with no handler.
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.validity_today_checkbox, "field 'validityTodayCheckbox' and method 'onClick'");
    target.validityTodayCheckbox = finder.castView(view, R.id.validity_today_checkbox, "field 'validityTodayCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.validity_forever_checkbox, "field 'validityForeverCheckbox' and method 'onClick'");
    target.validityForeverCheckbox = finder.castView(view, R.id.validity_forever_checkbox, "field 'validityForeverCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.market_price_button, "field 'marketPriceButton' and method 'onClick'");
    target.marketPriceButton = finder.castView(view, R.id.market_price_button, "field 'marketPriceButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is bound as a field with no click listener here; the fragment attaches a
    // throttled click stream to it in setupView.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    // From here on, the wrapper layouts and the plus/minus buttons are found only so that clicks
    // reach onClick; none of them is stored on the fragment.
    view = finder.findRequiredView(source, R.id.greater_equal_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.less_equal_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_when_price_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_when_price_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_in_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_out_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_price_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_price_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_vol_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_vol_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.validity_today_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.validity_forever_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned, so the fragment holds no views after its
   * layout is gone; the listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.greaterEqualCheckbox = null;
    target.lessEqualCheckbox = null;
    target.whenPriceEdit = null;
    target.buyInCheckbox = null;
    target.sellOutCheckbox = null;
    target.priceEdit = null;
    target.volEdit = null;
    target.text2 = null;
    target.validityTodayCheckbox = null;
    target.validityForeverCheckbox = null;
    target.marketPriceButton = null;
    target.confirmButton = null;
  }
}
