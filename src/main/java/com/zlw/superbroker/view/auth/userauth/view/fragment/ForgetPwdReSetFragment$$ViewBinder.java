/*
 * Connects ForgetPwdReSetFragment's two password fields and its confirm button to the inflated
 * layout, on top of the fields that the LoadDataMvpFragment binder handles for the base class.
 * Taps on the button are sent to the fragment's onViewClicked.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ForgetPwdReSetFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ForgetPwdReSetFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.fragment.ForgetPwdReSetFragment> extends com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are bound before this class's own; unbind
    // below follows the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    // castView checks that the found view fits the field's declared type, and names the field in
    // the error if it does not.
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a quick
    // double tap on confirm starts one reset instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then this class's own, so the fragment keeps no
    // references into a destroyed view tree.
    super.unbind(target);
    target.etPassword = null;
    target.etPasswordConfirm = null;
  }
}
