/*
 * Binds InputPayPwdDialogFragment after the LoadDataMvpDialogFragment bindings. bind keeps the
 * password field and routes debounced cancel, confirm and forget-password taps into one
 * onViewClicked. unbind clears the parent's references and then the field.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of InputPayPwdDialogFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class InputPayPwdDialogFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragment> extends com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the base dialog's views are bound before this one's.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'etPayPwd'");
    target.etPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'etPayPwd'");
    // The three buttons are found only to receive listeners and are held in no field. A missing id
    // still makes findRequiredView throw with the quoted description.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pay_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Once cleared, etPayPwd is null, so the fragment must not read it after unbind. The listeners
    // stay attached.
    target.etPayPwd = null;
  }
}
