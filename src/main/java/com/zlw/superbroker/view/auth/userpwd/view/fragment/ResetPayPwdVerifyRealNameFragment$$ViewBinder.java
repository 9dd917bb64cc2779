/*
 * Butter Knife binder for ResetPayPwdVerifyRealNameFragment. It assigns the real-name and ID-card
 * EditTexts and forwards debounced clicks on the next button to onViewClicked.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ResetPayPwdVerifyRealNameFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ResetPayPwdVerifyRealNameFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetPayPwdVerifyRealNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if its id is missing and names the field, so a layout change
    // must keep all three ids.
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the two EditText fields; the listener on the next button is not removed.
   */
  @Override public void unbind(T target) {
    target.etRealName = null;
    target.etIdCard = null;
  }
}
