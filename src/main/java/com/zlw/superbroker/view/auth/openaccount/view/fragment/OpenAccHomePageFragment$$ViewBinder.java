package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of OpenAccHomePageFragment and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class OpenAccHomePageFragment$$ViewBinder<T extends com.zlw.superbroker.view.auth.openaccount.view.fragment.OpenAccHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_open_account, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
