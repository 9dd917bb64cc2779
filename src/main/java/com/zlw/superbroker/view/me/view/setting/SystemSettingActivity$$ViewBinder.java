/*
 * Wires SystemSettingActivity's layout to the activity: it stores the toolbar title view in its
 * field and points the back button and both K-line setting rows at one shared click handler. The
 * handler then tells the three views apart by their id.
 */
package com.zlw.superbroker.view.me.view.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

/**
 * Binds the title and sends taps on back and on the two setting rows to onClick.
 */
public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // One listener serves all three views. Its debouncing base class drops a tap that follows
        // another too closely, so a double tap opens only one settings screen.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        ((View) finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.ff_kline_setting_layout, "method 'onClick'")).setOnClickListener(clickListener);
        ((View) finder.findRequiredView(source, R.id.fe_kline_setting_layout, "method 'onClick'")).setOnClickListener(clickListener);
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
    }
}
