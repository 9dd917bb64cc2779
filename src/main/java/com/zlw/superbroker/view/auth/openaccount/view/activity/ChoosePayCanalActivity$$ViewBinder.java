/*
 * Wires the pay-channel screen's views to its activity for ButterKnife. The toolbar title is
 * looked up and stored on the activity. Taps on the back button and on the confirm view both go to
 * the activity's one click handler through debouncing listeners. unbind clears the stored title
 * only; the listeners stay on their views.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class ChoosePayCanalActivity$$ViewBinder<T extends ChoosePayCanalActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The back view gets no field; it is looked up only to attach the listener.
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
    }
}
