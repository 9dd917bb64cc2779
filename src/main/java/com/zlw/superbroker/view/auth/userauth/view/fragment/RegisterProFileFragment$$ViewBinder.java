/*
 * Finds the nickname field and the two buttons of RegisterProFileFragment, casts the field to its
 * declared type, and sends taps on either button to onViewClicked.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of RegisterProFileFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class RegisterProFileFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.fragment.RegisterProFileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    // If the view under this id is not of the field's type, castView fails and names the field.
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    // Complete and skip share one handler, which tells them apart by view id, so both ids must
    // stay as cases there.
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each listener debounces repeated taps, so skipping twice in quick succession loads the
    // account info once.
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the nickname field is released.
    target.etNickname = null;
  }
}
