/*
 * Binds UpdateTradePwdActivity on top of the LoadDataMvpActivity bindings. bind runs the parent,
 * fills the toolbar and three trade-password fields, and routes debounced taps on back, confirm
 * and forget-password to onViewClicked. unbind runs the parent's unbind, then nulls the five
 * fields.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of UpdateTradePwdActivity and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class UpdateTradePwdActivity$$ViewBinder<T extends com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity> extends com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder goes first so the base activity's views are bound before this class's own.
    super.bind(finder, target, source);

    View view;
    // Every lookup is findRequiredView, which throws with the quoted description when an id is
    // absent. activity_update_trade_pwd therefore has to declare all of these ids.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // Three listeners call the same onViewClicked, which switches on view id. Debouncing keeps a
    // rapid double tap on confirm from starting two verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_old_trade_pwd, "field 'etOldTradePwd'");
    target.etOldTradePwd = finder.castView(view, R.id.et_old_trade_pwd, "field 'etOldTradePwd'");
    view = finder.findRequiredView(source, R.id.et_trade_pwd, "field 'etTradePwd'");
    target.etTradePwd = finder.castView(view, R.id.et_trade_pwd, "field 'etTradePwd'");
    view = finder.findRequiredView(source, R.id.et_trade_pwd_confirm, "field 'etTradePwdConfirm'");
    target.etTradePwdConfirm = finder.castView(view, R.id.et_trade_pwd_confirm, "field 'etTradePwdConfirm'");
    // Confirm and forget-password are bound only for clicks; having no fields, they are not
    // touched in unbind.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // The parent's references are cleared first, then the five fields set in bind. The listeners
    // remain on their views.
    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.etOldTradePwd = null;
    target.etTradePwd = null;
    target.etTradePwdConfirm = null;
  }
}
