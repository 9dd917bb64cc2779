package com.zlw.superbroker.view.me.view.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack'");
    target.toolBarBack = finder.castView(view, R.id.toolbar_back, "field 'toolBarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolBarBack = null;
    target.toolbarTitle = null;
  }
}
