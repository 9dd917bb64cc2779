/*
 * Finds the account field and the next button in the inflated ForgetPwdTelFragment view, casts the
 * field to its declared type, and sends button taps to onViewClicked. Unlike the reset screen's
 * binder, it has no base binder to call.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ForgetPwdTelFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ForgetPwdTelFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdTelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    // If the view with this id cannot be cast to the field's type, castView fails with a message
    // that names the field.
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    // The debouncing listener lets one tap through and ignores repeats until it re-enables itself,
    // so a double tap looks up the account only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the field lets the fragment outlive its view without holding on to the old
    // EditText.
    target.etAccount = null;
  }
}
