/*
 * Binds BindTelVerifyFragment's phone text and code field, routes clicks on the send-code view and
 * the confirm button to onViewClicked through debouncing listeners, and clears the two fields in
 * unbind.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of BindTelVerifyFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class BindTelVerifyFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.fragment.BindTelVerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // No parent binder runs, since this class implements ButterKnife.ViewBinder directly; only the
    // views below are bound.
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The last two views get a listener but no field, so the fragment tells them apart by id in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the two stored fields need clearing; the listeners stay attached to their views.
    target.tvPhone = null;
    target.etVerifyCode = null;
  }
}
