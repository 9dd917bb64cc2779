/*
 * Connects the pending-order fragment's layout views to its fields and click handlers, after the
 * parent binder has bound the shared fields. bind looks up each required view in source, casts it
 * into the target field and attaches debounced click listeners. unbind calls the parent and then
 * nulls the three fields set here.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class FePendOrderFragment$$ViewBinder<T extends FePendOrderFragment> extends FeOrderBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The RadioGroup under rg_pend_direction goes into the field named rgPendDirectionBuy.
    // findRequiredView fails when the view is absent, and its message names the field and method.
    view = finder.findRequiredView(source, R.id.rg_pend_direction, "field 'rgPendDirectionBuy'");
    target.rgPendDirectionBuy = finder.castView(view, R.id.rg_pend_direction, "field 'rgPendDirectionBuy'");
    view = finder.findRequiredView(source, R.id.rb_direction_buy, "field 'rbPendDirectionBuy' and method 'onRadioButtonClicked'");
    target.rbPendDirectionBuy = finder.castView(view, R.id.rb_direction_buy, "field 'rbPendDirectionBuy'");
    // Both direction buttons share onRadioButtonClicked, and castParam turns the clicked View into
    // the RadioButton that method expects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_direction_sell, "field 'rbPendDirectionSell' and method 'onRadioButtonClicked'");
    target.rbPendDirectionSell = finder.castView(view, R.id.rb_direction_sell, "field 'rbPendDirectionSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(finder.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // The stop-time view gets only a click handler and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_stop_time, "method 'showTimeDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimeDialog(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.rgPendDirectionBuy = null;
    target.rbPendDirectionBuy = null;
    target.rbPendDirectionSell = null;
  }
}
