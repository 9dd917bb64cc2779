/*
 * Connects WarningActivity's three toolbar fields to views: bind looks up each id in source
 * through the finder, which fails if the view is missing, then casts it to the field's type, using
 * the quoted field name in any error message. unbind clears the same three fields so the target no
 * longer references those views.
 */
package com.zlw.superbroker.view.price.view.warning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class WarningActivity$$ViewBinder<T extends com.zlw.superbroker.view.price.view.warning.WarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight'");
    target.toolbarTitleRight = finder.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'");
  }

  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTitleRight = null;
  }
}
