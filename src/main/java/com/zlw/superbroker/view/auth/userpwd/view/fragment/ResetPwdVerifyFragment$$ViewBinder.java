/*
 * Butter Knife binder for ResetPwdVerifyFragment. It assigns the phone EditText and forwards
 * debounced clicks on the next button to onViewClicked.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ResetPwdVerifyFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ResetPwdVerifyFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPwdVerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a view tree without et_phone throws here, with the field named in the
    // message.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only etPhone; the listener on btn_next stays.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
  }
}
