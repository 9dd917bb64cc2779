/*
 * Looks up the news fragment's toolbar title and its ProgressbarWebview by id and stores them in
 * the fragment's fields. findRequiredView fails with the quoted field name if the layout lacks
 * either view, and unbind nulls both fields.
 */
package com.zlw.superbroker.view.news.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class NewsFacadeFragment$$ViewBinder<T extends NewsFacadeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.webview = null;
  }
}
