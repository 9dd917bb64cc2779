/*
 * Binds OpenAccountChooseAccActivity's views to its fields and sends both clickable views to
 * onViewClicked, which tells them apart by view id. bind first lets the LoadDataMvpActivity binder
 * fill the base class fields, then looks up each id and casts it to its field's type; unbind
 * clears the base fields first, then the same fields.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the views of OpenAccountChooseAccActivity and routes its clicks; every lookup is required, so the layout
 * must hold each id.
 */
public class OpenAccountChooseAccActivity$$ViewBinder<T extends com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivity> extends com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // the same way if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run the reset posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_ff, "field 'cbFf'");
    target.cbFf = finder.castView(view, R.id.cb_ff, "field 'cbFf'");
    view = finder.findRequiredView(source, R.id.cb_fe_senior, "field 'cbFeSenior'");
    target.cbFeSenior = finder.castView(view, R.id.cb_fe_senior, "field 'cbFeSenior'");
    view = finder.findRequiredView(source, R.id.cb_fe_standard, "field 'cbFeStandard'");
    target.cbFeStandard = finder.castView(view, R.id.cb_fe_standard, "field 'cbFeStandard'");
    view = finder.findRequiredView(source, R.id.cb_fe_mini, "field 'cbFeMini'");
    target.cbFeMini = finder.castView(view, R.id.cb_fe_mini, "field 'cbFeMini'");
    // The submit button is looked up only to attach its listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.cbFf = null;
    target.cbFeSenior = null;
    target.cbFeStandard = null;
    target.cbFeMini = null;
  }
}
