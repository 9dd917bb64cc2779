/*
 * Connects LoginActivity to its layout after the parent binder. Six views are stored in fields.
 * Nine views, three of them among those six, get a debouncing listener that forwards to the single
 * onViewClicked, which tells them apart by id. unbind calls the parent first, then nulls the same
 * six fields.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of LoginActivity and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class LoginActivity$$ViewBinder<T extends com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity> extends com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The back arrow is both stored and listened to; the activity reads it only through this
    // click.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The text fields get no listener; login reads their text when the button is tapped.
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.iv_login_history, "field 'ivLoginHistory' and method 'onViewClicked'");
    target.ivLoginHistory = finder.castView(view, R.id.iv_login_history, "field 'ivLoginHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // Bound and listened to even though setupView hides it with GONE unless loginType is 2. A GONE
    // view takes no clicks, so the listener only acts in that case.
    view = finder.findRequiredView(source, R.id.tv_visitor_login, "field 'tvVisitorLogin' and method 'onViewClicked'");
    target.tvVisitorLogin = finder.castView(view, R.id.tv_visitor_login, "field 'tvVisitorLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views get a listener but no field; the activity never keeps a reference to
    // them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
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
    // The three social sign-in views also go through onViewClicked, where each leads to thirdLogin
    // with its own partner key.
    view = finder.findRequiredView(source, R.id.tv_login_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_sina, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_weixin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing follows the binding order; the listeners stay on the views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etUsername = null;
    target.ivLoginHistory = null;
    target.etPassword = null;
    target.tvVisitorLogin = null;
  }
}
