/*
 * Butter Knife binder for ResetPayPwdFragment. It assigns the new-password and confirmation
 * EditTexts and routes clicks on the confirm button to onViewClicked through a debouncing
 * listener. It has no parent binder, so it binds only these three ids.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ResetPayPwdFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ResetPayPwdFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound views, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'etPayPwd'");
    target.etPayPwd = finder.castView(view, R.id.et_pay_pwd, "field 'etPayPwd'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd_confirm, "field 'etPayPwdConfirm'");
    target.etPayPwdConfirm = finder.castView(view, R.id.et_pay_pwd_confirm, "field 'etPayPwdConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears both fields; the button's listener is left in place.
   */
  @Override public void unbind(T target) {
    target.etPayPwd = null;
    target.etPayPwdConfirm = null;
  }
}
