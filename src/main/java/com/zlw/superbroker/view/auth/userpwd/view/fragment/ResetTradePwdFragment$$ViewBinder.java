/*
 * Butter Knife binder for ResetTradePwdFragment. After the LoadDataMvpFragment binder runs, it
 * assigns the new and the confirmation trade-password EditTexts. It then forwards debounced clicks
 * on the confirm button to onViewClicked.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of ResetTradePwdFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class ResetTradePwdFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.fragment.ResetTradePwdFragment> extends com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, and unbind likewise calls the parent before clearing this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // The required lookups throw if et_trade_pwd, et_trade_pwd_confirm or btn_confirm is missing,
    // naming the field or method in the message.
    view = finder.findRequiredView(source, R.id.et_trade_pwd, "field 'etTradePwd'");
    target.etTradePwd = finder.castView(view, R.id.et_trade_pwd, "field 'etTradePwd'");
    view = finder.findRequiredView(source, R.id.et_trade_pwd_confirm, "field 'etTradePwdConfirm'");
    target.etTradePwdConfirm = finder.castView(view, R.id.et_trade_pwd_confirm, "field 'etTradePwdConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.etTradePwd = null;
    target.etTradePwdConfirm = null;
  }
}
