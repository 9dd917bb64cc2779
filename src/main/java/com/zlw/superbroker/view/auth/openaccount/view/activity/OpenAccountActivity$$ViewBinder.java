/*
 * Binds the open-account screen's back button and title on top of the fields the base class binder
 * sets, and clears both on unbind.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity$$ViewBinder;

public class OpenAccountActivity$$ViewBinder<T extends OpenAccountActivity>
        extends LoadDataMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so fields declared in LoadDataMvpActivity are bound too;
        // without this call they would stay null.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolBarBack'");
        target.toolBarBack = finder.castView(view, R.id.toolbar_back, "field 'toolBarBack'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.toolBarBack = null;
        target.toolbarTitle = null;
    }
}
