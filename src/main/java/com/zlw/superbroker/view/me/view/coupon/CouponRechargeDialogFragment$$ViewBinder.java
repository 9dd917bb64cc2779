/*
 * Connects the recharge dialog's views to the fields of CouponRechargeDialogFragment after the
 * parent binder has bound its own. These are the amount label, three account-type radio buttons
 * and their group, and the cancel and confirm buttons. Clicks on the radio buttons go to
 * onRadioButtonClicked and clicks on the buttons go to onClick, with rapid repeat taps suppressed.
 * unbind clears the parent's fields first, then these seven.
 */
package com.zlw.superbroker.view.me.view.coupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragment$$ViewBinder;

public class CouponRechargeDialogFragment$$ViewBinder<T extends CouponRechargeDialogFragment> extends LoadDataMvpDialogFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so its fields are set before these lookups run.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.rb_senior, "field 'rbSenior' and method 'onRadioButtonClicked'");
    target.rbSenior = finder.castView(view, R.id.rb_senior, "field 'rbSenior'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the RadioButton parameter of onRadioButtonClicked.
        // If the cast is impossible, it fails with a message naming that method and argument.
        target.onRadioButtonClicked(finder.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_standard, "field 'rbStandard' and method 'onRadioButtonClicked'");
    target.rbStandard = finder.castView(view, R.id.rb_standard, "field 'rbStandard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(finder.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mini, "field 'rbMini' and method 'onRadioButtonClicked'");
    target.rbMini = finder.castView(view, R.id.rb_mini, "field 'rbMini'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(finder.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // The group gets no listener. setupView reads its checked button only once.
    view = finder.findRequiredView(source, R.id.rg_acc_type, "field 'rgAccType'");
    target.rgAccType = finder.castView(view, R.id.rg_acc_type, "field 'rgAccType'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Listeners stay on the views; only the field references are dropped.
    target.tvRechargeMoney = null;
    target.rbSenior = null;
    target.rbStandard = null;
    target.rbMini = null;
    target.rgAccType = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
