/*
 * Connects the activity's toolbar views to its fields and click handling. bind looks up the back
 * button, title and right-hand title in the given source and stores them in the target. It routes
 * clicks on the back button and the right-hand title to the target's onClick. unbind clears the
 * same three fields.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class KLineSettingActivity$$ViewBinder<T extends KLineSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is absent from the source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
        // The debouncing listener ignores rapid repeat clicks before it forwards to onClick, so
        // one tap cannot fire back or reset twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_title_right, "field 'toolbarTitleRight' and method 'onClick'");
        target.toolbarTitleRight = finder.castView(view, R.id.toolbar_title_right, "field 'toolbarTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding its views after they are released.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTitleRight = null;
    }

}
