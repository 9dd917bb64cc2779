/*
 * Finds the code field, the two password fields, the send-code link and the register button of
 * RegisterPwdFragment. It casts the three fields to their declared types and sends taps from both
 * clickables to one onViewClicked.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of RegisterPwdFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class RegisterPwdFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    // Each castView checks the view against its field's type, so a changed widget type in the
    // layout fails at bind time and the error names the field.
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    // The link and the button share one handler, which switches on view id, so both ids must have
    // cases in RegisterPwdFragment.onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The debounce drops a fast second tap, so one quick double tap on register sends one request.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * All three input fields are cleared, so the fragment holds no views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
  }
}
