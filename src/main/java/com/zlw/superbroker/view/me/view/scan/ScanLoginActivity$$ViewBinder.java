/*
 * Binds ScanLoginActivity's hint TextView on top of the bindings made by LoadDataMvpActivity's
 * binder.
 */
package com.zlw.superbroker.view.me.view.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class ScanLoginActivity$$ViewBinder<T extends ScanLoginActivity> extends LoadDataMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so its fields are set before tvHint; unbind likewise clears the
    // base fields first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHint = null;
  }
}
