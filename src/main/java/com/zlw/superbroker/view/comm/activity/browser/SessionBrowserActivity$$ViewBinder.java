/*
 * Binds SessionBrowserActivity's views, as generated by ButterKnife. It stores the title text view
 * and the progress web view in the target, and it connects the back button's clicks to onClick
 * without keeping the button itself.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.view.widget.ProgressbarWebview;

public class SessionBrowserActivity$$ViewBinder<T extends com.zlw.superbroker.view.comm.activity.browser.SessionBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    View view;
    // The back button has no field in this activity. Its view is looked up only to attach the
    // click listener.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    ((android.view.View)(view)).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the two stored fields, because the back button was never assigned.
    target.toolbarTitle = null;
    target.webview = null;
  }
}
