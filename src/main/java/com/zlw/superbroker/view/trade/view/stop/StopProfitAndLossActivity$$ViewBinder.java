/*
 * Connects the stop-profit and stop-loss screen's layout to its activity through ButterKnife's
 * Finder. bind looks up each id in source as a required view, casts it into the matching field of
 * target, and attaches listeners that forward events to the activity. Clicks go, debounced, to
 * onClick; focus changes of the two stop price edits go to setProfitPrice and setLossPrice; text
 * changes of the close volume edit go to editCloseVolEdit. Views that only carry a handler get no
 * field, and unbind nulls every field bind assigned while leaving the listeners on the views.
 */
package com.zlw.superbroker.view.trade.view.stop;

import android.view.View;

import com.zlw.superbroker.R;

/**
 * The type parameter is bounded by StopProfitAndLossActivity, so the binder can write that
 * activity's package-private fields and call its non-public handlers directly, since both classes
 * share a package.
 */
public class StopProfitAndLossActivity$$ViewBinder<T extends com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view just found,
    // before the next lookup replaces it.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and the handler in that failure; castView likewise names the field when the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.stop_profit_price_checkbox, "field 'stopProfitPriceButton' and method 'onClick'");
    target.stopProfitPriceButton = finder.castView(view, R.id.stop_profit_price_checkbox, "field 'stopProfitPriceButton'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every click binding forwards to the same onClick, which tells the views apart by their
        // id.
        target.onClick(
          p0
        );
      }
    });
    // The stop-loss checkbox is bound the same way as the stop-profit one, with a field for its
    // selected state and a click handler.
    view = finder.findRequiredView(source, R.id.stop_loss_price_checkbox, "field 'stopLossPriceButton' and method 'onClick'");
    target.stopLossPriceButton = finder.castView(view, R.id.stop_loss_price_checkbox, "field 'stopLossPriceButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // From here to everyFloatPriceText the views are display-only: each gets a field but no
    // listener.
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.sell_price_text, "field 'sellPriceText'");
    target.sellPriceText = finder.castView(view, R.id.sell_price_text, "field 'sellPriceText'");
    view = finder.findRequiredView(source, R.id.buy_price_text, "field 'buyPriceText'");
    target.buyPriceText = finder.castView(view, R.id.buy_price_text, "field 'buyPriceText'");
    view = finder.findRequiredView(source, R.id.direction_text, "field 'directionText'");
    target.directionText = finder.castView(view, R.id.direction_text, "field 'directionText'");
    view = finder.findRequiredView(source, R.id.volume_text, "field 'volumeText'");
    target.volumeText = finder.castView(view, R.id.volume_text, "field 'volumeText'");
    view = finder.findRequiredView(source, R.id.position_avg_price_text, "field 'positionAvgPriceText'");
    target.positionAvgPriceText = finder.castView(view, R.id.position_avg_price_text, "field 'positionAvgPriceText'");
    view = finder.findRequiredView(source, R.id.every_float_price_text, "field 'everyFloatPriceText'");
    target.everyFloatPriceText = finder.castView(view, R.id.every_float_price_text, "field 'everyFloatPriceText'");
    // The description lists both the field and the focus handler because this view gets both.
    view = finder.findRequiredView(source, R.id.stop_profit_price_edit, "field 'stopProfitPriceEdit' and method 'setProfitPrice'");
    target.stopProfitPriceEdit = finder.castView(view, R.id.stop_profit_price_edit, "field 'stopProfitPriceEdit'");
    // Focus changes go to a dedicated handler with both the view and the new focus state, so
    // gaining and losing focus can be treated differently.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        android.view.View p0, 
        boolean p1
      ) {
        target.setProfitPrice(
          p0, 
          p1
        );
      }
    });
    // Same focus wiring for the stop-loss price edit, routed to setLossPrice.
    view = finder.findRequiredView(source, R.id.stop_loss_price_edit, "field 'stopLossPriceEdit' and method 'setLossPrice'");
    target.stopLossPriceEdit = finder.castView(view, R.id.stop_loss_price_edit, "field 'stopLossPriceEdit'");
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        android.view.View p0, 
        boolean p1
      ) {
        target.setLossPrice(
          p0, 
          p1
        );
      }
    });
    // The close volume edit gets a field plus a text watcher instead of a click or focus handler.
    view = finder.findRequiredView(source, R.id.close_position_volume_edit, "field 'closePositionVolumeEdit' and method 'editCloseVolEdit'");
    target.closePositionVolumeEdit = finder.castView(view, R.id.close_position_volume_edit, "field 'closePositionVolumeEdit'");
    ((android.widget.TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      // Only onTextChanged is forwarded, on every change including the activity's own setText
      // calls; when editCloseVolEdit rewrites an out-of-range value this watcher fires again, and
      // the re-entry ends on the pass where the text needs no change.
      @Override
      public void onTextChanged(
        java.lang.CharSequence p0, 
        int p1, 
        int p2, 
        int p3
      ) {
        // The callback's arguments are dropped; editCloseVolEdit reads the edit itself.
        target.editCloseVolEdit(
        );
      }

      // beforeTextChanged and afterTextChanged are required by TextWatcher but do nothing here.
      @Override
      public void beforeTextChanged(
        java.lang.CharSequence p0, 
        int p1, 
        int p2, 
        int p3
      ) {
      }

      @Override
      public void afterTextChanged(
        android.text.Editable p0
      ) {
      }
    });
    // The market-price buttons get a field, so the activity can read and set their selected state,
    // as well as a click binding.
    view = finder.findRequiredView(source, R.id.stop_profit_entrust_market_price_button, "field 'stopProfitEntrustMarketPriceButton' and method 'onClick'");
    target.stopProfitEntrustMarketPriceButton = finder.castView(view, R.id.stop_profit_entrust_market_price_button, "field 'stopProfitEntrustMarketPriceButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The entrust price edits only get a field; their text is set by the activity's setupView and
    // click handling, not by listeners here.
    view = finder.findRequiredView(source, R.id.stop_profit_entrust_price_edit, "field 'stopProfitEntrustPriceEdit'");
    target.stopProfitEntrustPriceEdit = finder.castView(view, R.id.stop_profit_entrust_price_edit, "field 'stopProfitEntrustPriceEdit'");
    view = finder.findRequiredView(source, R.id.stop_loss_entrust_market_price_button, "field 'stopLossEntrustMarketPriceButton' and method 'onClick'");
    target.stopLossEntrustMarketPriceButton = finder.castView(view, R.id.stop_loss_entrust_market_price_button, "field 'stopLossEntrustMarketPriceButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.stop_loss_entrust_price_edit, "field 'stopLossEntrustPriceEdit'");
    target.stopLossEntrustPriceEdit = finder.castView(view, R.id.stop_loss_entrust_price_edit, "field 'stopLossEntrustPriceEdit'");
    // The profit-side entrust steppers are stored in fields; the matching loss-side steppers
    // further down are bound by click only.
    view = finder.findRequiredView(source, R.id.reduce_stop_profit_entrust_price_button, "field 'reduceStopProfitEntrustPriceButton' and method 'onClick'");
    target.reduceStopProfitEntrustPriceButton = finder.castView(view, R.id.reduce_stop_profit_entrust_price_button, "field 'reduceStopProfitEntrustPriceButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.add_stop_profit_entrust_price_button, "field 'addStopProfitEntrustPriceButton' and method 'onClick'");
    target.addStopProfitEntrustPriceButton = finder.castView(view, R.id.add_stop_profit_entrust_price_button, "field 'addStopProfitEntrustPriceButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // These two labels show the trigger condition text that the activity picks by position
    // direction.
    view = finder.findRequiredView(source, R.id.profit_con_text, "field 'profitConText'");
    target.profitConText = finder.castView(view, R.id.profit_con_text, "field 'profitConText'");
    view = finder.findRequiredView(source, R.id.loss_con_text, "field 'lossConText'");
    target.lossConText = finder.castView(view, R.id.loss_con_text, "field 'lossConText'");
    // From here on each view carries only a click handler, so nothing is stored and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The stop price steppers reach onClick, which only acts on them while the matching stop is
    // selected.
    view = finder.findRequiredView(source, R.id.add_stop_profit_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_stop_profit_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.add_stop_loss_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_stop_loss_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The close volume steppers also reach onClick, where the volume is checked, stepped and
    // clamped.
    view = finder.findRequiredView(source, R.id.add_close_position_volume_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_close_position_volume_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The confirm button routes to onClick as well, where the form is validated and submitted.
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    // The labels beside the two checkboxes are bound to onClick so that tapping either label
    // toggles the same state as its checkbox.
    view = finder.findRequiredView(source, R.id.stop_profit_price_text, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.stop_loss_price_text, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_loss_entrust_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.add_stop_loss_entrust_price_button, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
  }

  /**
   * unbind nulls the same 22 fields that bind assigned, so the activity drops its references to
   * the views; the listeners are not removed and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.stopProfitPriceButton = null;
    target.stopLossPriceButton = null;
    target.searchButton = null;
    target.toolbarTitle = null;
    target.priceText = null;
    target.sellPriceText = null;
    target.buyPriceText = null;
    target.directionText = null;
    target.volumeText = null;
    target.positionAvgPriceText = null;
    target.everyFloatPriceText = null;
    target.stopProfitPriceEdit = null;
    target.stopLossPriceEdit = null;
    target.closePositionVolumeEdit = null;
    target.stopProfitEntrustMarketPriceButton = null;
    target.stopProfitEntrustPriceEdit = null;
    target.stopLossEntrustMarketPriceButton = null;
    target.stopLossEntrustPriceEdit = null;
    target.reduceStopProfitEntrustPriceButton = null;
    target.addStopProfitEntrustPriceButton = null;
    target.profitConText = null;
    target.lossConText = null;
  }
}
